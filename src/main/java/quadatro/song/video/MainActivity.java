/*
 * Builds the home screen: it reads featured videos and active categories from the local SQLite
 * database into a swipeable pager and a vertical list, and wires the header buttons and an
 * optional custom ad image. It also drives IronSource ads. Each interstitial callback is posted to
 * a helper runnable on the UI thread, and the footer banner is rebuilt on every resume.
 * showAdLoading and hideAdLoading share the isProgressShown flag with onBackPressed, so while the
 * loading overlay is up the window takes no touches and Back does nothing. The two queries run one
 * after the other, and each opens and closes its own readable database handle.
 */
package quadatro.song.video;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.adapter.CategoryListAdapter;
import app.adapter.VideoPagerAdapter;
import app.core.MainCheckRunnable;
import app.core.MainLoadRunnable;
import app.core.MainNextRunnable;
import app.core.MainOpenLinkClickListener;
import app.core.MainPollRunnable;
import app.core.MainShowFragmentClickListener;
import app.core.MainShowRunnable;
import app.core.MainSyncRunnable;
import app.core.MainToDetailClickListener;
import app.core.MainUpdateRunnable;
import app.db.DbHelper;
import app.db.VideoDao;
import app.model.CategoryModel;
import app.model.VideoModel;
import app.prefs.AdsConfig;

public final class MainActivity extends AppCompatActivity implements ImpressionDataListener, InterstitialListener {

