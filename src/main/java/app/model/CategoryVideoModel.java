/*
 * Holds one response payload of categories, videos, ad data and a set of banner, card and
 * ad-setting strings, which Gson fills by the JSON keys in the annotations and which Android can
 * pass between components as a Parcel. The constructor rejects any null argument, so equals,
 * hashCode and toString can treat every field as set on an object built through it. writeToParcel
 * emits the fields in a fixed order, and CategoryVideoModelCreator reads them back in that same
 * order, so any added, removed or reordered field must change both places together. The nested
 * lists and the ad data are written by their own writeToParcel methods into the same parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class CategoryVideoModel implements Parcelable {
    
    @Expose
    @SerializedName("category_data")
    public ArrayList<CategoryModel> category_data;
    
    @Expose
    @SerializedName("ads_data")
    public AdsData ads_data;
    
    @Expose
    @SerializedName("video_data")
    public ArrayList<VideoModel> video_data;

    @Expose
    @SerializedName("card-list-link")
    public String cardListLink;
    
    @Expose
    @SerializedName("card-detail-link")
    public String cardDetailLink;
    
    @Expose
    @SerializedName("card-list-img")
    public String cardListImg;
    
    @Expose
    @SerializedName("card-detail-img")
    public String cardDetailImg;
    
    @Expose
    @SerializedName("display_custom_ads")
    public String display_custom_ads;
    
    @Expose
    @SerializedName("interstitial_ad_click")
    public String interstitial_ad_click;
    
    @Expose
    @SerializedName("banner-link")
    public String bannerLink;
    
    @Expose
    @SerializedName("banner-img")
    public String bannerImg;
    
    @Expose
    @SerializedName("screen_code")
    public String screen_code;
    
    @Expose
    @SerializedName("message")
    public String message;
    
    @Expose
    @SerializedName("status")
    public String status;
    
    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel, so it must stay public, static and named exactly this.
     */
    public static final Creator<CategoryVideoModel> CREATOR = new CategoryVideoModelCreator();

    /**
     * The argument order here differs from the field declaration order. It is the order in which
     * the creator passes values read from the parcel, so it must follow writeToParcel rather than
     * the field list.
     */
    public CategoryVideoModel(String status, String screen_code, String message, ArrayList<CategoryModel> category_data, ArrayList<VideoModel> video_data,
                              AdsData ads_data, String interstitial_ad_click, String display_custom_ads, String bannerImg, String bannerLink, String cardListImg, String cardListLink, String cardDetailImg, String cardDetailLink) {
        // Each check throws as soon as one argument is null, before any field is assigned, so a
        // parcel holding a null string fails here instead of building a half-filled object.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(screen_code, "screen_code");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(category_data, "category_data");
        Intrinsics.checkNotNullParameter(video_data, "video_data");
        Intrinsics.checkNotNullParameter(ads_data, "ads_data");
        Intrinsics.checkNotNullParameter(interstitial_ad_click, "interstitial_ad_click");
        Intrinsics.checkNotNullParameter(display_custom_ads, "display_custom_ads");
        Intrinsics.checkNotNullParameter(bannerImg, "bannerImg");
        Intrinsics.checkNotNullParameter(bannerLink, "bannerLink");
        Intrinsics.checkNotNullParameter(cardListImg, "cardListImg");
        Intrinsics.checkNotNullParameter(cardListLink, "cardListLink");
        Intrinsics.checkNotNullParameter(cardDetailImg, "cardDetailImg");
        Intrinsics.checkNotNullParameter(cardDetailLink, "cardDetailLink");
        this.status = status;
        this.screen_code = screen_code;
        this.message = message;
        this.category_data = category_data;
        this.video_data = video_data;
        this.ads_data = ads_data;
        this.interstitial_ad_click = interstitial_ad_click;
        this.display_custom_ads = display_custom_ads;
        this.bannerImg = bannerImg;
        this.bannerLink = bannerLink;
        this.cardListImg = cardListImg;
        this.cardListLink = cardListLink;
        this.cardDetailImg = cardDetailImg;
        this.cardDetailLink = cardDetailLink;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryVideoModel)) {
            return false;
        }
        CategoryVideoModel categoryVideoModel = (CategoryVideoModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the lists
        // compare element by element and the ad data by its own equals; the chain stops at the
        // first mismatch.
        return Intrinsics.areEqual(this.status, categoryVideoModel.status) && Intrinsics.areEqual(this.screen_code, categoryVideoModel.screen_code) && Intrinsics.areEqual(this.message, categoryVideoModel.message) &&
                Intrinsics.areEqual(this.category_data, categoryVideoModel.category_data) && Intrinsics.areEqual(this.video_data, categoryVideoModel.video_data) &&
                Intrinsics.areEqual(this.ads_data, categoryVideoModel.ads_data) && Intrinsics.areEqual(this.interstitial_ad_click, categoryVideoModel.interstitial_ad_click) &&
                Intrinsics.areEqual(this.display_custom_ads, categoryVideoModel.display_custom_ads) && Intrinsics.areEqual(this.bannerImg, categoryVideoModel.bannerImg) &&
                Intrinsics.areEqual(this.bannerLink, categoryVideoModel.bannerLink) && Intrinsics.areEqual(this.cardListImg, categoryVideoModel.cardListImg) &&
                Intrinsics.areEqual(this.cardListLink, categoryVideoModel.cardListLink) && Intrinsics.areEqual(this.cardDetailImg, categoryVideoModel.cardDetailImg) &&
                Intrinsics.areEqual(this.cardDetailLink, categoryVideoModel.cardDetailLink);
    }
    
    @Override
    public int hashCode() {
        // Folds all fourteen field hashes in the same order as equals, multiplying by 31 after
        // each one, so the first field ends up weighted by 31 to the 13th power; int overflow
        // simply wraps. For example, with only two fields whose hashes were 1 and 2, the result
        // would be 1 * 31 + 2 = 33, since the last field is added without a final multiply.
        int result = this.status.hashCode() * 31;
        result = (this.screen_code.hashCode() + result) * 31;
        result = (this.message.hashCode() + result) * 31;
        result = (this.category_data.hashCode() + result) * 31;
        result = (this.video_data.hashCode() + result) * 31;
        result = (this.ads_data.hashCode() + result) * 31;
        result = (this.interstitial_ad_click.hashCode() + result) * 31;
        result = (this.display_custom_ads.hashCode() + result) * 31;
        result = (this.bannerImg.hashCode() + result) * 31;
        result = (this.bannerLink.hashCode() + result) * 31;
        result = (this.cardListImg.hashCode() + result) * 31;
        result = (this.cardListLink.hashCode() + result) * 31;
        result = (this.cardDetailImg.hashCode() + result) * 31;
        return this.cardDetailLink.hashCode() + result;
    }
    
    @Override
    public String toString() {
        // Builds a readable dump of every field, with the lists and the ad data rendered by their
        // own toString.
        StringBuilder builder = new StringBuilder("CategoryVideoModel(status=");
        builder.append(this.status);
        builder.append(", screen_code=");
        builder.append(this.screen_code);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", category_data=");
        builder.append(this.category_data);
        builder.append(", video_data=");
        builder.append(this.video_data);
        builder.append(", ads_data=");
        builder.append(this.ads_data);
        builder.append(", interstitial_ad_click=");
        builder.append(this.interstitial_ad_click);
        builder.append(", display_custom_ads=");
        builder.append(this.display_custom_ads);
        builder.append(", bannerImg=");
        builder.append(this.bannerImg);
        builder.append(", bannerLink=");
        builder.append(this.bannerLink);
        builder.append(", cardListImg=");
        builder.append(this.cardListImg);
        builder.append(", cardListLink=");
        builder.append(this.cardListLink);
        builder.append(", cardDetailImg=");
        builder.append(this.cardDetailImg);
        builder.append(", cardDetailLink=");
        builder.append(this.cardDetailLink);
        builder.append(')');
        return builder.toString();
    }
    
    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.status);
        parcel.writeString(this.screen_code);
        parcel.writeString(this.message);
        // Each list is written as its size followed by that many records, so the reader knows how
        // many to read. For example, two categories and no videos write 2, then two category
        // records, then 0 with nothing after it.
        ArrayList<CategoryModel> categories = this.category_data;
        parcel.writeInt(categories.size());
        Iterator<CategoryModel> categoryIterator = categories.iterator();
        while (categoryIterator.hasNext()) {
            categoryIterator.next().writeToParcel(parcel, flags);
        }
        ArrayList<VideoModel> videos = this.video_data;
        parcel.writeInt(videos.size());
        Iterator<VideoModel> videoIterator = videos.iterator();
        while (videoIterator.hasNext()) {
            videoIterator.next().writeToParcel(parcel, flags);
        }
        // The ad data record sits between the video records and the eight trailing strings, and
        // the creator reads it at exactly that point.
        this.ads_data.writeToParcel(parcel, flags);
        parcel.writeString(this.interstitial_ad_click);
        parcel.writeString(this.display_custom_ads);
        parcel.writeString(this.bannerImg);
        parcel.writeString(this.bannerLink);
        parcel.writeString(this.cardListImg);
        parcel.writeString(this.cardListLink);
        parcel.writeString(this.cardDetailImg);
        parcel.writeString(this.cardDetailLink);
    }
}
