package k.i0.a;

import com.google.gson.TypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * Serializes a value to a JSON request body, always with the fixed UTF-8 JSON media type.
 */
public final class b<T> implements Converter<T, RequestBody> {
    public static final MediaType c;
    public static final Charset d;
    public final com.google.gson.Gson a_4;
    public final TypeAdapter<T> b;

    static {
        c = MediaType.get("application/json; charset=UTF-8");
        d = Charset.forName("UTF-8");
    }

    public b(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
        this.a_4 = gson;
        this.b = adapter;
    }

    @Override
    public RequestBody convert(T o) {
        try {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), d);
            com.google.gson.Gson gson = this.a_4;
            com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
            b.write(jsonWriter, o);
            // Closing flushes the writer into the buffer; reading the buffer before this could
            // miss content.
            jsonWriter.close();
            MediaType mediaType = c;
            ByteString content = buffer.readByteString();
            return RequestBody.create(mediaType, content);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
