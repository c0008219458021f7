/*
 * Plays a list of videos in an embedded YouTube player. The list is either the favourites read
 * from the video_list table or the videos of one category named by the launching intent. onCreate
 * fills videoList and the adapter, then the player's onReady callback plays currentVideoId. Each
 * ENDED state moves currentVideoIndex forward, wrapping to the first video after the last, and
 * playVideo keeps that index matched to the id. IronSource interstitial and banner ads run
 * alongside. showAdLoading blocks touches and back presses until hideAdLoading clears adVisible,
 * and a closed interstitial restarts the current video from zero while the screen is in the
 * foreground.
 */
package quadatro.song.video;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.core.DetailBackClickListener;
import app.core.DetailCheckRunnable;
import app.core.DetailDelayedRunnable;
import app.core.DetailOrientationListener;
import app.core.DetailRefreshRunnable;
import app.core.DetailReloadRunnable;
import app.core.DetailRetryRunnable;
import app.core.DetailSyncRunnable;
import app.core.DetailUpdateRunnable;
import app.adapter.VideoAdapter;
import app.ui.callbacks.ClickCallback;
import app.ui.callbacks.IndexCallback;
import app.db.DbHelper;
import app.db.VideoDao;
import app.ui.decoration.GridSpacingItemDecoration;
import app.model.VideoModel;
import app.prefs.AdsConfig;

/**
 * The activity is handed to VideoAdapter so the adapter can reach onIndexSelected and onAction.
 * onCreate also registers it with IronSource as the interstitial and impression-data listener.
 */
