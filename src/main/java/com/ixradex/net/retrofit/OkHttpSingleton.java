/*
 * Builds the one OkHttpClient the Retrofit calls share, with an interceptor that points each
 * request at the current server setting. The interceptor reads Constraint.getServer() on every
 * request, so a changed setting applies to the next call without rebuilding the client. The
 * scheme, path and query of the request are kept.
 */
package com.ixradex.net.retrofit;

import com.ixradex.net.base.Constraint;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one OkHttpClient of the Retrofit calls. Each call goes to the server setting
 * (Constraint.getServer()), whatever host and port ApiInterface names.
 */
public class OkHttpSingleton {
    public static OkHttpSingleton okHttpInstance = new OkHttpSingleton();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl server = HttpUrl.parse("http://" + Constraint.getServer() + "/");
                    HttpUrl url = request.url().newBuilder().host(server.host()).port(server.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            })
            .build();

    private OkHttpSingleton() {
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
