/*
 * Describes one video entry with its text fields, its active, featured, deleted and favourite
 * flags, and two position numbers, filled by Gson from the annotated JSON keys and passed between
 * Android components as a Parcel. The constructor rejects null strings but takes the flags and
 * numbers as they come. writeToParcel stores each boolean as an int 1 or 0 in a fixed order that
 * VideoModelCreator reads back, so the two must change together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VideoModel implements Parcelable {
    
    @Expose
    @SerializedName("categories")
    public String categories;
    
    @Expose
    @SerializedName("is_fav_position")
    public int is_fav_position;
    
    @Expose
    @SerializedName("is_fav_flag")
    public boolean is_fav_flag;
    
    @Expose
    @SerializedName("featured_position")
    public int featured_position;
    
    @Expose
    @SerializedName("position")
    public int position;
    
    @Expose
    @SerializedName("is_deleted")
    public boolean is_deleted;
    
    @Expose
    @SerializedName("is_featured")
    public boolean is_featured;
    
    @Expose
    @SerializedName("is_active")
    public boolean is_active;
    
    @Expose
    @SerializedName("youtube_default_thumb")
    public String youtube_default_thumb;
    
    @Expose
    @SerializedName("youtube_title")
    public String youtube_title;
    
    @Expose
    @SerializedName("title")
    public String title;
    
    @Expose
    @SerializedName("youtube_video_id")
    public String youtube_video_id;
    
    /**
     * Assigned in the static block at the end of the class; Android looks it up by this exact name
     * when rebuilding instances from a Parcel.
     */
    public static final Creator<VideoModel> CREATOR;

    /**
     * The parameters run in a different order from the field declarations; this order is what
     * VideoModelCreator passes, matching the parcel layout.
     */
    public VideoModel(String categories, String youtube_video_id, String title, String youtube_title, String youtube_default_thumb, boolean is_active, boolean is_featured,
                      boolean is_deleted, int position, int featured_position, boolean is_fav_flag, int is_fav_position) {
        // Only the five strings are checked, since the primitive arguments cannot be null; a null
        // string throws before any field is set.
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(youtube_video_id, "youtube_video_id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(youtube_title, "youtube_title");
        Intrinsics.checkNotNullParameter(youtube_default_thumb, "youtube_default_thumb");
        this.categories = categories;
        this.youtube_video_id = youtube_video_id;
        this.title = title;
        this.youtube_title = youtube_title;
        this.youtube_default_thumb = youtube_default_thumb;
        this.is_active = is_active;
        this.is_featured = is_featured;
        this.is_deleted = is_deleted;
        this.position = position;
        this.featured_position = featured_position;
        this.is_fav_flag = is_fav_flag;
        this.is_fav_position = is_fav_position;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoModel)) {
            return false;
        }
        VideoModel videoModel = (VideoModel) other;
        // Strings compare through Intrinsics.areEqual, which accepts two nulls as equal, while the
        // primitives compare with ==, and the chain stops at the first difference.
        return Intrinsics.areEqual(this.categories, videoModel.categories) && Intrinsics.areEqual(this.youtube_video_id, videoModel.youtube_video_id) &&
                Intrinsics.areEqual(this.title, videoModel.title) && Intrinsics.areEqual(this.youtube_title, videoModel.youtube_title) &&
                Intrinsics.areEqual(this.youtube_default_thumb, videoModel.youtube_default_thumb) && this.is_active == videoModel.is_active &&
                this.is_featured == videoModel.is_featured && this.is_deleted == videoModel.is_deleted &&
                this.position == videoModel.position && this.featured_position == videoModel.featured_position &&
                this.is_fav_flag == videoModel.is_fav_flag && this.is_fav_position == videoModel.is_fav_position;
    }

    @Override
    public int hashCode() {
        // Each step adds a field hash and then multiplies by 31, with booleans adding 1 for true
        // and 0 for false, and the last field is added without a final multiply. For example, with
        // i4 equal to 0, is_fav_flag true and is_fav_position 3, the last line gives (0 + 1) * 31
        // + 3 = 34.
        int m2 = this.categories.hashCode() * 31;
        m2 = (this.youtube_video_id.hashCode() + m2) * 31;
        m2 = (this.title.hashCode() + m2) * 31;
        m2 = (this.youtube_title.hashCode() + m2) * 31;
        m2 = (this.youtube_default_thumb.hashCode() + m2) * 31;
        int i2 = (m2 + (this.is_active ? 1 : 0)) * 31;
        int i3 = (i2 + (this.is_featured ? 1 : 0)) * 31;
        int i4 = (((((i3 + (this.is_deleted ? 1 : 0)) * 31) + this.position) * 31) + this.featured_position) * 31;
        return ((i4 + (this.is_fav_flag ? 1 : 0)) * 31) + this.is_fav_position;
    }

    @Override
    public String toString() {
        return "VideoModel(categories=" + this.categories + ", youtube_video_id=" + this.youtube_video_id + ", title=" + this.title + ", youtube_title=" + this.youtube_title +
                ", youtube_default_thumb=" + this.youtube_default_thumb + ", is_active=" + this.is_active + ", is_featured=" + this.is_featured + ", is_deleted=" +
                this.is_deleted + ", position=" + this.position + ", featured_position=" + this.featured_position + ", is_fav_flag=" + this.is_fav_flag + ", is_fav_position=" +
                this.is_fav_position + ')';
    }
    
    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.categories);
        parcel.writeString(this.youtube_video_id);
        parcel.writeString(this.title);
        parcel.writeString(this.youtube_title);
        parcel.writeString(this.youtube_default_thumb);
        // Parcel stores each boolean as an int, 1 for true and 0 for false; the reader turns any
        // nonzero value back into true.
        parcel.writeInt(this.is_active ? 1 : 0);
        parcel.writeInt(this.is_featured ? 1 : 0);
        parcel.writeInt(this.is_deleted ? 1 : 0);
        parcel.writeInt(this.position);
        parcel.writeInt(this.featured_position);
        parcel.writeInt(this.is_fav_flag ? 1 : 0);
        parcel.writeInt(this.is_fav_position);
    }

    static {
        CREATOR = new VideoModelCreator();
    }
}
