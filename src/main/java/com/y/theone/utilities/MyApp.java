/*
 * Builds the one Retrofit instance that the app's API calls share. It uses Gson for JSON, an
 * OkHttp client whose interceptor sends requests for the listed outside hosts to the BASE_URL
 * server, and main-thread callbacks. The field is public and not final, so Backend.intercept can
 * replace it and later put it back.
 */
package com.y.theone.utilities;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyApp extends Application {

    /**
     * The Giphy and Instagram calls of API use absolute URLs; they are sent to the server at
     * BASE_URL instead, keeping path and query.
     */
    private static final List<String> OUTSIDE_HOSTS = Arrays.asList("api.giphy.com", "api.instagram.com", "graph.instagram.com");

    /**
     * Only the scheme, host and port are replaced. Example: a request to one of the listed hosts
     * with the path /v1/gifs/search?q=x keeps /v1/gifs/search?q=x, and no path prefix from
     * BASE_URL is added. Other hosts pass through unchanged.
     */
    private static final Interceptor toServer = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws java.io.IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            if (OUTSIDE_HOSTS.contains(url.host())) {
                // BASE_URL is parsed again for every matching request.
                HttpUrl base = HttpUrl.get(Constants.BASE_URL);
                url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    };

    public static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .client(new OkHttpClient.Builder().addInterceptor(toServer).build())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
            .build();
}
