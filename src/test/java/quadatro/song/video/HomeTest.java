/*
 * Robolectric tests of MainActivity: the featured pager, category rows with their video cards and
 * see-all, the custom ad slots, the favourites button and every item of the settings sheet. Each
 * tap's started activity is read back with Rig.nextStarted and checked for its target or extras.
 */
package quadatro.song.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.adapter.CategoryListAdapter;
import app.adapter.VideoListAdapter;
import app.adapter.VideoPagerAdapter;
import app.model.CategoryModel;
import app.model.VideoModel;
import app.prefs.AdsConfig;
import app.ui.settings.SettingsFragment;

/** Jobs 3 to 7: the home screen's pager, categories, custom ads, favourites button and settings sheet. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The app's own store page, the expected target of both the rate-us and update items.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=quadatro.song.video";

    @After
    public void reset() {
        Rig.resetStatics();
    }

    static RecyclerView categoryList(MainActivity main) {
        return main.findViewById(R.id.rvParcipate);
    }

    @Test
    public void pagerShowsFeaturedVideosInOrderAndTappingAPageOpensIt() {
        Rig.category("c1", "Love", 1, true, false);
        Rig.category("c2", "Dance", 2, true, false);
        // The fourth argument is the featured position: a is 3, c is 1, d is 2, and b is not
        // featured. The pager order c, d, a therefore crosses categories.
        Rig.video("c1", "a", 1, 3, 0);
        Rig.video("c1", "b", 2, 0, 0);
        Rig.video("c2", "c", 1, 1, 0);
        Rig.video("c2", "d", 2, 2, 0);
        MainActivity main = Rig.home();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, main.findViewById(R.id.root_pager_view).getVisibility());
        assertEquals(List.of("c", "d", "a"), Rig.ids(((VideoPagerAdapter) pager.getAdapter()).items));
        // The dots indicator is bound to the same pager, one dot per featured video.
        assertEquals(3, ((WormDotsIndicator) main.findViewById(R.id.worm_dots_indicator)).getPager().getCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages are found by their title text instead of by child index.
            if ("Title d".contentEquals(((TextView) page.findViewById(R.id.pagerTitle)).getText())) page.performClick();
        }
        Rig.assertDetailOn(Rig.nextStarted(), "d", "c2");
    }

    @Test
    public void noFeaturedVideoHidesThePager() {
        Rig.categoryOf(2);
        assertEquals(View.GONE, Rig.home().findViewById(R.id.root_pager_view).getVisibility());
    }

    @Test
    public void categoryRowsOpenTheTappedVideoAndSeeAllOpensTheFirst() {
        Rig.categoryOf(3);
        View row = Rig.item(categoryList(Rig.home()), 0);
        assertEquals("Love", ((TextView) row.findViewById(R.id.categoryId)).getText().toString());
        // The third card of the first category opens v3, and see-all opens the category's first
        // video, v1.
        Rig.item(row.findViewById(R.id.rvParcipate), 2).findViewById(R.id.root_video).performClick();
        Rig.assertDetailOn(Rig.nextStarted(), "v3", "c1");
        row.findViewById(R.id.tvSeeAll).performClick();
        Rig.assertDetailOn(Rig.nextStarted(), "v1", "c1");
    }

    @Test
    public void homeListsActiveUndeletedCategoriesByPositionEachWithItsActiveVideosByPosition() {
        Rig.category("c3", "Third", 3, true, false);
        Rig.category("c1", "First", 1, true, false);
        // Inactive or deleted categories, and the inactive or deleted videos inserted below, must
        // be left out. Insertion out of order checks the sort by position.
        Rig.category("off", "Inactive", 0, false, false);
        Rig.category("gone", "Deleted", 2, true, true);
        Rig.video("c1", "v3", 3, 0, 0);
        Rig.video("c1", "v1", 1, 0, 0);
        Rig.video("c1", "v2", 2, 0, 0);
        Rig.dao().insertVideo(new VideoModel("c1", "off", "t", "t", "t", false, false, false, 0, 0, false, 0));
        Rig.dao().insertVideo(new VideoModel("c1", "gone", "t", "t", "t", true, false, true, 0, 0, false, 0));
        Rig.video("c3", "w1", 1, 0, 0);
        RecyclerView list = categoryList(Rig.home());
        List<String> titles = new ArrayList<>();
        for (CategoryModel c : ((CategoryListAdapter) list.getAdapter()).categories) titles.add(c.title);
        assertEquals(List.of("First", "Third"), titles);
        RecyclerView videos = Rig.item(list, 0).findViewById(R.id.rvParcipate);
        assertEquals(List.of("v1", "v2", "v3"), Rig.ids(((VideoListAdapter) videos.getAdapter()).videos));
    }

    @Test
    public void seeAllKeepsToItsOwnCategoryAfterScrollingAndAfterRotating() {
        // Eight categories give the list enough height for 1500 px scrolls to recycle rows.
        // See-all must then follow each row's own category.
        for (int c = 1; c <= 8; c++) {
            Rig.category("c" + c, "Category " + c, c, true, false);
            Rig.video("c" + c, "c" + c + "v1", 1, 0, 0);
            Rig.video("c" + c, "c" + c + "v2", 2, 0, 0);
        }
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Rig.scroll(categoryList(home.get()), 1500);
        Rig.scroll(categoryList(home.get()), -1500);
        for (int i = 0; i < 3; i++) {
            Rig.item(categoryList(home.get()), i).findViewById(R.id.tvSeeAll).performClick();
            Rig.assertDetailOn(Rig.nextStarted(), "c" + (i + 1) + "v1", "c" + (i + 1));
        }
        Rig.scroll(categoryList(home.get()), 1500);
        // recreate rebuilds the activity as a rotation would, and the eighth row must still open
        // c8.
        home.recreate();
        Rig.item(categoryList(home.get()), 7).findViewById(R.id.tvSeeAll).performClick();
        Rig.assertDetailOn(Rig.nextStarted(), "c8v1", "c8");
    }

    @Test
    public void customAdIconShowsAndOpensTheBannerLink() {
        AdsConfig.displayCustomAds = "1";
        AdsConfig.bannerLink = "https://ads.example/banner";
        View icon = Rig.home().findViewById(R.id.ivAd);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        Rig.assertOpens(Rig.nextStarted(), "https://ads.example/banner");
    }

    @Test
    public void everyFifthHomeCardShowsTheListAdWhichOpensTheCardListLink() {
        AdsConfig.displayCustomAds = "1";
        AdsConfig.cardListLink = "https://ads.example/card-list";
        Rig.categoryOf(10);
        RecyclerView videos = Rig.item(categoryList(Rig.home()), 0).findViewById(R.id.rvParcipate);
        for (int i = 0; i < 10; i++) {
            // Of ten cards, indexes 4 and 9, every fifth, carry the list ad.
            int expected = i == 4 || i == 9 ? View.VISIBLE : View.GONE;
            assertEquals("card " + i, expected, Rig.item(videos, i).findViewById(R.id.cvAd).getVisibility());
        }
        Rig.item(videos, 4).findViewById(R.id.cvAd).performClick();
        Rig.assertOpens(Rig.nextStarted(), "https://ads.example/card-list");
    }

    @Test
    public void favouritesButtonOpensTheDetailScreenOnTheFavourites() {
        Rig.tap(Rig.home().findViewById(R.id.favourite));
        Intent intent = Rig.nextStarted();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("favourite", false));
    }

    @Test
    public void eachSettingsItemOpensItsTargetAndClosesTheSheet() {
        MainActivity main = Rig.home();
        // Each settings item mapped to what it should start: a URL opened with ACTION_VIEW, or the
        // "share" or "favourites" marker checked separately below.
        Map<Integer, String> targets = Map.of(R.id.privacy, "https://privacy.example/app-privacy",
                R.id.more_app, "https://play.google.com/store/apps/developer?id=Quadatro",
                R.id.rate_us, STORE, R.id.update, STORE, R.id.share, "share", R.id.favourite, "favourites");
        for (Map.Entry<Integer, String> target : targets.entrySet()) {
            // The sheet is reopened for every item because each click dismisses it.
            Rig.tap(main.findViewById(R.id.menu));
            Rig.idle();
            Fragment sheet = main.getSupportFragmentManager().getFragments().get(0);
            assertTrue(sheet instanceof SettingsFragment);
            sheet.requireView().findViewById(target.getKey()).performClick();
            Rig.idle();
            Intent opened = Rig.nextStarted();
            if (target.getValue().equals("share")) {
                Rig.assertSharesApp(opened);
            } else if (target.getValue().equals("favourites")) {
                assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
                assertTrue(opened.getBooleanExtra("favourite", false));
            } else {
                Rig.assertOpens(opened, target.getValue());
            }
            // An empty fragment list shows the sheet dismissed itself; the target value is the
            // failure message.
            assertTrue(target.getValue(), main.getSupportFragmentManager().getFragments().isEmpty());
        }
    }
}
