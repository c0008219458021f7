package k.i0.a;

import com.google.gson.TypeAdapter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;
import retrofit2.Converter;

/**
 * Hands out body converters that share one gson instance. Both directions look up the adapter by
 * type alone and ignore every annotation.
 */
public final class a extends Converter.Factory {
    public final com.google.gson.Gson a;

    public a(com.google.gson.Gson gson) {
        a = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter adapter = a.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new b<>(a, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = a.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new c<>(a, adapter);
    }
}
