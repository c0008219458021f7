package quadatro.song.video;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import f.b.c.j_2;

import java.util.Objects;

import k.b;
import k.b0;
import k.d_2;

import app.core.NetworkCheckTask;
import app.core.SplashProgressRunnable;
import app.core.SplashResponseRunnable;
import app.db.DbHelper;
import app.db.VideoDao;
import app.model.AdsData;
import app.model.CategoryVideoModel;
import app.network.ApiClient;
import app.network.VideoApi;
import app.prefs.AdsConfig;

public final class Splash extends j_2 {

    public static final int DEFAULT_VALUE = 0;
    public final VideoDao videoRepository = new VideoDao(this);

    public final void loadConfig(final String loadFlag) {
        try {
            ApiClient.instance = new ApiClient("http://api.example:5000/api/v1/", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient apiClient = ApiClient.instance;
        VideoApi api = apiClient.api;

        api.fetchCategoriesAndVideos(Build.ID, loadFlag, "video_app", "quadatro").I(new d_2<CategoryVideoModel>() {
            @Override
            public void a(b<CategoryVideoModel> call, b0<CategoryVideoModel> response) {
                if (response.a()) {
                    if ("true".equals(Objects.requireNonNull(response.b).status)) {

                        AdsConfig.adsData = Objects.requireNonNull(response.b).adsData;
                        AdsConfig.interstitialAdClick = Objects.requireNonNull(response.b).interstitialAdClick;

                        AdsConfig.displayCustomAds = Objects.requireNonNull(response.b).displayCustomAds;
                        AdsConfig.bannerImg = Objects.requireNonNull(response.b).bannerImg;
                        AdsConfig.bannerLink = Objects.requireNonNull(response.b).bannerLink;
                        AdsConfig.cardListImg = Objects.requireNonNull(response.b).cardListImg;
                        AdsConfig.cardListLink = Objects.requireNonNull(response.b).cardListLink;
                        AdsConfig.cardDetailImg = Objects.requireNonNull(response.b).cardDetailImg;
                        AdsConfig.cardDetailLink = Objects.requireNonNull(response.b).cardDetailLink;

                        final String mLoadFlag = loadFlag;

                        Runnable responseRunnable = new SplashResponseRunnable(response, mLoadFlag, Splash.this);
                        new Thread(responseRunnable).start();

                    } else {
                        Toast.makeText(Splash.this, Objects.requireNonNull(response.b).message, Toast.LENGTH_SHORT).show();
                        AdsConfig.adsData = new AdsData("0", "0", "0", "0", "0", "0");
                        AdsConfig.interstitialAdClick = "0";
                        startActivity(new Intent(Splash.this, MainActivity.class));
                        Splash.this.finish();
                    }
                }
            }

            @Override
            public void b(b<CategoryVideoModel> call, Throwable t) {
                Toast.makeText(Splash.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                AdsConfig.adsData = new AdsData("0", "0", "0", "0", "0", "0");
                AdsConfig.interstitialAdClick = "0";
                startActivity(new Intent(Splash.this, MainActivity.class));
                Splash.this.finish();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Runnable progressRunnable = new SplashProgressRunnable(this);
        new Thread(progressRunnable).start();

        d.d.a.b.e(Splash.this).j(R.drawable.app_logo).B((ImageView) findViewById(R.id.gifImage));
        d.d.a.b.e(Splash.this).j(R.drawable.loading).B((ImageView) findViewById(R.id.gifLoad));

        new Handler(Looper.getMainLooper()).postDelayed(new NetworkCheckTask(Splash.this), 3500);
    }


    public static final void onResponseAsync(Splash mSplash, final CategoryVideoModel mCategoryVideoModel, String mLoadFlag) {

        if (mCategoryVideoModel.videoData.size() != 0) {
            if ("1".equals(mLoadFlag)) {
                for (int i = 0, videoSize = mCategoryVideoModel.videoData.size(); i < videoSize; i++) {
                    mSplash.videoRepository.insertVideo(mCategoryVideoModel.videoData.get(i));
                    if ((mCategoryVideoModel.videoData.size() - 1) == i) {
                        mSplash.startActivity(new Intent(mSplash, MainActivity.class));
                        mSplash.finish();
                    }
                }
            } else {
                for (int i = 0, videoSize = mCategoryVideoModel.videoData.size(); i < videoSize; i++) {
                    VideoDao videoDao = mSplash.videoRepository;
                    String youtubeId = mCategoryVideoModel.videoData.get(i).youtubeVideoId;
                    String catId = mCategoryVideoModel.videoData.get(i).categories;

                    // look up whether this video is already stored for the category
                    SQLiteOpenHelper helper = DbHelper.Companion.getInstance(videoDao.context);
                    SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                    Cursor cursor = null;
                    boolean contains;
                    try {
                        String query = String.format("SELECT * FROM %s WHERE %s=? AND %s=?",
                                "video_list", "youtube_video_id", "categories");
                        cursor = readableDatabase.rawQuery(query, new String[]{youtubeId, catId});
                        contains = cursor != null && cursor.moveToFirst();
                    } catch (Exception e) {
                        Log.e("TAG", "Exception: " + e.getMessage());
                        Toast.makeText(videoDao.context, "Operation failed", Toast.LENGTH_SHORT).show();
                        contains = false;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        readableDatabase.close();
                    }

                    if (contains)
                        mSplash.videoRepository.updateVideo(mCategoryVideoModel.videoData.get(i));
                    else mSplash.videoRepository.insertVideo(mCategoryVideoModel.videoData.get(i));

                    if ((mCategoryVideoModel.videoData.size() - 1) == i) {
                        mSplash.startActivity(new Intent(mSplash, MainActivity.class));
                        mSplash.finish();
                    }
                }
            }
        } else {
            mSplash.startActivity(new Intent(mSplash, MainActivity.class));
            mSplash.finish();
        }
    }

}
