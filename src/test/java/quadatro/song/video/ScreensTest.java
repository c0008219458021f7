package quadatro.song.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.DbHelper;
import app.db.VideoDao;
import app.model.CategoryModel;
import app.model.VideoModel;

/** Opens each screen through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static void store() {
        VideoDao dao = new VideoDao(RuntimeEnvironment.getApplication());
        dao.insertCategory(new CategoryModel("c1", "Love", 1, true, false));
        dao.insertVideo(new VideoModel("c1", "vid00000001", "t1", "First song", "thumb1", true, true, false, 1, 1, false, 0));
        dao.insertVideo(new VideoModel("c1", "vid00000002", "t2", "Second song", "thumb2", true, false, false, 2, 0, true, 3));
    }

    @After
    public void closeDatabase() {
        DbHelper.instance = null;
    }

    @Test
    public void splashShowsArtAndIndicator() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNotNull(splash.findViewById(R.id.gifImage));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.avi).getVisibility());
    }

    @Test
    public void homeListsFeaturedAndCategories() {
        store();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rvParcipate)).getAdapter().getItemCount());
        main.findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.privacy));
    }

    @Test
    public void detailListsTheCategory() {
        store();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("video_id", "vid00000002").putExtra("categoryId", "c1");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Love", ((TextView) detail.findViewById(R.id.tvtitle)).getText().toString());
        assertEquals(2, detail.getDetailAdapter().getItemCount());
        assertEquals(1, detail.getDetailAdapter().selectedPosition);
    }

    @Test
    public void detailListsFavourites() {
        store();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("favourite", true);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals(1, detail.videoList.size());
        assertEquals("vid00000002", detail.currentVideoId);
    }
}
