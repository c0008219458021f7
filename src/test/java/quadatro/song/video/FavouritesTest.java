/*
 * Robolectric tests of the heart and share buttons on DetailActivity rows, and of favourites mode,
 * checked both on screen and in the video_list table. storedFavourites reads favourite rows
 * straight from the database as "id|position" in insertion order. Each test therefore sees what
 * the heart wrote, not only what the adapter shows.
 */
package quadatro.song.video;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the heart on a detail row, favourites mode, and sharing from a row. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @After
    public void reset() {
        Rig.resetStatics();
    }

    static void tap(DetailActivity detail, int position, int view) {
        Rig.tap(Rig.item(detail.findViewById(R.id.detailListVideo), position).findViewById(view));
    }

    static List<String> storedFavourites() {
        return Rig.rows("SELECT youtube_video_id, is_fav_position FROM video_list WHERE is_fav_flag = 1 ORDER BY id");
    }

    @Test
    public void heartStoresTheFavouriteWithTheRunningPositionAndFavouritesModeListsIt() {
        Rig.categoryOf(3);
        tap(Rig.detail("v1", "c1"), 1, R.id.favourite);
        // Favouriting v2 stores favourite position 1 on its row and also in the is_fav_position
        // preference.
        assertEquals(List.of("v2|1"), storedFavourites());
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("quadatro_song", Context.MODE_PRIVATE)
                .getInt("is_fav_position", 0));
        assertEquals(List.of("v2"), Rig.ids(Rig.favourites().videoList));
    }

    @Test
    public void favouritesModeListsNewestFirstAfterAnUnfavourite() {
        Rig.categoryOf(3);
        DetailActivity detail = Rig.detail("v1", "c1");
        tap(detail, 0, R.id.favourite);
        tap(detail, 1, R.id.favourite);
        // The second tap on row 0 unfavourites v1. Favourites mode lists newest first, so v3,
        // favourited last, comes before v2.
        tap(detail, 0, R.id.favourite);
        tap(detail, 2, R.id.favourite);
        assertEquals(List.of("v3", "v2"), Rig.ids(Rig.favourites().videoList));
    }

    @Test
    public void unfavouritingInFavouritesModeDropsTheRowAndTheLastOneLeavesTheNoDataText() {
        Rig.category("c1", "Love", 1, true, false);
        // The last argument is the favourite position, so both videos start as favourites with v2
        // the newer.
        Rig.video("c1", "v1", 1, 0, 1);
        Rig.video("c1", "v2", 2, 0, 2);
        DetailActivity favourites = Rig.favourites();
        // Newest first, row 0 is v2. Unfavouriting it in this mode removes the row from the
        // adapter at once.
        tap(favourites, 0, R.id.favourite);
        assertEquals(List.of("v1"), Rig.ids(favourites.getDetailAdapter().videos));
        assertEquals(List.of("v1|1"), storedFavourites());
        assertEquals(View.GONE, favourites.findViewById(R.id.tvNodata).getVisibility());
        tap(favourites, 0, R.id.favourite);
        assertEquals(List.of(), storedFavourites());
        // Dropping the last favourite shows the no-data text and hides both the player area and
        // the list.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.tvNodata).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.rlYoutubeView).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.detailListVideo).getVisibility());
    }

    @Test
    public void endOfTheLastRowAfterAnEarlierRowWasDroppedLoopsToTheFirst() throws Exception {
        Rig.category("c1", "Love", 1, true, false);
        for (int i = 1; i <= 3; i++) Rig.video("c1", "v" + i, i, 0, i);
        DetailActivity favourites = Rig.favourites();
        Rig.Player player = Rig.ready(favourites);
        // Newest first, the rows are v3, v2, v1. Row 2 plays v1, then dropping v3 leaves v2, v1,
        // so v1 is now last. Its end must wrap to v2, which needs the playing index to follow the
        // removal.
        tap(favourites, 2, R.id.root_video1);
        tap(favourites, 0, R.id.favourite);
        player.calls.clear();
        Rig.ended(favourites, player);
        assertEquals(List.of("load v2 0.0", "play"), player.calls);
    }

    @Test
    public void shareOnARowSharesTheApp() {
        Rig.categoryOf(1);
        // Sharing from a row sends the app invitation, not the video.
        tap(Rig.detail("v1", "c1"), 0, R.id.share);
        Rig.assertSharesApp(Rig.nextStarted());
    }
}