    /**
     * True from showAdLoading until hideAdLoading; onBackPressed reads it to ignore Back while the
     * overlay covers the screen.
     */
    public boolean isProgressShown;
    /**
     * Null until the first onResume creates a banner; every later resume destroys the previous
     * banner before loadBannerAd assigns a new one.
     */
    public IronSourceBannerLayout bannerLayout;
    public static final int ZERO = 0;
    /**
     * Replaced as a whole by the category query in onCreate; it stays an empty list when the query
     * fails or returns no rows.
     */
    public ArrayList<CategoryModel> categories = new ArrayList<>();
    /**
     * Replaced as a whole by the featured-video query in onCreate; it stays empty on failure or
     * when no rows match.
     */
    public ArrayList<VideoModel> videos = new ArrayList<>();
    /**
     * Used in this class only for its context, which goes to the database helper and to the
     * failure toasts.
     */
    public final VideoDao dbManager = new VideoDao(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // Only the exact string "1" makes the image visible, and Objects.equals keeps a null
        // setting from throwing. The image is still loaded and made clickable below even when it
        // stays hidden.
        if (Objects.equals(AdsConfig.displayCustomAds,"1"))
            ((ImageView)findViewById(R.id.ivAd)).setVisibility(View.VISIBLE);

        Glide.with(this).load(AdsConfig.bannerImg).into((ImageView)findViewById(R.id.ivAd));
        ((ImageView)(findViewById(R.id.ivAd))) .setOnClickListener(new MainOpenLinkClickListener(this));


        String id = IronSource.getAdvertiserId(this);

        // The listeners and user id are set before init and before loadInterstitial below, so
        // callbacks from the first load reach this activity.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setInterstitialListener(this);
        IronSource.addImpressionDataListener(this);
        IronSource.setUserId(id);
        IronSource.init(this,"YOUR_IRONSOURCE_APP_KEY");
        IronSource.shouldTrackNetworkState(this,true);

        // Either network flag set to "1" starts an interstitial load. The overlay goes up first,
        // so touch and Back stay blocked until hideAdLoading is called.
        if (Objects.equals(AdsConfig.adsData.interstitialAdGoogle, "1") || Objects.equals(AdsConfig.adsData.interstitialAdFb, "1")) {
            showAdLoading();
            IronSource.loadInterstitial();
        }

        ((ImageView) findViewById(R.id.favourite)).setOnClickListener(new MainToDetailClickListener(this));

        // Featured videos for the pager; an empty list on failure
        SQLiteOpenHelper videoHelper = DbHelper.Companion.getInstance(dbManager.context);
        SQLiteDatabase videoDatabase = videoHelper.getReadableDatabase();
        Cursor videoCursor = null;
        ArrayList<VideoModel> featuredVideos;
        try {
            // The query matches featured rows stored either as integer 1 or as text "true". For
            // example, it expands to SELECT * FROM video_list WHERE (is_featured = 1) OR
            // (is_featured = "true") ORDER BY featured_position.
            String query = String.format("SELECT * FROM %s WHERE (%s = 1) OR (%s = \"true\") ORDER BY %s",
                    "video_list", "is_featured", "is_featured", "featured_position");
            videoCursor = videoDatabase.rawQuery(query, null);
            featuredVideos = new ArrayList<>();
            // moveToFirst returns false for an empty result, so the loop is skipped and the pager
            // list stays empty.
            if (videoCursor != null && videoCursor.moveToFirst()) {
                do {
                    String videoCategories = videoCursor.getString(videoCursor.getColumnIndex("categories"));
                    String youtubeVideoId = videoCursor.getString(videoCursor.getColumnIndex("youtube_video_id"));
                    String title = videoCursor.getString(videoCursor.getColumnIndex("title"));
                    String youtubeTitle = videoCursor.getString(videoCursor.getColumnIndex("youtube_title"));
                    String youtubeThumb = videoCursor.getString(videoCursor.getColumnIndex("youtube_default_thumb"));
                    boolean isActive = videoCursor.getInt(videoCursor.getColumnIndex("is_active")) == 1;
                    // A row stored as text "true" reads as 0 through getInt, so the string
                    // comparison is what marks that row as featured.
                    boolean isFeatured = videoCursor.getInt(videoCursor.getColumnIndex("is_featured")) == 1
                            || "true".equals(videoCursor.getString(videoCursor.getColumnIndex("is_featured")));
                    boolean isDeleted = videoCursor.getInt(videoCursor.getColumnIndex("is_deleted")) == 1;
                    int position = videoCursor.getInt(videoCursor.getColumnIndex("position"));
                    int featuredPosition = videoCursor.getInt(videoCursor.getColumnIndex("featured_position"));
                    boolean isFavourite = videoCursor.getInt(videoCursor.getColumnIndex("is_fav_flag")) == 1;
                    int favouritePosition = videoCursor.getInt(videoCursor.getColumnIndex("is_fav_position"));
                    featuredVideos.add(new VideoModel(videoCategories, youtubeVideoId, title, youtubeTitle, youtubeThumb,
                            isActive, isFeatured, isDeleted, position, featuredPosition, isFavourite, favouritePosition));
                } while (videoCursor.moveToNext());
            }
        } catch (Exception e) {
            // Any exception discards the rows read so far, whether it comes from a SQL error or
            // from a column lookup that fails. The screen then carries on with an empty list after
            // a short toast.
            Log.e("TAG", "Exception: " + e.getMessage());
            Toast.makeText(dbManager.context, "Operation failed", Toast.LENGTH_SHORT).show();
            featuredVideos = new ArrayList<>();
        } finally {
            if (videoCursor != null) {
                videoCursor.close();
            }
            // The handle is closed here, which is why the category block below calls
            // getReadableDatabase again.
            videoDatabase.close();
        }
        videos = featuredVideos;

        // An empty list hides the whole pager section, including the dots indicator, instead of
        // showing an empty pager.
        if (videos.size() != ZERO) {
            ((ViewPager) findViewById(R.id.view_pager)).setAdapter(new VideoPagerAdapter(this, videos));
            ((WormDotsIndicator) findViewById(R.id.worm_dots_indicator)).setViewPager((ViewPager) findViewById(R.id.view_pager));
            ((LinearLayout) findViewById(R.id.root_pager_view)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) findViewById(R.id.root_pager_view)).setVisibility(View.GONE);
        }

