/*
 * Rebuilds a VideoModel from a Parcel, reading five strings and then seven ints in the exact order
 * VideoModel.writeToParcel wrote them, and passing them straight to the constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

final class VideoModelCreator implements Parcelable.Creator<VideoModel> {

    @Override
    public VideoModel createFromParcel(final Parcel in) {
        Intrinsics.checkNotNullParameter(in, "parcel");

        // Booleans are stored as ints, in the order writeToParcel writes them
        return new VideoModel(
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readInt() != 0,
            in.readInt() != 0,
            in.readInt() != 0,
            in.readInt(),
            in.readInt(),
            in.readInt() != 0,
            in.readInt()
        );
    }

    /**
     * Returns an array of nulls of the requested size, as Android needs when it reads a typed
     * array of these records.
     */
    @Override
    public VideoModel[] newArray(final int i) {
        return new VideoModel[i];
    }
}
