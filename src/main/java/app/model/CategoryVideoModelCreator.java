/*
 * Rebuilds a CategoryVideoModel from a Parcel by reading the fields in the same order
 * writeToParcel wrote them, with each nested record built by its own CREATOR from the same parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CategoryVideoModelCreator implements Parcelable.Creator<CategoryVideoModel> {
    
    @Override
    public CategoryVideoModel createFromParcel(final Parcel in) {
        Intrinsics.checkNotNullParameter(in, "parcel");

        String status_ = in.readString();
        String screen_code_ = in.readString();
        String message_ = in.readString();
        int categoryCount = in.readInt();
        // The count sizes the list up front. A negative count makes the ArrayList constructor
        // throw before the loop, and for any count of zero or more the != test runs the loop
        // exactly count times.
        ArrayList<CategoryModel> categories = new ArrayList<CategoryModel>(categoryCount);
        for (int i = 0; i != categoryCount; ++i) {
            categories.add(CategoryModel.CREATOR.createFromParcel(in));
        }
        int videoCount = in.readInt();
        ArrayList<VideoModel> videos = new ArrayList<VideoModel>(videoCount);
        for (int j = 0; j != videoCount; ++j) {
            videos.add(VideoModel.CREATOR.createFromParcel(in));
        }
        
        // Java evaluates arguments left to right, so the AdsData record and the eight reads that
        // follow consume the parcel in writeToParcel's order.
        return new CategoryVideoModel(
            status_,
            screen_code_,
            message_,
            categories,
            videos,
            AdsData.CREATOR.createFromParcel(in),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString()
        );
    }
    
    @Override
    public CategoryVideoModel[] newArray(final int i) {
        return new CategoryVideoModel[i];
    }
}
