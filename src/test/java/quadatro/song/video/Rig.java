/*
 * Helpers shared by the Robolectric tests. They seed categories and videos through VideoDao, read
 * rows straight from the database, build screens through Robolectric controllers and run the main
 * looper. They also assert on started intents, reach DetailActivity's player listener by
 * reflection and start Splash against a local content server. home and detail idle after setup so
 * posted work has run before a test looks, while resumed leaves it queued. resetStatics must run
 * after each test, since the database instance, AdsConfig and the base-URL property are
 * process-wide.
 */
package quadatro.song.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.db.DbHelper;
import app.db.VideoDao;
import app.model.AdsData;
import app.model.CategoryModel;
import app.model.VideoModel;
import app.prefs.AdsConfig;

/** Shared steps for the tests: rows, screens, the content server, a recording player. */
final class Rig {
    private Rig() {
    }

    static VideoDao dao() {
        // A new VideoDao on the test application for each call.
        return new VideoDao(RuntimeEnvironment.getApplication());
    }

    static void category(String id, String title, int position, boolean active, boolean deleted) {
        dao().insertCategory(new CategoryModel(id, title, position, active, deleted));
    }

    /** An active, not deleted video; featured when featuredPos > 0; a favourite when favPos > 0. */
    static void video(String cat, String id, int position, int featuredPos, int favPos) {
        // The title is "Title " + id, which HomeTest matches on pager pages. The booleans follow
        // the constructor: active true, featured when featuredPos > 0, deleted false.
        dao().insertVideo(new VideoModel(cat, id, "t-" + id, "Title " + id, "thumb-" + id, true,
                featuredPos > 0, false, position, featuredPos, favPos > 0, favPos));
    }

    /** Category c1 with n videos v1..vn at positions 1..n. */
    static void categoryOf(int n) {
        category("c1", "Love", 1, true, false);
        for (int i = 1; i <= n; i++) video("c1", "v" + i, i, 0, 0);
    }

