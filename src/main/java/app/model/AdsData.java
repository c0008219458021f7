/*
 * Holds six ad-related strings that Gson reads from JSON under their @SerializedName keys, and
 * passes them between Android components as a Parcelable. Both constructors reject null, so every
 * field starts non-null. equals, hashCode and toString cover all six fields in the same order.
 * writeToParcel and CREATOR must agree on that order, because a Parcel carries no field names,
 * only values in sequence.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AdsData implements Parcelable {
    @Expose
    @SerializedName("banner_ad_google")
    public String bannerAdGoogle;
    @Expose
    @SerializedName("banner_ad_on_player_google")
    public String bannerAdOnPlayerGoogle;
    @Expose
    @SerializedName("interstitial_ad_google")
    public String interstitialAdGoogle;
    @Expose
    @SerializedName("banner_ad_fb")
    public String bannerAdFb;
    @Expose
    @SerializedName("banner_ad_on_player_fb")
    public String bannerAdOnPlayerFb;
    @Expose
    @SerializedName("interstitial_ad_fb")
    public String interstitialAdFb;

    public AdsData() {
        // Gson uses this no-argument constructor when it exists, so a key absent from the JSON
        // leaves that field as the empty string rather than null.
        this("", "", "", "", "", "");
    }

    public AdsData(String banner_ad_google, String banner_ad_on_player_google, String interstitial_ad_google, String banner_ad_fb, String banner_ad_on_player_fb, String interstitial_ad_fb) {
        // Each check throws on a null argument before any field is assigned, so no partly filled
        // object is returned.
        Intrinsics.checkNotNullParameter(banner_ad_google, "banner_ad_google");
        Intrinsics.checkNotNullParameter(banner_ad_on_player_google, "banner_ad_on_player_google");
        Intrinsics.checkNotNullParameter(interstitial_ad_google, "interstitial_ad_google");
        Intrinsics.checkNotNullParameter(banner_ad_fb, "banner_ad_fb");
        Intrinsics.checkNotNullParameter(banner_ad_on_player_fb, "banner_ad_on_player_fb");
        Intrinsics.checkNotNullParameter(interstitial_ad_fb, "interstitial_ad_fb");
        this.bannerAdGoogle = banner_ad_google;
        this.bannerAdOnPlayerGoogle = banner_ad_on_player_google;
        this.interstitialAdGoogle = interstitial_ad_google;
        this.bannerAdFb = banner_ad_fb;
        this.bannerAdOnPlayerFb = banner_ad_on_player_fb;
        this.interstitialAdFb = interstitial_ad_fb;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsData)) {
            return false;
        }
        AdsData adsData = (AdsData) obj;
        // areEqual is null-safe, so a field set to null after construction still compares without
        // throwing.
        if (!Intrinsics.areEqual(this.bannerAdGoogle, adsData.bannerAdGoogle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerAdOnPlayerGoogle, adsData.bannerAdOnPlayerGoogle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interstitialAdGoogle, adsData.interstitialAdGoogle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerAdFb, adsData.bannerAdFb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerAdOnPlayerFb, adsData.bannerAdOnPlayerFb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interstitialAdFb, adsData.interstitialAdFb)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the six hash codes in field order with multiplier 31, adding the last one
        // unmultiplied. It calls hashCode on each field, so it relies on all six being non-null,
        // as the constructors leave them.
        return this.interstitialAdFb.hashCode() + ((((this.bannerAdGoogle.hashCode() * 31 + this.bannerAdOnPlayerGoogle.hashCode()) * 31 + this.interstitialAdGoogle.hashCode()) * 31 + this.bannerAdFb.hashCode()) * 31 + this.bannerAdOnPlayerFb.hashCode()) * 31;
    }

    @Override
    public String toString() {
        return "AdsData(banner_ad_google=" + this.bannerAdGoogle + ", banner_ad_on_player_google=" + this.bannerAdOnPlayerGoogle + ", interstitial_ad_google=" + this.interstitialAdGoogle + ", banner_ad_fb=" + this.bannerAdFb + ", banner_ad_on_player_fb=" + this.bannerAdOnPlayerFb + ", interstitial_ad_fb=" + this.interstitialAdFb + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // These six writes must stay in the same order as the six reads in createFromParcel.
        out.writeString(this.bannerAdGoogle);
        out.writeString(this.bannerAdOnPlayerGoogle);
        out.writeString(this.interstitialAdGoogle);
        out.writeString(this.bannerAdFb);
        out.writeString(this.bannerAdOnPlayerFb);
        out.writeString(this.interstitialAdFb);
    }

    public static final Creator<AdsData> CREATOR = new Creator<AdsData>() {
        public AdsData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so each readString matches the write at
            // the same position. A null read fails the constructor's check.
            return new AdsData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public AdsData[] newArray(int size) {
            return new AdsData[size];
        }
    };
}
