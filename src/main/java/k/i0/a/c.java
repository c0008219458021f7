package k.i0.a;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import java.io.Reader;

import retrofit2.Converter;

/**
 * Reads a whole response body as one JSON value and always closes the body.
 */
public final class c<T> implements Converter<ResponseBody, T> {
    public final com.google.gson.Gson a_4;
    public final TypeAdapter<T> b_3;

    public c(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
        this.a_4 = gson;
        this.b_3 = adapter;
    }

    @Override
    public T convert(ResponseBody o) throws java.io.IOException {
        ResponseBody body = o;
        com.google.gson.Gson gson = this.a_4;
        Reader reader = body.charStream();
        // The reader is cached on the body, so a second read reuses it.
        com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(reader);
        T result;
        try {
            result = b_3.read(jsonReader);
            // Any content after the first value fails instead of being dropped.
            if (jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Runs on success and on failure alike.
            body.close();
        }
        return result;
    }
}
