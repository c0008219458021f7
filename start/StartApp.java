/*
 * Runs the app's start-up end to end under Robolectric for manual inspection. It starts
 * ContentServer on a free loopback port, sets the api.base_url system property to it, launches the
 * launcher activity and waits for it to start another activity. It then builds that activity,
 * prints the featured titles and each category's video titles from the home views, and saves a PNG
 * of the splash and of home. The property is set before any activity is built, and the server is
 * stopped in finally whether or not a next screen appeared.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.adapter.VideoListAdapter;
import app.adapter.VideoPagerAdapter;
import app.model.VideoModel;
import quadatro.song.video.R;

/**
 * The app's start, as its users make it, with Robolectric as the host: starts the content server
 * stand-in with a catalogue (-Dcatalogue, default the sample), launches the launcher activity, lets
 * Splash run its delay and its sync, then prints what the home screen shows and writes a PNG of each
 * screen reached into target/screens. Run by start.sh; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the OS choose a free port; port() then reports the one chosen.
        ContentServer server = ContentServer.start(System.getProperty("catalogue", "stubs/server/sample-catalogue.json"), 0);
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.port() + "/api/v1/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The package manager's launch intent names the launcher activity, so the run starts
            // where a user's tap would.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // 600 ms of looper time lets delayed UI work, such as a 500 ms delayed show, run
            // before the splash is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            snap(screen, "1-splash");
            Intent next = null;
            // Polls for up to 20 s of wall time, advancing the looper 100 ms and sleeping 50 ms
            // each round, since the sync may finish on another thread and only then start the next
            // activity.
            for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(app).getNextStartedActivity();
            }
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            // The toast is printed first so that a failed sync's message appears before this
            // error.
            if (next == null) throw new AssertionError("Splash opened no next screen");
            // Robolectric records started intents but does not launch them, so the next activity
            // is built here from the recorded intent.
            Activity home = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            printHome(home);
            snap(home, "2-home");
        } finally {
            server.stop();
        }
    }

    static void printHome(Activity home) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        System.out.println("== Home screen");
        System.out.println("Featured:");
        if (pager.getAdapter() != null) {
            for (VideoModel video : ((VideoPagerAdapter) pager.getAdapter()).items) System.out.println("  " + video.youtube_title);
        }
        RecyclerView categories = home.findViewById(R.id.rvParcipate);
        // Only rows the RecyclerView has laid out are children, so categories below the 2400dp
        // screen height would not be printed.
        for (int i = 0; i < categories.getChildCount(); i++) {
            View row = categories.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.categoryId)).getText() + ":");
            // Each category row holds its own nested RecyclerView under the same id; searching
            // from the row finds that one, not the outer list.
            RecyclerView videos = row.findViewById(R.id.rvParcipate);
            if (videos.getAdapter() == null) continue;
            for (VideoModel video : ((VideoListAdapter) videos.getAdapter()).videos) System.out.println("  " + video.youtube_title);
        }
    }

    static void snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Width and height are kept at least 1 because createBitmap rejects a zero size, which a
        // view not yet laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new java.io.File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screens/" + name + ".png");
    }
}