        // Active, not deleted categories ordered by position; an empty list on failure
        SQLiteOpenHelper categoryHelper = DbHelper.Companion.getInstance(dbManager.context);
        SQLiteDatabase categoryDatabase = categoryHelper.getReadableDatabase();
        Cursor categoryCursor = null;
        ArrayList<CategoryModel> activeCategories;
        try {
            // A category must be both not deleted and active, in the integer form (0, 1) or the
            // text form ("false", "true"). Both flags must use the same form, because a row that
            // mixes the forms matches neither clause.
            String query = String.format("SELECT * FROM %s WHERE (%s = 0 AND %s = 1) OR (%s = \"false\" AND %s = \"true\")  ORDER BY %s",
                    "category_list", "is_deleted", "is_active", "is_deleted", "is_active", "position");
            categoryCursor = categoryDatabase.rawQuery(query, null);
            activeCategories = new ArrayList<>();
            if (categoryCursor != null && categoryCursor.moveToFirst()) {
                do {
                    String categoryId = categoryCursor.getString(categoryCursor.getColumnIndex("category_id"));
                    String title = categoryCursor.getString(categoryCursor.getColumnIndex("title"));
                    int position = categoryCursor.getInt(categoryCursor.getColumnIndex("position"));
                    boolean isActive = categoryCursor.getInt(categoryCursor.getColumnIndex("is_active")) == 1;
                    boolean isDeleted = categoryCursor.getInt(categoryCursor.getColumnIndex("is_deleted")) == 1;
                    activeCategories.add(new CategoryModel(categoryId, title, position, isActive, isDeleted));
                } while (categoryCursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("TAG", "Exception: " + e.getMessage());
            Toast.makeText(dbManager.context, "Operation failed", Toast.LENGTH_SHORT).show();
            // As with the videos, a failure leaves the list empty rather than partly filled.
            activeCategories = new ArrayList<>();
        } finally {
            if (categoryCursor != null) {
                categoryCursor.close();
            }
            categoryDatabase.close();
        }
        categories = activeCategories;

        // With no categories, the list is hidden and gets no adapter or layout manager.
        if(categories.size() != ZERO) {
            ((RecyclerView) findViewById(R.id.rvParcipate)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            ((RecyclerView) findViewById(R.id.rvParcipate)).setAdapter(new CategoryListAdapter(this, categories));
            ((RecyclerView) findViewById(R.id.rvParcipate)).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) findViewById(R.id.rvParcipate)).setVisibility(View.GONE);
        }
        ((ImageView) findViewById(R.id.menu)).setOnClickListener(new MainShowFragmentClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // While the ad overlay is shown, Back is swallowed, so the user cannot leave during an
        // interstitial load.
        if (!isProgressShown) {
            super.onBackPressed();
        }
    }

    public final void loadBannerAd()
    {
        // The SDK is initialised again for the banner ad unit before a banner is created.
        IronSource.init(this,"YOUR_IRONSOURCE_APP_KEY",IronSource.AD_UNIT.BANNER);
        final FrameLayout bannerFooter = (FrameLayout)findViewById(R.id.banner_footer);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 puts the banner first among the footer's children, and it stretches to the full
        // width and wraps its height.
        bannerFooter.addView(bannerLayout,0,bannerLayoutParams);
        bannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Called after a banner ad has been successfully loaded
                Log.d("MainActivity","onBannerAdLoaded");
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // Called after a banner has attempted to load an ad but failed.
                ((LinearLayout)findViewById(R.id.lladView)).setVisibility(View.GONE);
                Log.d("MainActivity","onBannerAdLoadFailed " + error);
                runOnUiThread(bannerFooter::removeAllViews);
            }
            @Override
            public void onBannerAdClicked() {
                // Called after a banner has been clicked.
                Log.d("MainActivity","onBannerAdClicked");
            }
            @Override
            public void onBannerAdScreenPresented() {
                // Called when a banner is about to present a full screen content.
                Log.d("MainActivity","onBannerAdScreenPresented");
            }
            @Override
            public void onBannerAdScreenDismissed() {
                // Called after a full screen content has been dismissed
                Log.d("MainActivity","onBannerAdScreenDismissed");
            }
            @Override
            public void onBannerAdLeftApplication() {
                // Called when a user would be taken out of the application context.
                Log.d("MainActivity","onBannerAdLeftApplication");
            }
        });

        // The load starts only after the listener is attached, so its load and failure callbacks
        // are delivered.
        IronSource.loadBanner(bannerLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume is forwarded to the SDK, paired with IronSource.onPause in onPause.
        IronSource.onResume(this);
        // The previous banner is destroyed first, so repeated resumes do not leave older banners
        // alive next to the new one.
        if(null != bannerLayout) {
            IronSource.destroyBanner(bannerLayout);
        }

        // When neither banner flag is "1", the ad row is hidden and no new banner is made.
        // bannerLayout then keeps the reference to the banner destroyed above.
        if(Objects.equals(AdsConfig.adsData.bannerAdGoogle, "1") || Objects.equals(AdsConfig.adsData.bannerAdFb, "1") )
        {
            loadBannerAd();
        }
        else
            ((LinearLayout)findViewById(R.id.lladView)).setVisibility(View.GONE);
    }

    /**
     * FLAG_NOT_TOUCHABLE stops the window from passing touches to any view, and isProgressShown
     * also blocks Back, so the screen is fully locked until hideAdLoading.
     */
    public final void showAdLoading() {
        findViewById(R.id.adbg).setVisibility(View.VISIBLE);
        ((ProgressBar) findViewById(R.id.progressBar)).setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        isProgressShown = true;
    }


    /**
     * This reverses each step of showAdLoading; it is the only method in this class that clears
     * isProgressShown and the touch block.
     */
    public final void hideAdLoading() {

        findViewById(R.id.adbg).setVisibility(View.GONE);
        ((ProgressBar) findViewById(R.id.progressBar)).setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        isProgressShown = false;
    }


    @Override
    public void onImpressionSuccess(ImpressionData impressionData) {
        // SDK callbacks are routed through runOnUiThread, which runs the helper at once when
        // already on the UI thread and otherwise posts it there.
        runOnUiThread(new MainSyncRunnable(this));
        Log.d("MainActivity", "onImpressionSuccess " + impressionData);
    }
    @Override
    public void onInterstitialAdReady() {
        Log.d("MainActivity", "onInterstitialAdReady");
        // The helper is queued first. The interstitial is shown only if the SDK confirms it is
        // ready; otherwise nothing more happens in this callback.
        runOnUiThread(new MainLoadRunnable(this));
        if (IronSource.isInterstitialReady())

                IronSource.showInterstitial();

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        // Load failures get their own helper, separate from show failures, which go to
        // MainUpdateRunnable.
        runOnUiThread(new MainCheckRunnable(this));
        Log.d("MainActivity", "onInterstitialAdShowFailed " + ironSourceError);
    }

    @Override
    public void onInterstitialAdOpened() {
        runOnUiThread(new MainPollRunnable(this));
        Log.d("MainActivity", "onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdClosed() {
        // The close callback posts its own helper, as each interstitial event does, so each stage
        // can be handled on the UI thread.
        runOnUiThread(new MainNextRunnable(this));
        Log.d("MainActivity", "onInterstitialAdClosed");
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        runOnUiThread(new MainShowRunnable(this));
        Log.d("MainActivity", "onInterstitialAdShowSucceeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        runOnUiThread(new MainUpdateRunnable(this));
        Log.d("MainActivity", "onInterstitialAdShowFailed " + ironSourceError);
    }

    @Override
    public void onInterstitialAdClicked() {
        // Clicks are only logged; no helper is posted for them.
        Log.d("MainActivity", "onInterstitialAdClicked");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause is forwarded to the SDK to match IronSource.onResume in onResume.
        IronSource.onPause(this);
    }
}
