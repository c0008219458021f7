package k.i0.a;

import d.e.c.z;

import i.h0;
import i.j0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import k.d0;
import k.j_2;

/**
 * Hands out body converters that share one gson instance. Both directions look up the adapter by
 * type alone and ignore every annotation.
 */
public final class a extends j_2.a {
    public final d.e.c.j_2 a;

    public a(d.e.c.j_2 gson) {
        a = gson;
    }

    @Override
    public j_2<?, h0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, d0 retrofit) {
        z adapter = a.b(new d.e.c.d0.a<>(type));
        return new b<>(a, adapter);
    }

    @Override
    public j_2<j0, ?> b(Type type, Annotation[] annotations, d0 retrofit) {
        z adapter = a.b(new d.e.c.d0.a<>(type));
        return new c<>(a, adapter);
    }
}
