/*
 * Rebuilds each outgoing request from a builder with the same method and body, then passes the
 * rebuilt copy down the chain and returns its response.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class RequestCopyInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        Request.Builder builder = request.newBuilder();
        builder.method(request.method(), request.body());
        builder.build();
        return realChain.proceed(builder.build());
    }
}
