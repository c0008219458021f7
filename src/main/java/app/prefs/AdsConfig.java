package app.prefs;

import app.model.AdsData;

/**
 * Ad settings from the last sync, written by Splash and read by the screens and adapters. The
 * starting values keep every ad off, so a screen can open before any sync.
 */
public final class AdsConfig {
    public static AdsData adsData = new AdsData();
    /** The video tap count that requests an interstitial on the detail screen. */
    public static String interstitialAdClick = "0";
    public static int clickCount;
    public static String displayCustomAds = "0";
    public static String bannerImg = "";
    public static String bannerLink = "";
    public static String cardListImg = "";
    public static String cardListLink = "";
    public static String cardDetailImg = "";
    public static String cardDetailLink = "";
}
