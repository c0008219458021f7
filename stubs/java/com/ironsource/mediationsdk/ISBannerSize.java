// Stand-in for the IronSource ad SDK's ISBannerSize (not served by any registry); no ad network here: only the BANNER size exists.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
