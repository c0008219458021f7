/*
 * Builds a Retrofit-backed VideoApi. The OkHttp client has 100-second connect and read timeouts,
 * header logging and a request-rebuilding network interceptor, and Retrofit adds a Gson converter
 * and posts callbacks to the main thread. The constructor does all the setup and stores the proxy
 * in api, so the object is ready once it returns.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient
{
    public static ApiClient instance;

    public VideoApi api;

    public ApiClient(String baseUrl, final DefaultConstructorMarker marker)
    {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Headers only, so request bodies carrying the app key are not logged
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.HEADERS;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        interceptor.level(level);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        httpClientBuilder.connectTimeout(100L, unit);
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        // The logging interceptor runs as an application interceptor, once per call.
        // RequestCopyInterceptor runs as a network interceptor, once for each request sent over
        // the network, including redirects.
        httpClientBuilder.addInterceptor(interceptor);
        RequestCopyInterceptor requestCopyInterceptor = new RequestCopyInterceptor();
        Intrinsics.checkNotNullParameter(requestCopyInterceptor, "interceptor");
        httpClientBuilder.addNetworkInterceptor(requestCopyInterceptor);
        Intrinsics.checkNotNullParameter(unit, "unit");
        httpClientBuilder.readTimeout(100L, unit);

        OkHttpClient okHttpClient = httpClientBuilder.build();

        Intrinsics.checkNotNullParameter(baseUrl, "$this$toHttpUrl");
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL.
        HttpUrl httpUrl = HttpUrl.get(baseUrl);
        List<String> pathSegments = httpUrl.pathSegments();
        // The last path segment is empty only when the URL ends in a slash. A path of /api/ gives
        // the segments api and an empty one and passes, while /api gives just api and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + httpUrl;
            throw new IllegalArgumentException(message);
        }

        Gson gson = new Gson();
        // Answers come on the main thread, as Retrofit's Android platform gives them, whatever the host.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(httpUrl).client(okHttpClient).callbackExecutor(new Handler(Looper.getMainLooper())::post).addConverterFactory(GsonConverterFactory.create(gson)).build();

        // These checks mirror the ones Retrofit runs in create, and either failure throws before
        // the proxy is built.
        if (!VideoApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (VideoApi.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        Object proxy = retrofit.create(VideoApi.class);
        Intrinsics.checkNotNullExpressionValue(proxy, "retrofit.create(ApiInterface::class.java)");
        api = (VideoApi) proxy;
    }
}
