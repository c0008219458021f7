// Stand-in for the IronSource ad SDK's IronSource entry point (not served by any registry); no ad network here:
// every load or show fails, answered later on the main looper.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    public enum AD_UNIT { BANNER, INTERSTITIAL }

    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
    }

    public static void setUserId(String userId) {
    }

    /**
     * Does nothing, unlike the IronSource SDK's init, which starts the SDK for the given ad units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void loadInterstitial() {
        post(() -> {
            InterstitialListener listener = interstitialListener;
            if (listener != null) listener.onInterstitialAdLoadFailed(noAds());
        });
    }

    /**
     * Always false, unlike the IronSource SDK, which returns true once an interstitial has loaded;
     * callers here never see a ready ad.
     */
    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
        post(() -> {
            InterstitialListener listener = interstitialListener;
            if (listener != null) listener.onInterstitialAdShowFailed(noAds());
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout layout) {
        post(() -> {
            BannerListener listener = layout.listener;
            if (listener != null) listener.onBannerAdLoadFailed(noAds());
        });
    }

    public static void destroyBanner(IronSourceBannerLayout layout) {
        layout.listener = null;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static IronSourceError noAds() {
        return new IronSourceError(0, "No ad network in this build");
    }
}
