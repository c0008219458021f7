/*
 * Drives Splash's start-up sync through each server outcome and checks what it leaves behind:
 * database rows, the static ad settings in AdsConfig, the first-run preference, the latest toast,
 * and that MainActivity is started next. Each case hands syncWith a catalogue, or Rig.splash a
 * URL, then reads results through Rig.rows and Rig.nextStarted. Every failure case ends in
 * assertAdsOffAndHomeOpened, because a failed sync is expected to zero the ad flags and still open
 * home.
 */
package quadatro.song.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.model.AdsData;
import app.prefs.AdsConfig;
import quadatro.song.video.application.SSVApplication;

/** Jobs 1, 2 and 11: the sync Splash runs at start against the content server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * Path is relative to the working directory; the first-run asserts below expect this
     * catalogue's content: four categories, nine videos and an interstitial click count of "3".
     */
    static final String SAMPLE = "stubs/server/sample-catalogue.json";

    @After
    public void reset() {
        // Runs after every test, passed or failed; tests here set AdsConfig fields directly and
        // through sync, so keeping one test's results out of the next depends on this call.
        Rig.resetStatics();
    }

    static void syncWith(String catalogue) throws Exception {
        // The server is closed as soon as Rig.splash returns, so the asserts after syncWith rely
        // on the whole sync having finished by then; a later call gets a fresh server with its own
        // catalogue.
        try (Rig.Server server = new Rig.Server(catalogue)) {
            Rig.splash(server.url());
        }
    }

    static void assertHomeOpened() {
        assertEquals(MainActivity.class.getName(), Rig.nextStarted().getComponent().getClassName());
    }

    static void assertAdsOffAndHomeOpened() {
        // All six flags "0" is the state every failing path must leave, whatever the flags held
        // before.
        assertEquals(new AdsData("0", "0", "0", "0", "0", "0"), AdsConfig.adsData);
        assertEquals("0", AdsConfig.interstitialAdClick);
        assertHomeOpened();
    }

    @Test
    public void splashShowsItsArtThenTheLoadingIndicator() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ImageView art = splash.findViewById(R.id.gifImage);
        ImageView loading = splash.findViewById(R.id.gifLoad);
        // Polls up to 100 times, 20 ms apart (about 2 s at most), draining the main looper each
        // round until both images have drawables; the sleep lets work outside the main looper
        // progress.
        for (int i = 0; i < 100 && (art.getDrawable() == null || loading.getDrawable() == null); i++) {
            Thread.sleep(20);
            Rig.idle();
        }
        assertNotNull(art.getDrawable());
        assertNotNull(loading.getDrawable());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.avi).getVisibility());
        // 600 ms of looper time passes the 500 ms delay AVLoadingIndicatorView.show posts before
        // making the view visible, so invisible before and visible after shows that delay at work.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.avi).getVisibility());
    }

    @Test
    public void firstRunStoresTheCatalogueKeepsTheAdSettingsAndOpensHome() throws Exception {
        syncWith(SAMPLE);
        assertHomeOpened();
        // Rows come back pipe-joined in column order; category 4 is stored with is_active 0 and
        // is_deleted 1, so deleted categories are kept, not skipped.
        assertEquals(List.of("1|Love Songs|1|1|0", "2|Dance Hits|2|1|0", "3|Classics|3|1|0", "4|Old Specials|4|0|1"),
                Rig.rows("SELECT category_id, title, position, is_active, is_deleted FROM category_list ORDER BY id"));
        assertEquals(9, Rig.rows("SELECT id FROM video_list").size());
        // Booleans are stored as 1 and 0, and both the catalogue title and the YouTube title are
        // kept.
        assertEquals(List.of("1|Two Hearts|Two Hearts - Lyric Video|3|1|1|0"), Rig.rows("SELECT categories, title, youtube_title,"
                + " position, is_featured, featured_position, is_fav_flag FROM video_list WHERE youtube_video_id = 'b8N_dYs0TgQ'"));
        // The last flag is "0" while the others are "1", which shows each flag is copied field by
        // field.
        assertEquals(new AdsData("1", "1", "1", "1", "1", "0"), AdsConfig.adsData);
        assertEquals("3", AdsConfig.interstitialAdClick);
        assertEquals("1", AdsConfig.displayCustomAds);
        assertEquals(List.of("https://ads.example/banner.png", "https://ads.example/banner", "https://ads.example/card-list.png",
                "https://ads.example/card-list", "https://ads.example/card-detail.png", "https://ads.example/card-detail"),
                List.of(AdsConfig.bannerImg, AdsConfig.bannerLink, AdsConfig.cardListImg, AdsConfig.cardListLink,
                        AdsConfig.cardDetailImg, AdsConfig.cardDetailLink));
        // The preference defaults to true when absent, so reading false proves the sync wrote it.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("quadatro_song", Context.MODE_PRIVATE)
                .getBoolean("is_first_time_user", true));
    }

    @Test
    public void laterRunUpdatesWhatIsStoredAndInsertsWhatIsNew() throws Exception {
        syncWith(SAMPLE);
        // Takes the first run's started intent so that assertHomeOpened below checks the second
        // run's.
        Rig.nextStarted();
        // The second catalogue renames category 1, undeletes category 4, adds category 5, and
        // changes the first video while listing the same YouTube id again under category 5.
        syncWith(Rig.catalogue(cat -> {
            JsonArray categories = cat.getAsJsonArray("categories");
            categories.get(0).getAsJsonObject().addProperty("title", "Love Songs 2");
            categories.get(3).getAsJsonObject().addProperty("is_deleted", false);
            categories.add(JsonParser.parseString(
                    "{\"category_id\": \"5\", \"title\": \"New\", \"position\": 5, \"is_active\": true, \"is_deleted\": false}"));
            JsonObject first = cat.getAsJsonArray("videos").get(0).getAsJsonObject();
            first.addProperty("title", "Moonlight Promise 2");
            first.addProperty("position", 7);
            JsonObject sameVideoInNewCategory = first.deepCopy();
            sameVideoInNewCategory.addProperty("categories", "5");
            cat.getAsJsonArray("videos").add(sameVideoInNewCategory);
        }));
        assertHomeOpened();
        // Existing categories are updated in place rather than duplicated: five rows, with
        // category 4's is_deleted now 0.
        assertEquals(List.of("1|Love Songs 2|0", "2|Dance Hits|0", "3|Classics|0", "4|Old Specials|0", "5|New|0"),
                Rig.rows("SELECT category_id, title, is_deleted FROM category_list ORDER BY id"));
        // One YouTube id gives two rows, one per category, so a video is matched by its id
        // together with its category; both rows carry the new title and position.
        assertEquals(List.of("1|Moonlight Promise 2|7", "5|Moonlight Promise 2|7"),
                Rig.rows("SELECT categories, title, position FROM video_list WHERE youtube_video_id = 'qZ7tLm2XbA4' ORDER BY id"));
        // 9 videos from the first run plus the one new (video, category) pair gives 10.
        assertEquals(10, Rig.rows("SELECT id FROM video_list").size());
    }

    @Test
    public void emptyCatalogueStoresNothingButKeepsTheAdSettingsAndOpensHome() throws Exception {
        syncWith(Rig.catalogue(cat -> {
            cat.add("categories", new JsonArray());
            cat.add("videos", new JsonArray());
        }));
        assertHomeOpened();
        // UNION ALL checks both tables in one query; empty arrays must still let the sync finish
        // and open home.
        assertTrue(Rig.rows("SELECT id FROM category_list UNION ALL SELECT id FROM video_list").isEmpty());
        // The ad settings are still applied when the catalogue is empty.
        assertEquals("3", AdsConfig.interstitialAdClick);
    }

    @Test
    public void serverSayingNoShowsItsMessageTurnsAdsOffAndOpensHome() throws Exception {
        // Ads start switched on so the test can see the failure path turn them off.
        AdsConfig.adsData = new AdsData("1", "1", "1", "1", "1", "1");
        AdsConfig.interstitialAdClick = "3";
        // A wrong app_key makes ContentServer answer HTTP 200 with status "false"; its message
        // echoes the app_name and app_key the app sent, and the toast shows that message.
        syncWith(Rig.catalogue(cat -> cat.addProperty("app_key", "another_key")));
        assertEquals("unknown app: quadatro / video_app", ShadowToast.getTextOfLatestToast());
        assertAdsOffAndHomeOpened();
        // Nothing is stored when the status is "false".
        assertTrue(Rig.rows("SELECT id FROM category_list").isEmpty());
    }

    @Test
    public void failedCallShowsTheErrorTurnsAdsOffAndOpensHome() throws Exception {
        String url;
        try (Rig.Server server = new Rig.Server(SAMPLE)) {
            url = server.url();
        }
        Rig.splash(url);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertAdsOffAndHomeOpened();
    }

    @Test
    public void errorStatusShowsItTurnsAdsOffAndOpensHome() throws Exception {
        try (Rig.Server server = new Rig.Server(SAMPLE)) {
            // ContentServer answers 404 for any path other than its v1 one; the toast shows the
            // status code and reason.
            Rig.splash(server.url().replace("/v1/", "/v2/"));
        }
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertAdsOffAndHomeOpened();
    }

    @Test
    public void noNetworkSaysSoTurnsAdsOffAndOpensHome() throws Exception {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the app is expected not to call out: the toast is the offline
        // message rather than a connection error.
        shadowOf(manager).setActiveNetworkInfo(null);
        Rig.splash("http://127.0.0.1:9/api/v1/");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertAdsOffAndHomeOpened();
    }

    @Test
    public void applicationInUseIsSsvApplication() {
        // Robolectric builds the application class named in the manifest, so this checks which
        // class that is.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SSVApplication);
    }
}
