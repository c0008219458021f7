package app.network;

import h.o.c.g_2;

import i.d0;
import i.i0;
import i.x;

/**
 * Passes a rebuilt copy of the incoming request down the chain.
 */
public final class RequestCopyInterceptor implements x {
    @Override
    public i0 a(x.a chain) {
        g_2.f(chain, "chain");
        i.n0.f.g_2 realChain = (i.n0.f.g_2) chain;
        d0 request = realChain.f;
        d0.a builder = new d0.a(request);
        builder.c(request.c_3, request.e);
        builder.a();
        return realChain.d(builder.a());
    }
}