public final class DetailActivity extends AppCompatActivity implements ClickCallback, IndexCallback, InterstitialListener,
        ImpressionDataListener {
    public static final int DEFAULT_INDEX = 0;
    private static final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";

    /**
     * Stays null until the player view's onReady callback assigns it; onInterstitialAdClosed
     * checks for null before using it.
     */
    public YouTubePlayer youTubePlayer;
    /**
     * Starts as the intent's video_id. The favourites branch replaces it with the first favourite,
     * and playVideo overwrites it with each video it starts.
     */
    public String currentVideoId = "";
    /**
     * Last playback position reported by onCurrentSecond, in seconds; the rewind and forward
     * buttons seek relative to it.
     */
    public float currentSecond;
    public String categoryId = "";
    public VideoAdapter detailAdapter;
    /**
     * Chooses where videoList comes from: the favourites query when true, the category lookup when
     * false.
     */
    public boolean isFavourite;
    /**
     * Built during field initialisation with this activity. Its context is reused below for
     * DbHelper and for error toasts.
     */
    public final VideoDao database = new VideoDao(this);
    public ArrayList<VideoModel> videoList = new ArrayList<>();
    /**
     * Index in videoList of the playing video. It is left unchanged when playVideo gets an id that
     * is not in the list.
     */
    public int currentVideoIndex = DEFAULT_INDEX;
    /**
     * Replaced on every onResume that loads a banner; the previous one is destroyed first.
     */
    public IronSourceBannerLayout bannerLayout;
    /**
     * True between onStart and onStop, so a closed interstitial only restarts playback while the
     * screen is visible.
     */
    public boolean inForeground;
    /**
     * Set by showAdLoading and cleared by hideAdLoading; onBackPressed ignores back presses while
     * it is true.
     */
    public boolean adVisible;

    /**
     * Starts the video from 0 seconds, then finds its index by a linear scan that stops at the
     * first match. For a list with ids a, b, c, calling playVideo("c") sets currentVideoIndex to
     * 2.
     */
    public final void playVideo(String videoId) {
        currentVideoId = videoId;
        youTubePlayer.loadVideo(videoId, 0f);
        youTubePlayer.play();
        for (int i = 0; i < videoList.size(); i++) {
            if (Objects.equals(videoList.get(i).youtube_video_id, videoId)) {
                currentVideoIndex = i;
                break;
            }
        }
    }

    @Override
    public void onIndexSelected(int position) {
        // The configured click position is parsed on each call, and a non-numeric value makes
        // parseInt throw. If interstitialAdClick is "3", only selecting position 3 resets
        // clickCount and may load an ad; other positions do nothing here.
        if (Integer.parseInt(AdsConfig.interstitialAdClick) == position) {
            AdsConfig.clickCount = 0;
            // Either provider flag being "1" is enough to load an IronSource interstitial.
            if ("1".equals(AdsConfig.adsData.interstitialAdGoogle)
                    || "1".equals(AdsConfig.adsData.interstitialAdFb)) {
                // The loading overlay goes up before the load starts, so touches and back presses
                // are blocked while the ad is fetched.
                showAdLoading();
                IronSource.loadInterstitial();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While an ad or its loading overlay is up, back presses are swallowed.
        if (!adVisible) super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Listeners and the user id are set before IronSource.init, so the SDK has them in place
        // from the start.
        String advertisingId = IronSource.getAdvertiserId(this);
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setInterstitialListener(this);
        IronSource.addImpressionDataListener(this);
        IronSource.setUserId(advertisingId);
        IronSource.init(this, APP_KEY);
        IronSource.shouldTrackNetworkState(this, true);
        RecyclerView recyclerView =
                (RecyclerView) findViewById(R.id.detailListVideo);
        // The dimension is converted to whole pixels and used as the spacing between list rows.
        int spacing = (int) getResources().getDimension(R.dimen._10sdp);
        recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(this, spacing, 1)
        );
        // An interstitial is requested as soon as the screen opens, when either ad flag is "1".
        if ("1".equals(AdsConfig.adsData.interstitialAdGoogle)
                || "1".equals(AdsConfig.adsData.interstitialAdFb)) {
            showAdLoading();
            IronSource.loadInterstitial();
        }
        // Because onDoubleClick is empty, a lone tap does nothing. Only a tap within 300 ms of the
        // previous tap rewinds; see ThrottledClickListener.
        findViewById(R.id.viewRewind).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The 10-second step is taken from currentSecond, the position last reported
                // through onCurrentSecond, not from a stored target. Repeated taps add up only as fast
                // as the player reports.
                currentSecond -= 10;
                youTubePlayer.seekTo(currentSecond);
            }

            @Override
            public void onDoubleClick(View view) {}
        });
        findViewById(R.id.viewForward).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Same two-tap rule as rewind. From a reported 42.5 s, the seek goes to 52.5 s.
                currentSecond += 10;
                youTubePlayer.seekTo(currentSecond);
            }

            @Override
            public void onDoubleClick(View view) {}
        });

        if (getIntent() != null) {
            // String.valueOf turns a missing extra into the text "null", so currentVideoId and
            // categoryId are never null.
            currentVideoId = String.valueOf(getIntent().getStringExtra("video_id"));
            categoryId = String.valueOf(getIntent().getStringExtra("categoryId"));
            // Defaults to the category list when the flag is absent.
            isFavourite = getIntent().getBooleanExtra("favourite", false);

            if (isFavourite) {
                ((TextView) findViewById(R.id.tvtitle)).setText("Favorite List");
                SQLiteOpenHelper helper = DbHelper.Companion.getInstance(database.context);
                SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                Cursor cursor = null;
                ArrayList<VideoModel> favourites;
                try {
                    // Matches rows whose is_fav_flag holds either the integer 1 or the text
                    // "true", with the highest is_fav_position first.
                    String query = String.format("SELECT * FROM %s WHERE (%s = 1) OR (%s = \"true\") ORDER BY %s DESC",
                            "video_list", "is_fav_flag", "is_fav_flag", "is_fav_position");
                    cursor = readableDatabase.rawQuery(query, null);
                    favourites = new ArrayList<>();
                    // An empty result skips the loop and leaves favourites empty, which leads to
                    // the no-data view below.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String categories = cursor.getString(cursor.getColumnIndex("categories"));
                            String youtubeVideoId = cursor.getString(cursor.getColumnIndex("youtube_video_id"));
                            String title = cursor.getString(cursor.getColumnIndex("title"));
                            String youtubeTitle = cursor.getString(cursor.getColumnIndex("youtube_title"));
                            String youtubeThumb = cursor.getString(cursor.getColumnIndex("youtube_default_thumb"));
                            boolean isActive = cursor.getInt(cursor.getColumnIndex("is_active")) == 1;
                            boolean isFeatured = cursor.getInt(cursor.getColumnIndex("is_featured")) == 1;
                            boolean isDeleted = cursor.getInt(cursor.getColumnIndex("is_deleted")) == 1;
                            int position = cursor.getInt(cursor.getColumnIndex("position"));
                            int featuredPosition = cursor.getInt(cursor.getColumnIndex("featured_position"));
                            // Accepts the same two stored forms of the flag as the query's WHERE
                            // clause.
                            boolean isFavFlag = cursor.getInt(cursor.getColumnIndex("is_fav_flag")) == 1
                                    || "true".equals(cursor.getString(cursor.getColumnIndex("is_fav_flag")));
                            int favPosition = cursor.getInt(cursor.getColumnIndex("is_fav_position"));
                            favourites.add(new VideoModel(categories, youtubeVideoId, title, youtubeTitle,
                                    youtubeThumb, isActive, isFeatured, isDeleted, position, featuredPosition,
                                    isFavFlag, favPosition));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    // After any failure while reading, the screen falls back to an empty
                    // favourites list rather than a partial one.
                    Log.e("TAG", "Exception: " + e.getMessage());
                    Toast.makeText(database.context, "Operation failed", Toast.LENGTH_SHORT).show();
                    favourites = new ArrayList<>();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // The database is closed in finally, on success and on failure alike.
                    readableDatabase.close();
                }
                // When the list is not empty, the first favourite becomes the video to play and
                // the adapter is told to highlight position 0.
                videoList = favourites;
                if (videoList.size() != 0) {
                    currentVideoId = videoList.get(0).youtube_video_id;
                    ((RecyclerView) findViewById(R.id.detailListVideo)).setLayoutManager(
                            new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    // The last argument is the highlighted row, here the first favourite.
                    detailAdapter = new VideoAdapter(
                            this,
                            videoList,
                            isFavourite,
                            this,
                            this, 0
                    );
                    ((RecyclerView) findViewById(R.id.detailListVideo)).setAdapter(getDetailAdapter());
                    ((TextView) findViewById(R.id.tvNodata)).setVisibility(View.GONE);
                    ((RelativeLayout) findViewById(R.id.rlYoutubeView)).setVisibility(View.VISIBLE);
                    ((RecyclerView) findViewById(R.id.detailListVideo)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) findViewById(R.id.tvNodata)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) findViewById(R.id.rlYoutubeView)).setVisibility(View.GONE);
                    ((RecyclerView) findViewById(R.id.detailListVideo)).setVisibility(View.GONE);
                }
            } else {
                // Category branch: looks up the category's title, then loads its videos through
                // VideoDao.
                TextView titleView = (TextView) findViewById(R.id.tvtitle);
                SQLiteOpenHelper helper = DbHelper.Companion.getInstance(database.context);
                SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                String categoryTitle = "";
                Cursor cursor = null;
                try {
                    String query = String.format("SELECT * FROM %s WHERE %s=?",
                            "category_list", "category_id");
                    // categoryId is bound as a query argument rather than formatted into the SQL
                    // text.
                    cursor = readableDatabase.rawQuery(query, new String[]{categoryId});
                    // Only the first matching row is read. With no match the title stays empty,
                    // and a failure also leaves it empty after a toast.
                    if (cursor != null && cursor.moveToFirst()) {
                        categoryTitle = cursor.getString(cursor.getColumnIndex("title"));
                    }
                } catch (Exception e) {
                    Log.e("TAG", "Exception: " + e.getMessage());
                    Toast.makeText(database.context, "Operation failed", Toast.LENGTH_SHORT).show();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    readableDatabase.close();
                }
                titleView.setText(categoryTitle);
                videoList = database.getVideosByCategory(categoryId);
                // Finds the intent's video in the category list; if it is absent,
                // currentVideoIndex stays at DEFAULT_INDEX (0).
                for (int i = 0; i < videoList.size(); i++) {
                    if (Objects.equals(videoList.get(i).youtube_video_id, currentVideoId)) {
                        currentVideoIndex = i;
                        break;
                    }
                }
                ((RecyclerView) findViewById(R.id.detailListVideo)).setLayoutManager(
                        new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                // Highlights the row of the video that will start playing.
                detailAdapter = new VideoAdapter(
                        this,
                        videoList,
                        isFavourite,
                        this,
                        this,
                        currentVideoIndex
                );
                ((RecyclerView) findViewById(R.id.detailListVideo)).setAdapter(getDetailAdapter());
            }

            // The player listener is attached in both branches, after videoList and currentVideoId
            // are settled, so onReady plays the chosen video.
            YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.youTubeView);
            AbstractYouTubePlayerListener playerListener = new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // Playback cannot start before this point, because youTubePlayer is null until
                    // the player reports ready.
                    DetailActivity.this.youTubePlayer = youTubePlayer;
                    playVideo(currentVideoId);
                    // The full-screen listener is added only once the player is ready.
                    DetailOrientationListener fullScreenListener =
                            new DetailOrientationListener(DetailActivity.this);
                    ((YouTubePlayerView) findViewById(R.id.youTubeView))
                            .addFullScreenListener(fullScreenListener);
                }

                @Override
                public void onStateChange(
                        YouTubePlayer youTubePlayer,
                        PlayerConstants.PlayerState state
                ) {
                    Log.d(
                            "TAG",
                            "onStateChange: " + state
                    );
                    // Compares the state's name as text. On ENDED it moves to the next video,
                    // wrapping round: with 5 videos, index 4 becomes 5, which is not less than 5,
                    // so it resets to 0.
                    if (state.toString().equals("ENDED")) {
                        if (++currentVideoIndex >= videoList.size()) {
                            currentVideoIndex = 0;
                        }
                        // The adapter's highlight is moved before the next video starts, keeping
                        // the list in step with playback.
                        VideoAdapter adapter = getDetailAdapter();
                        adapter.selectedPosition = currentVideoIndex;
                        adapter.notifyDataSetChanged();
                        playVideo(videoList.get(currentVideoIndex).youtube_video_id);
                    }
                }

                @Override
                public void onCurrentSecond(
                        YouTubePlayer youTubePlayer,
                        float second
                ) {
                    // Updated as the player reports progress; rewind and forward read this value.
                    currentSecond = second;
                }
            };
            youTubeView.addYouTubePlayerListener(playerListener);
        }
        // The back button's handling lives in DetailBackClickListener, which receives this
        // activity.
        findViewById(R.id.back).setOnClickListener(new DetailBackClickListener(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // IronSource is told about each resume and pause of the activity through its onResume and
        // onPause calls.
        IronSource.onResume(this);
        // The banner created on an earlier resume is destroyed before loadBannerAd creates a new
        // one.
        if (bannerLayout != null) IronSource.destroyBanner(bannerLayout);
        // When neither banner flag is "1", the banner container is hidden instead of loading a
        // banner.
        if ("1".equals(AdsConfig.adsData.bannerAdGoogle) || "1".equals(AdsConfig.adsData.bannerAdFb)) {
            loadBannerAd();
        } else {
            ((LinearLayout) findViewById(R.id.lladView)).setVisibility(View.GONE);
        }
    }


    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches, and adVisible makes onBackPressed ignore
     * back presses, until hideAdLoading runs.
     */
    public final void showAdLoading() {
        findViewById(R.id.adbg).setVisibility(View.VISIBLE);
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
        adVisible = true;
    }

    /**
     * Undoes each step of showAdLoading: hides the overlay and progress bar, restores touch input
     * and clears adVisible.
     */
    public final void hideAdLoading() {
        findViewById(R.id.adbg).setVisibility(View.GONE);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        adVisible = false;
    }

    /**
     * Switches to the same empty state used when there are no favourites: no-data text shown,
     * player and list hidden.
     */
    @Override
    public void onAction() {
        ((TextView) findViewById(R.id.tvNodata)).setVisibility(View.VISIBLE);
        ((RelativeLayout) findViewById(R.id.rlYoutubeView)).setVisibility(View.GONE);
        ((RecyclerView) findViewById(R.id.detailListVideo)).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((YouTubePlayerView) findViewById(R.id.youTubeView)).release();
        IronSource.removeImpressionDataListener(this);
    }

    /**
     * May return null if no adapter was created, as in the favourites branch with an empty list.
     */
    public final VideoAdapter getDetailAdapter() {
        return detailAdapter;
    }

    /**
     * Sorts taps by the gap since the previous tap. lastClickTime starts at 0, so the first tap
     * always goes to onDoubleClick. A tap at 1000 ms after one at 800 ms has a gap of 200 and goes
     * to onSingleClick.
     */
    public abstract static class ThrottledClickListener implements View.OnClickListener {
        public long lastClickTime;

        public abstract void onSingleClick(View view);

        public abstract void onDoubleClick(View view);

        @Override
        public void onClick(View view) {
            long clickTime = System.currentTimeMillis();
            // taps closer than 300 ms apart go to onSingleClick
            if (clickTime - lastClickTime < 300L) {
                onSingleClick(view);
            } else {
                onDoubleClick(view);
            }
            // Updated on every tap. In three quick taps, the second and third each count as
            // onSingleClick.
            lastClickTime = clickTime;
        }
    }

    // IS Code
    @Override
    public void onImpressionSuccess(ImpressionData impressionData) {
        // IronSource callbacks pass their UI work to a runnable run through runOnUiThread.
        runOnUiThread(new DetailSyncRunnable(this));
        Log.d("DetailActivity", "onImpressionSuccess " + impressionData);
    }

    @Override
    public void onInterstitialAdReady() {
        Log.d("DetailActivity", "onInterstitialAdReady");
        // The UI runnable is posted first, then the interstitial is shown if the SDK reports it
        // ready.
        runOnUiThread(new DetailCheckRunnable(this));

        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        // Load failures only post DetailRetryRunnable and log; no new load is requested in this
        // method.
        runOnUiThread(new DetailRetryRunnable(this));
        Log.d("DetailActivity", "onInterstitialAdLoadFailed " + ironSourceError);

    }

    @Override
    public void onInterstitialAdOpened() {
        runOnUiThread(new DetailReloadRunnable(this));
        Log.d("DetailActivity", "onInterstitialAdOpened");

    }

    @Override
    public void onInterstitialAdClosed() {
        runOnUiThread(new DetailDelayedRunnable(this));
        Log.d("DetailActivity", "onInterstitialAdClosed");
        // Playback restarts from 0 seconds only while the activity is in the foreground and the
        // player is ready.
        if (inForeground && youTubePlayer != null) {
            youTubePlayer.loadVideo(currentVideoId, 0f);
            youTubePlayer.play();
        }
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        runOnUiThread(new DetailRefreshRunnable(this));
        Log.d("DetailActivity", "onInterstitialAdShowSucceeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        runOnUiThread(new DetailUpdateRunnable(this));
        Log.d("DetailActivity", "onInterstitialAdShowFailed " + ironSourceError);
    }

    @Override
    public void onInterstitialAdClicked() {
        Log.d("DetailActivity", "onInterstitialAdClicked");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pause is passed on to IronSource, to match IronSource.onResume in onResume.
        IronSource.onPause(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here and cleared in onStop; onInterstitialAdClosed reads it.
        this.inForeground = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.inForeground = false;
    }

    /**
     * Initialises IronSource for the banner unit on each call. It then creates a standard-size
     * banner, puts it at index 0 of banner_footer at full width, attaches the listener and starts
     * loading.
     */
    public final void loadBannerAd() {
        //initializing the SDK with BANNER
        IronSource.init(this, APP_KEY, IronSource.AD_UNIT.BANNER);
        //creating banner instance
        final FrameLayout bannerFooter = (FrameLayout) findViewById(R.id.banner_footer);
        // The new banner is stored in bannerLayout so the next onResume can destroy it.
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        bannerFooter.addView(
                bannerLayout, 0, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        //setting banner listeners
        bannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                Log.d("DetailActivity", "onBannerAdLoaded");
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                ((LinearLayout) findViewById(R.id.lladView)).setVisibility(View.GONE);
                Log.d("DetailActivity", "onBannerAdLoadFailed " + error);
                // On a failed load the container is hidden, and the footer's views are removed on
                // the UI thread.
                runOnUiThread(() -> bannerFooter.removeAllViews());
            }

            @Override
            public void onBannerAdClicked() {
                Log.d("DetailActivity", "onBannerAdClicked");
            }

            @Override
            public void onBannerAdScreenPresented() {
                Log.d("DetailActivity", "onBannerAdScreenPresented");
            }

            @Override
            public void onBannerAdScreenDismissed() {
                Log.d("DetailActivity", "onBannerAdScreenDismissed");
            }

            @Override
            public void onBannerAdLeftApplication() {
                Log.d("DetailActivity", "onBannerAdLeftApplication");
            }
        });
        // Loading starts only after the listener is attached, so a failure reaches
        // onBannerAdLoadFailed.
        IronSource.loadBanner(bannerLayout);
    }
}
