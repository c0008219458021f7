package app.network;

import d.e.c.c0.o;
import d.e.c.j_2;

import h.o.c.f_2;
import h.o.c.g_2;

import i.a0;
import i.w;
import i.x;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k.c0;
import k.d0;
import k.y;

public final class ApiClient
{
    public static ApiClient instance;

    public VideoApi api;

    /**
     * Builds the HTTP client and the JSON converter, then creates the VideoApi proxy for baseUrl.
     */
    public ApiClient(String baseUrl, final f_2 onItemListener)
    {
        i.o0.a interceptor = new i.o0.a(null, 1);
        // Headers only, so request bodies carrying the app key are not logged
        i.o0.a.a_2 level = i.o0.a.a_2.HEADERS;
        g_2.f(level, "<set-?>");
        interceptor.c = level;

        a0.a oktHttpClient = new a0.a();
        TimeUnit unit = TimeUnit.SECONDS;
        g_2.f(unit, "unit");
        // Both timeouts on this builder are 100 seconds.
        oktHttpClient.x = i.n0.c.b("timeout", 100L, unit);
        g_2.f(interceptor, "interceptor");
        oktHttpClient.c_3.add(interceptor);
        int interceptorConstant = x.a_4;
        RequestCopyInterceptor requestCopyInterceptor = new RequestCopyInterceptor();
        g_2.f(requestCopyInterceptor, "interceptor");
        // Goes into a different list from the logging interceptor added above.
        oktHttpClient.d.add(requestCopyInterceptor);
        g_2.f(unit, "unit");
        oktHttpClient.y = i.n0.c.b("timeout", 100L, unit);

        a0 okHttpClient = new a0(oktHttpClient);

        y platform = y.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        g_2.f(baseUrl, "$this$toHttpUrl");
        w.a urlBuilder = new w.a();
        urlBuilder.e(null, baseUrl);
        w httpUrl = urlBuilder.b();
        List<String> pathSegments = httpUrl.g;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + httpUrl;
            throw new IllegalArgumentException(message);
        }

        o excluder = o.d;
        d.e.c.x longPolicy = d.e.c.x.DEFAULT;
        d.e.c.c namingPolicy = d.e.c.c.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<d.e.c.a0> factories = new ArrayList<>();
        ArrayList<d.e.c.a0> hierarchyFactories = new ArrayList<>();
        o excluderCopy = excluder.d();
        int factoryCount = hierarchyFactories.size() + factories.size() + 3;
        ArrayList<d.e.c.a0> allFactories = new ArrayList<>(factoryCount);
        allFactories.addAll(factories);
        // Both factory lists are still empty, so allFactories starts empty and only gains the
        // three slots reserved in its capacity.
        Collections.reverse(allFactories);
        ArrayList<d.e.c.a0> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        j_2 gson = new j_2(excluderCopy, namingPolicy, instanceCreators, false, false, false, true, false, false, false,
                longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);

        converterFactories.add(new k.i0.a.a(gson));
        Executor callbackExecutor = platform.b();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));
        // The plus one makes room for the k.a entry that is added first.
        int converterCount = platform.d() + converterFactories.size() + 1;
        ArrayList allConverterFactories = new ArrayList<>(converterCount);
        // Converter order decides which one claims a type: k.a first, then the JSON converter,
        // then the platform ones.
        allConverterFactories.add(new k.a());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.c());
        List converters = Collections.unmodifiableList(allConverterFactories);
        List adapters = Collections.unmodifiableList(adapterFactories);
        d0 retrofit = new d0(okHttpClient, httpUrl, converters, adapters, callbackExecutor, false);

        // VideoApi must be a plain interface with no parent interfaces, or construction fails
        // before the proxy exists.
        if (!VideoApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (VideoApi.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // When retrofit.f is set, every method platform.f does not accept and that is not static
        // goes to retrofit.b now, during construction.
        if (retrofit.f) {
            for (Method method : VideoApi.class.getDeclaredMethods()) {
                if (!platform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every VideoApi call is routed through c0, bound to this retrofit instance.
        Object proxy = Proxy.newProxyInstance(VideoApi.class.getClassLoader(), new Class[]{VideoApi.class},
                new c0(retrofit, VideoApi.class));
        g_2.d(proxy, "retrofit.create(ApiInterface::class.java)");
        api = (VideoApi) proxy;
    }
}
