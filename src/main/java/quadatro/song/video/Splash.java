/*
 * Splash screen activity that shows two animated images, starts a progress runnable on its own
 * thread and, after 3500 ms, runs a network check task on the main looper. loadConfig asks the
 * video API for categories and videos. On a "true" status it copies the ad settings into the
 * static AdsConfig fields and passes the response to SplashResponseRunnable on a new thread. Any
 * other outcome zeroes the ad data and opens MainActivity. processVideoData writes every received
 * video through videoRepository and opens MainActivity once the last one is written.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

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

public final class Splash extends AppCompatActivity {

    public final VideoDao videoRepository = new VideoDao(this);

    public final void loadConfig(final String loadFlag) {
        try {
            // The base URL comes from the "api.base_url" system property, with a fixed default. If
            // construction throws, the stack trace is printed and the next line reads whatever
            // instance was set before.
            ApiClient.instance = new ApiClient(System.getProperty("api.base_url", "http://api.example:5000/api/v1/"), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient apiClient = ApiClient.instance;
        VideoApi api = apiClient.api;

        // enqueue runs the request asynchronously, and Retrofit on Android delivers the callbacks
        // on the main thread, which is why Toast and startActivity can be called directly in them.
        api.fetchCategoriesAndVideos(Build.ID, loadFlag, "video_app", "quadatro").enqueue(new Callback<CategoryVideoModel>() {
            @Override
            public void onResponse(Call<CategoryVideoModel> call, Response<CategoryVideoModel> response) {
                if (response.isSuccessful()) {
                    // status is a string compared with "true". requireNonNull throws if a
                    // successful response has an empty body.
                    if ("true".equals(Objects.requireNonNull(response.body()).status)) {

                        AdsConfig.adsData = Objects.requireNonNull(response.body()).ads_data;
                        AdsConfig.interstitialAdClick = Objects.requireNonNull(response.body()).interstitial_ad_click;

                        AdsConfig.displayCustomAds = Objects.requireNonNull(response.body()).display_custom_ads;
                        AdsConfig.bannerImg = Objects.requireNonNull(response.body()).bannerImg;
                        AdsConfig.bannerLink = Objects.requireNonNull(response.body()).bannerLink;
                        AdsConfig.cardListImg = Objects.requireNonNull(response.body()).cardListImg;
                        AdsConfig.cardListLink = Objects.requireNonNull(response.body()).cardListLink;
                        AdsConfig.cardDetailImg = Objects.requireNonNull(response.body()).cardDetailImg;
                        AdsConfig.cardDetailLink = Objects.requireNonNull(response.body()).cardDetailLink;

                        // Handling of the video payload runs on a new thread rather than the
                        // callback thread.
                        Runnable responseRunnable = new SplashResponseRunnable(response, loadFlag, Splash.this);
                        new Thread(responseRunnable).start();

                    } else {
                        Toast.makeText(Splash.this, Objects.requireNonNull(response.body()).message, Toast.LENGTH_SHORT).show();
                        // Fallback: all six ad fields and the click value are set to "0", the same
                        // as in onFailure, before leaving the splash.
                        AdsConfig.adsData = new AdsData("0", "0", "0", "0", "0", "0");
                        AdsConfig.interstitialAdClick = "0";
                        startActivity(new Intent(Splash.this, MainActivity.class));
                        Splash.this.finish();
                    }
                } else {
                    // Non-2xx responses are wrapped in HttpException and reuse the failure path,
                    // so the toast shows that exception's message.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<CategoryVideoModel> call, Throwable t) {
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

        // Glide loads the logo and the loading animation into their ImageViews.
        Glide.with(Splash.this).load(R.drawable.app_logo).into((ImageView) findViewById(R.id.gifImage));
        Glide.with(Splash.this).load(R.drawable.loading).into((ImageView) findViewById(R.id.gifLoad));

        new Handler(Looper.getMainLooper()).postDelayed(new NetworkCheckTask(Splash.this), 3500);
    }


    /**
     * A loadFlag of "1" inserts every video. Any other value inserts or updates each video
     * depending on whether a row with the same youtube_video_id and categories exists.
     * MainActivity is started inside the loop at the last index, so with 3 videos it opens right
     * after index 2 is written. An empty list opens it at once.
     */
    public static final void processVideoData(Splash splash, final CategoryVideoModel categoryVideoModel, String loadFlag) {

        if (categoryVideoModel.video_data.size() != 0) {
            if ("1".equals(loadFlag)) {
                for (int i = 0, videoSize = categoryVideoModel.video_data.size(); i < videoSize; i++) {
                    splash.videoRepository.insertVideo(categoryVideoModel.video_data.get(i));
                    if ((categoryVideoModel.video_data.size() - 1) == i) {
                        splash.startActivity(new Intent(splash, MainActivity.class));
                        splash.finish();
                    }
                }
            } else {
                for (int i = 0, videoSize = categoryVideoModel.video_data.size(); i < videoSize; i++) {
                    VideoDao videoDao = splash.videoRepository;
                    String youtubeId = categoryVideoModel.video_data.get(i).youtube_video_id;
                    String catId = categoryVideoModel.video_data.get(i).categories;

                    // look up whether this video is already stored for the category
                    SQLiteOpenHelper helper = DbHelper.Companion.getInstance(videoDao.context);
                    SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                    Cursor cursor = null;
                    boolean contains;
                    try {
                        // Table and column names are formatted in, while the two values are bound
                        // through ? placeholders.
                        String query = String.format("SELECT * FROM %s WHERE %s=? AND %s=?",
                                "video_list", "youtube_video_id", "categories");
                        cursor = readableDatabase.rawQuery(query, new String[]{youtubeId, catId});
                        // A video counts as present when the query returns at least one row.
                        contains = cursor != null && cursor.moveToFirst();
                    } catch (Exception e) {
                        Log.e("TAG", "Exception: " + e.getMessage());
                        splash.runOnUiThread(() -> Toast.makeText(videoDao.context, "Operation failed", Toast.LENGTH_SHORT).show());
                        contains = false;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        // The database handle is closed on every iteration, and the next video's
                        // lookup gets it again from the helper.
                        readableDatabase.close();
                    }

                    if (contains)
                        splash.videoRepository.updateVideo(categoryVideoModel.video_data.get(i));
                    else splash.videoRepository.insertVideo(categoryVideoModel.video_data.get(i));

                    if ((categoryVideoModel.video_data.size() - 1) == i) {
                        splash.startActivity(new Intent(splash, MainActivity.class));
                        splash.finish();
                    }
                }
            }
        } else {
            splash.startActivity(new Intent(splash, MainActivity.class));
            splash.finish();
        }
    }

}
