/*
 * Robolectric tests of the interstitial and banner paths on MainActivity and DetailActivity, with
 * ad flags set through Rig.setAds and cleared after each test. The interstitial tests build
 * screens only up to resume, so the SDK's queued answers wait until Rig.idle. That leaves a window
 * to check the overlay while a request is pending. assertOverlay checks three signs of the loading
 * state together: the adbg backdrop, the progress bar and the window's not-touchable flag.
 */
package quadatro.song.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.prefs.AdsConfig;

/** Job 10: interstitials with their input-blocking overlay, and the footer banner, on the IronSource stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * AdsConfig, the database instance and the base-URL property outlive a test, so each test
     * starts from defaults only because of this reset.
     */
    @After
    public void reset() {
        Rig.resetStatics();
    }

    static void assertOverlay(Activity screen, boolean up) {
        int visibility = up ? View.VISIBLE : View.GONE;
        assertEquals(visibility, screen.findViewById(R.id.adbg).getVisibility());
        assertEquals(visibility, screen.findViewById(R.id.progressBar).getVisibility());
        // FLAG_NOT_TOUCHABLE on the window is what blocks touches while the overlay is up.
        assertEquals(up, (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    }

    @Test
    public void homeInterstitialRaisesAnOverlayThatBlocksTouchesAndBackUntilTheSdkAnswers() {
        Rig.setAds("1", "0", "0");
        MainActivity main = Rig.resumed(MainActivity.class, null).get();
        assertOverlay(main, true);
        // Back is swallowed while the overlay is up. It only finishes the screen once the queued
        // SDK answer has lowered the overlay.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        Rig.idle();
        assertOverlay(main, false);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void detailRequestsAnInterstitialOnOpeningAndOnTheNthTapThenCountsAgain() throws Exception {
        Rig.setAds("1", "0", "0");
        // With a threshold of 2, the first tap leaves the count at 1. The second reaches 2,
        // requests an interstitial and resets the count to 0, and the third makes it 1 again.
        // These are the expected lists below.
        AdsConfig.interstitialAdClick = "2";
        Rig.categoryOf(3);
        ActivityController<DetailActivity> screen = Rig.resumed(DetailActivity.class, Rig.detailIntent("v1", "c1"));
        DetailActivity detail = screen.get();
        assertOverlay(detail, true);
        detail.onBackPressed();
        assertFalse(detail.isFinishing());
        // visible() attaches the screen's window before the queued SDK answers are run.
        screen.visible();
        Rig.idle();
        assertOverlay(detail, false);
        // The opening interstitial is closed by hand and a recording player is made ready before
        // the taps are counted.
        detail.onInterstitialAdClosed();
        Rig.ready(detail);
        int[] overlayAfterTap = new int[3];
        int[] countAfterTap = new int[3];
        for (int tap = 0; tap < 3; tap++) {
            Rig.item(detail.findViewById(R.id.detailListVideo), tap).findViewById(R.id.root_video1).performClick();
            overlayAfterTap[tap] = detail.findViewById(R.id.adbg).getVisibility();
            countAfterTap[tap] = AdsConfig.clickCount;
        }
        assertEquals(List.of(View.GONE, View.VISIBLE, View.GONE), List.of(overlayAfterTap[0], overlayAfterTap[1], overlayAfterTap[2]));
        assertEquals(List.of(1, 0, 1), List.of(countAfterTap[0], countAfterTap[1], countAfterTap[2]));
    }

    @Test
    public void everySdkAnswerLowersTheOverlayOnBothScreens() throws Exception {
        Rig.categoryOf(1);
        MainActivity main = Rig.home();
        DetailActivity detail = Rig.detail("v1", "c1");
        Rig.Player player = Rig.ready(detail);
        IronSourceError error = new IronSourceError(1, "test");
        List<Consumer<InterstitialListener>> answers = List.of(InterstitialListener::onInterstitialAdReady,
                l -> l.onInterstitialAdLoadFailed(error), InterstitialListener::onInterstitialAdOpened,
                InterstitialListener::onInterstitialAdClosed, InterstitialListener::onInterstitialAdShowSucceeded,
                l -> l.onInterstitialAdShowFailed(error));
        // The loop runs one step past the six listener answers, and that last step sends an
        // impression callback instead. In all, seven kinds of answer are each checked to lower the
        // overlay on both screens.
        for (int i = 0; i <= answers.size(); i++) {
            // The overlay is raised again before every answer, so each answer is shown to lower it
            // on its own.
            main.showAdLoading();
            detail.showAdLoading();
            if (i < answers.size()) {
                answers.get(i).accept(main);
                answers.get(i).accept(detail);
            } else {
                main.onImpressionSuccess(null);
                detail.onImpressionSuccess(null);
            }
            Rig.idle();
            assertOverlay(main, false);
            assertOverlay(detail, false);
        }
        // Of all the answers, only the closed callback reached the player, reloading v1 from 0 and
        // playing it.
        assertEquals("closing the ad restarts the video", List.of("load v1 0.0", "play"), player.calls);
    }

    @Test
    public void bannerGoesInTheFooterOfBothScreensAndItsRowHidesWhenItFails() {
        // Only the footer banner is turned on.
        Rig.setAds("0", "1", "0");
        Rig.categoryOf(1);
        assertBannerTriedThenHidden(Rig.resumed(MainActivity.class, null).get());
        assertBannerTriedThenHidden(Rig.resumed(DetailActivity.class, Rig.detailIntent("v1", "c1")).get());
    }

    static void assertBannerTriedThenHidden(Activity screen) {
        ViewGroup footer = screen.findViewById(R.id.banner_footer);
        // The banner layout is placed in the footer with the ad row visible. Idling then delivers
        // its failed load, which empties the footer and hides the row.
        assertTrue(footer.getChildAt(0) instanceof IronSourceBannerLayout);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lladView).getVisibility());
        Rig.idle();
        assertEquals(0, footer.getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.lladView).getVisibility());
    }

    @Test
    public void adsOffRaiseNoOverlayAndHideTheAdRowWithoutABanner() {
        // Every ad flag is off, so neither screen should request anything.
        Rig.setAds("0", "0", "0");
        Rig.categoryOf(1);
        for (Activity screen : List.of(Rig.resumed(MainActivity.class, null).get(),
                Rig.resumed(DetailActivity.class, Rig.detailIntent("v1", "c1")).get())) {
            assertOverlay(screen, false);
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.banner_footer)).getChildCount());
            assertEquals(View.GONE, screen.findViewById(R.id.lladView).getVisibility());
        }
    }
}
