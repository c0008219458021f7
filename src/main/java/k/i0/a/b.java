package k.i0.a;

import d.e.c.z;

import i.f0;
import i.y;

import j.e_2;
import j.f_2;
import j.i_2;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import k.j_2;

/**
 * Serializes a value to a JSON request body, always with the fixed UTF-8 JSON media type.
 */
public final class b<T> implements j_2 {
    public static final y c;
    public static final Charset d;
    public final d.e.c.j_2 a_4;
    public final z<T> b;

    static {
        y.a companion = y.f;
        c = y.a.a("application/json; charset=UTF-8");
        d = Charset.forName("UTF-8");
    }

    public b(d.e.c.j_2 gson, z<T> adapter) {
        this.a_4 = gson;
        this.b = adapter;
    }

    @Override
    public Object a(Object o) {
        try {
            e_2 buffer = new e_2();
            Writer writer = new OutputStreamWriter(new f_2(buffer), d);
            d.e.c.j_2 gson = this.a_4;
            // When the gson flag g is set, the ")]}'" prefix line is written before the JSON.
            if (gson.g) {
                writer.write(")]}'\n");
            }
            d.e.c.e0.c jsonWriter = new d.e.c.e0.c(writer);
            if (gson.h) {
                // Pretty output: two-space indent and a space after each colon.
                jsonWriter.d_5 = "  ";
                jsonWriter.e = ": ";
            }
            jsonWriter.i = gson.f;
            b.b(jsonWriter, (T) o);
            // Closing flushes the writer into the buffer; reading the buffer before this could
            // miss content.
            jsonWriter.close();
            y mediaType = c;
            i_2 content = buffer.W();
            return new f0(content, mediaType);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
