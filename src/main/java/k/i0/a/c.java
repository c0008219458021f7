package k.i0.a;

import d.e.c.p;
import d.e.c.z;

import i.j0;
import i.y;

import j.h_2;

import java.io.Reader;
import java.nio.charset.Charset;

import k.j_2;

/**
 * Reads a whole response body as one JSON value and always closes the body.
 */
public final class c<T> implements j_2 {
    public final d.e.c.j_2 a_4;
    public final z<T> b_3;

    public c(d.e.c.j_2 gson, z<T> adapter) {
        this.a_4 = gson;
        this.b_3 = adapter;
    }

    @Override
    public Object a(Object o) {
        j0 body = (j0) o;
        d.e.c.j_2 gson = this.a_4;
        Reader reader = body.a_4;
        // The reader is cached on the body, so a second read reuses it.
        if (reader == null) {
            h_2 source = body.g();
            y contentType = body.f();
            Charset charset;
            // Falls back to h.s.a.a when there is no content type or it yields no charset.
            if (contentType == null || (charset = contentType.a(h.s.a.a)) == null) {
                charset = h.s.a.a;
            }
            reader = new j0.a(source, charset);
            body.a_4 = reader;
        }
        d.e.c.e0.a jsonReader = new d.e.c.e0.a(reader);
        jsonReader.b_3 = gson.i;
        Object result;
        try {
            result = b_3.a(jsonReader);
            // Any content after the first value fails instead of being dropped.
            if (jsonReader.e0() != d.e.c.e0.b.END_DOCUMENT) {
                throw new p("JSON document was not fully consumed.");
            }
        } finally {
            // Runs on success and on failure alike.
            body.close();
        }
        return result;
    }
}
