/*
 * Robolectric tests of DetailActivity on category c1. Playback is driven through the
 * YouTubePlayerListener the screen registered (found by Rig.playerListener) and a Rig.Player that
 * records load, play and seek calls. They cover autoplay of the chosen video and the advance to
 * the next one at ENDED, including the wrap from last to first. They also cover row taps and their
 * highlight, the double-tap seek controls, full screen, the back button and the custom ad in the
 * list.
 */
package quadatro.song.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AdsConfig;

/** Job 8: the detail screen on a category, with the player driven through the app's own listener. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @After
    public void reset() {
        Rig.resetStatics();
    }

    static View row(DetailActivity detail, int position) {
        return Rig.item(detail.findViewById(R.id.detailListVideo), position);
    }

    @Test
    public void playerPlaysTheChosenVideoAndTheNextOneAtItsEnd() throws Exception {
        Rig.categoryOf(3);
        DetailActivity detail = Rig.detail("v2", "c1");
        Rig.Player player = new Rig.Player();
        // onReady is called by hand rather than through Rig.ready, so the initial load of the
        // chosen video stays in calls.
        Rig.playerListener(detail).onReady(player);
        assertEquals(List.of("load v2 0.0", "play"), player.calls);
        player.calls.clear();
        Rig.ended(detail, player);
        assertEquals(List.of("load v3 0.0", "play"), player.calls);
        // selectedPosition is zero-based, so v3, the third row, is index 2.
        assertEquals(2, detail.getDetailAdapter().selectedPosition);
    }

    @Test
    public void endOfTheLastVideoLoopsBackToTheFirstAndOtherStatesChangeNothing() throws Exception {
        Rig.categoryOf(3);
        DetailActivity detail = Rig.detail("v3", "c1");
        Rig.Player player = Rig.ready(detail);
        // PAUSED must not load anything; only ENDED advances.
        Rig.playerListener(detail).onStateChange(player, PlayerConstants.PlayerState.PAUSED);
        assertTrue(player.calls.isEmpty());
        Rig.ended(detail, player);
        assertEquals(List.of("load v1 0.0", "play"), player.calls);
        assertEquals(0, detail.getDetailAdapter().selectedPosition);
    }

    @Test
    public void tappingARowPlaysItMarksItAndItsEndPlaysTheRowAfter() throws Exception {
        Rig.categoryOf(3);
        DetailActivity detail = Rig.detail("v1", "c1");
        Rig.Player player = Rig.ready(detail);
        row(detail, 1).findViewById(R.id.root_video1).performClick();
        assertEquals(List.of("load v2 0.0", "play"), player.calls);
        // The tapped row's title turns holo_red_dark, while the previously playing row no longer
        // has that colour.
        int red = ContextCompat.getColor(detail, R.color.holo_red_dark);
        assertEquals(red, ((TextView) row(detail, 1).findViewById(R.id.title)).getCurrentTextColor());
        assertNotEquals(red, ((TextView) row(detail, 0).findViewById(R.id.title)).getCurrentTextColor());
        player.calls.clear();
        Rig.ended(detail, player);
        assertEquals(List.of("load v3 0.0", "play"), player.calls);
    }

    @Test
    public void seekControlsStepTenSecondsOnlyOnAQuickSecondTap() throws Exception {
        Rig.categoryOf(1);
        DetailActivity detail = Rig.detail("v1", "c1");
        Rig.Player player = Rig.ready(detail);
        // The reported 42 s is the base for the seeks. Forward gives 42 + 10 = 52, and rewind then
        // gives 42, ten below the 52 just sought.
        Rig.playerListener(detail).onCurrentSecond(player, 42f);
        View forward = detail.findViewById(R.id.viewForward);
        View rewind = detail.findViewById(R.id.viewRewind);
        forward.performClick();
        // The pause makes the next tap too late to pair with the first, so it seeks nothing and
        // only starts a new pair. The third tap completes that pair.
        Thread.sleep(350);
        forward.performClick();
        assertTrue(player.calls.isEmpty());
        forward.performClick();
        assertEquals(List.of("seek 52.0"), player.calls);
        rewind.performClick();
        rewind.performClick();
        assertEquals(List.of("seek 52.0", "seek 42.0"), player.calls);
    }

    @Test
    public void fullScreenHidesTheToolbarInLandscapeAndLeavingItRestoresBoth() throws Exception {
        Rig.categoryOf(1);
        DetailActivity detail = Rig.detail("v1", "c1");
        Rig.ready(detail);
        YouTubePlayerView view = detail.findViewById(R.id.youTubeView);
        // Entering full screen hides the toolbar and requests landscape; exiting shows the toolbar
        // and returns to portrait.
        view.enterFullScreen();
        assertEquals(View.GONE, detail.findViewById(R.id.llToolbar).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        view.exitFullScreen();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llToolbar).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
    }

    @Test
    public void backButtonLeaves() {
        Rig.categoryOf(1);
        DetailActivity detail = Rig.detail("v1", "c1");
        // Rig.tap sends real touch events, so the back view has to be reachable by a hit test, not
        // only clickable.
        Rig.tap(detail.findViewById(R.id.back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void everyFifthRowShowsTheDetailAdOnlyWithThePlayerAdOnAndItOpensTheCardDetailLink() {
        AdsConfig.displayCustomAds = "1";
        AdsConfig.cardDetailLink = "https://ads.example/card-detail";
        Rig.categoryOf(10);
        // Custom ads are on, but the player-banner flag in AdsData is still off, so the fifth
        // row's ad stays hidden.
        assertEquals(View.GONE, row(Rig.detail("v1", "c1"), 4).findViewById(R.id.ivAd).getVisibility());
        // The third setAds argument turns the player-banner flag on. Rows 4 and 9, every fifth row
        // counting from zero, then show the ad.
        Rig.setAds("0", "0", "1");
        DetailActivity detail = Rig.detail("v1", "c1");
        for (int i = 0; i < 10; i++) {
            int expected = i == 4 || i == 9 ? View.VISIBLE : View.GONE;
            assertEquals("row " + i, expected, row(detail, i).findViewById(R.id.ivAd).getVisibility());
        }
        row(detail, 9).findViewById(R.id.ivAd).performClick();
        Rig.assertOpens(Rig.nextStarted(), "https://ads.example/card-detail");
    }
}