    /** Rows of a query, each row's columns joined by '|'. */
    static List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        // try-with-resources closes the cursor. Every column is read with getString, so numbers
        // come back as text, for example "v2|1".
        try (Cursor c = DbHelper.Companion.getInstance(RuntimeEnvironment.getApplication())
                .getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder(c.getString(0));
                // Columns after the first are joined with '|'; a one-column query yields the bare
                // value.
                for (int i = 1; i < c.getColumnCount(); i++) row.append('|').append(c.getString(i));
                out.add(row.toString());
            }
        }
        return out;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at the middle of the view, sent through its window as a touch would be. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates: a 100×40 view at (10, 20) is tapped at
        // (60, 40).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching from the root makes the hierarchy hit-test the point, unlike performClick,
        // so a covered or off-screen view misses the tap. Down and up share one timestamp, so it
        // cannot be read as a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idles so anything the click posted has run before the caller checks.
        idle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static MainActivity home() {
        // setup creates, starts, resumes and shows the activity; idle then drains what it posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static Intent detailIntent(String videoId, String categoryId) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("video_id", videoId).putExtra("categoryId", categoryId);
    }

    static DetailActivity detail(String videoId, String categoryId) {
        return detail(detailIntent(videoId, categoryId));
    }

    static DetailActivity favourites() {
        return detail(new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("favourite", true));
    }

    static DetailActivity detail(Intent intent) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    /** A screen created, started and resumed, with what it posted to the main looper (the SDK's answers) still queued. */
    static <T extends Activity> ActivityController<T> resumed(Class<T> screen, Intent intent) {
        // No visible() and no idle, so answers posted during resume wait until the test calls
        // idle.
        return Robolectric.buildActivity(screen, intent).create().start().resume();
    }

    static void assertDetailOn(Intent intent, String videoId, String categoryId) {
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(videoId, intent.getStringExtra("video_id"));
        assertEquals(categoryId, intent.getStringExtra("categoryId"));
    }

    static void assertOpens(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /** A chooser over a plain-text invitation that links to the app's store page. */
    static void assertSharesApp(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=quadatro.song.video"));
    }

    static List<String> ids(List<VideoModel> videos) {
        List<String> out = new ArrayList<>();
        for (VideoModel v : videos) out.add(v.youtube_video_id);
        return out;
    }

    /** Scrolls a list by dy pixels in small steps, as a finger would, letting it lay out between steps. */
    static void scroll(RecyclerView list, int dy) {
        // Moves in 100 px steps: a dy of 1500 or -1500 takes 15 steps, with the direction taken
        // from signum. A dy that is not a multiple of 100 rounds up, so 250 scrolls 300.
        for (int done = 0; done < Math.abs(dy); done += 100) {
            list.scrollBy(0, Integer.signum(dy) * 100);
            // The 20 ms idle after each step lets the list lay out and recycle rows as it would
            // under a finger.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The item view at pos, scrolled into view and laid out. */
    static View item(RecyclerView list, int pos) {
        // scrollToPosition only requests the scroll. The 100 ms idle lets layout bind the holder,
        // which findViewHolderForAdapterPosition needs to return one.
        list.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void setAds(String interstitial, String banner, String bannerOnPlayerFb) {
        // Only the first, third and fifth AdsData values vary here; the second, fourth and sixth
        // stay "0".
        AdsConfig.adsData = new AdsData(banner, "0", interstitial, "0", bannerOnPlayerFb, "0");
    }

    static void resetStatics() {
        // Clearing the singleton means the next test's DbHelper is built on that test's
        // application instead of being reused.
        DbHelper.instance = null;
        AdsConfig.adsData = new AdsData();
        AdsConfig.interstitialAdClick = "0";
        AdsConfig.clickCount = 0;
        AdsConfig.displayCustomAds = "0";
        AdsConfig.bannerImg = AdsConfig.bannerLink = AdsConfig.cardListImg = "";
        AdsConfig.cardListLink = AdsConfig.cardDetailImg = AdsConfig.cardDetailLink = "";
        // Without clearing, a base URL set by splash would carry into later tests.
        System.clearProperty("api.base_url");
    }

    /** The sample catalogue, edited, written to a temporary file. */
    static String catalogue(Consumer<JsonObject> edit) throws Exception {
        // The path is resolved against the working directory of the test run.
        JsonObject cat = JsonParser.parseString(Files.readString(Path.of("stubs/server/sample-catalogue.json"))).getAsJsonObject();
        edit.accept(cat);
        Path file = Files.createTempFile("catalogue", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, cat.toString());
        return file.toString();
    }

    /** Opens Splash against the server at baseUrl and waits (at most ~10 s) until it has finished. */
    static Splash splash(String baseUrl) throws InterruptedException {
        System.setProperty("api.base_url", baseUrl);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advances the main looper by 3.5 s of fake time, running anything posted within it. The
        // loop then sleeps in real 50 ms steps, idling each time, up to 200 times, so work on
        // other threads can post back.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3500));
        for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("splash never finished", splash.isFinishing());
        return splash;
    }

    /** The content server stand-in (default package, so reached by reflection) on a free port. */
    static final class Server implements AutoCloseable {
        private final Object server;

        Server(String cataloguePath) throws Exception {
            // The class sits in the default package, which an import cannot name, so it is found
            // by name and started with port 0, meaning any free port.
            server = Class.forName("ContentServer").getMethod("start", String.class, int.class).invoke(null, cataloguePath, 0);
        }

        String url() throws Exception {
            // The port is asked for after start, since port 0 lets the system pick it.
            return "http://127.0.0.1:" + server.getClass().getMethod("port").invoke(server) + "/api/v1/";
        }

        @Override
        public void close() throws Exception {
            server.getClass().getMethod("stop").invoke(server);
        }
    }

    /** The listener DetailActivity registered on its player view. */
    static YouTubePlayerListener playerListener(DetailActivity detail) throws Exception {
        // YouTubePlayerView keeps its inner LegacyYouTubePlayerView in a private field, read here
        // by reflection.
        Field legacy = YouTubePlayerView.class.getDeclaredField("legacyTubePlayerView");
        legacy.setAccessible(true);
        LegacyYouTubePlayerView view = (LegacyYouTubePlayerView) legacy.get(detail.findViewById(R.id.youTubeView));
        for (YouTubePlayerListener l : view.getYouTubePlayer$core_release().getListeners()) {
            // Matching by name prefix also accepts nested or anonymous classes of DetailActivity,
            // such as DetailActivity$1.
            if (l.getClass().getName().startsWith(DetailActivity.class.getName())) return l;
        }
        throw new AssertionError("DetailActivity registered no player listener");
    }

    /** Makes the player ready with a recording player, as the library would. */
    static Player ready(DetailActivity detail) throws Exception {
        Player player = new Player();
        playerListener(detail).onReady(player);
        // Drops the calls made on ready, such as the initial load, so callers see only what
        // follows.
        player.calls.clear();
        return player;
    }

    static void ended(DetailActivity detail, Player player) throws Exception {
        playerListener(detail).onStateChange(player, PlayerConstants.PlayerState.ENDED);
    }

    /** Records what the app asks the player to do. */
    static final class Player implements YouTubePlayer {
        final List<String> calls = new ArrayList<>();

        /**
         * The start time prints as a float, hence entries like "load v1 0.0".
         */
        @Override public void loadVideo(String id, float start) { calls.add("load " + id + " " + start); }
        @Override public void cueVideo(String id, float start) { calls.add("cue " + id); }
        @Override public void play() { calls.add("play"); }
        @Override public void pause() { calls.add("pause"); }
        /**
         * Volume, rate and listener calls are accepted but not recorded.
         */
        @Override public void mute() { }
        @Override public void unMute() { }
        @Override public void setVolume(int volume) { }
        @Override public void seekTo(float time) { calls.add("seek " + time); }
        @Override public void setPlaybackRate(PlayerConstants.PlaybackRate rate) { }
        @Override public boolean addListener(YouTubePlayerListener listener) { return true; }
        @Override public boolean removeListener(YouTubePlayerListener listener) { return true; }
    }
}
