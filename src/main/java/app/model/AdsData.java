package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import h.o.c.g_2;

/**
 * Ad unit ids read from JSON by the key names below and passed between components as a Parcelable.
 */
public final class AdsData implements Parcelable {
    @d.e.c.b0.a
    @d.e.c.b0.c("banner_ad_google")
    public String bannerAdGoogle;
    @d.e.c.b0.a
    @d.e.c.b0.c("banner_ad_on_player_google")
    public String bannerAdOnPlayerGoogle;
    @d.e.c.b0.a
    @d.e.c.b0.c("interstitial_ad_google")
    public String interstitialAdGoogle;
    @d.e.c.b0.a
    @d.e.c.b0.c("banner_ad_fb")
    public String bannerAdFb;
    @d.e.c.b0.a
    @d.e.c.b0.c("banner_ad_on_player_fb")
    public String bannerAdOnPlayerFb;
    @d.e.c.b0.a
    @d.e.c.b0.c("interstitial_ad_fb")
    public String interstitialAdFb;

    /**
     * The no-argument form gives an instance with all six ids set to empty strings.
     */
    public AdsData() {
        this("", "", "", "", "", "");
    }

    /**
     * Each argument is checked by name before any field is assigned.
     */
    public AdsData(String banner_ad_google, String banner_ad_on_player_google, String interstitial_ad_google, String banner_ad_fb, String banner_ad_on_player_fb, String interstitial_ad_fb) {
        g_2.e(banner_ad_google, "banner_ad_google");
        g_2.e(banner_ad_on_player_google, "banner_ad_on_player_google");
        g_2.e(interstitial_ad_google, "interstitial_ad_google");
        g_2.e(banner_ad_fb, "banner_ad_fb");
        g_2.e(banner_ad_on_player_fb, "banner_ad_on_player_fb");
        g_2.e(interstitial_ad_fb, "interstitial_ad_fb");
        this.bannerAdGoogle = banner_ad_google;
        this.bannerAdOnPlayerGoogle = banner_ad_on_player_google;
        this.interstitialAdGoogle = interstitial_ad_google;
        this.bannerAdFb = banner_ad_fb;
        this.bannerAdOnPlayerFb = banner_ad_on_player_fb;
        this.interstitialAdFb = interstitial_ad_fb;
    }

    @Override
    public int describeContents() {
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
        // Equality compares all six ids, in field order.
        if (!g_2.a(this.bannerAdGoogle, adsData.bannerAdGoogle)) {
            return false;
        }
        if (!g_2.a(this.bannerAdOnPlayerGoogle, adsData.bannerAdOnPlayerGoogle)) {
            return false;
        }
        if (!g_2.a(this.interstitialAdGoogle, adsData.interstitialAdGoogle)) {
            return false;
        }
        if (!g_2.a(this.bannerAdFb, adsData.bannerAdFb)) {
            return false;
        }
        if (!g_2.a(this.bannerAdOnPlayerFb, adsData.bannerAdOnPlayerFb)) {
            return false;
        }
        if (!g_2.a(this.interstitialAdFb, adsData.interstitialAdFb)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares, so equal objects hash alike.
        return this.interstitialAdFb.hashCode() + d.c.a.a.a.m(this.bannerAdOnPlayerFb, d.c.a.a.a.m(this.bannerAdFb, d.c.a.a.a.m(this.interstitialAdGoogle, d.c.a.a.a.m(this.bannerAdOnPlayerGoogle, this.bannerAdGoogle.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Uses the JSON key names rather than the field names.
        return "AdsData(banner_ad_google=" + this.bannerAdGoogle + ", banner_ad_on_player_google=" + this.bannerAdOnPlayerGoogle + ", interstitial_ad_google=" + this.interstitialAdGoogle + ", banner_ad_fb=" + this.bannerAdFb + ", banner_ad_on_player_fb=" + this.bannerAdOnPlayerFb + ", interstitial_ad_fb=" + this.interstitialAdFb + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        g_2.e(out, "out");
        // The write order must match the read order in CREATOR. A new field must be added at the
        // same position in both places.
        out.writeString(this.bannerAdGoogle);
        out.writeString(this.bannerAdOnPlayerGoogle);
        out.writeString(this.interstitialAdGoogle);
        out.writeString(this.bannerAdFb);
        out.writeString(this.bannerAdOnPlayerFb);
        out.writeString(this.interstitialAdFb);
    }

    public static final Creator<AdsData> CREATOR = new Creator<AdsData>() {
        public AdsData createFromParcel(Parcel parcel) {
            g_2.e(parcel, "parcel");
            // readString can return null, and that value then reaches the constructor's checks.
            return new AdsData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public AdsData[] newArray(int size) {
            return new AdsData[size];
        }
    };
}
