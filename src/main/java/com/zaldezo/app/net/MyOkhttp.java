/*
 * Fetches a URL with OkHttp and keeps cookies per host in a static map, so repeated calls to
 * either method reuse cookies set by earlier responses. Despite the name, both methods issue GET
 * requests. Each call builds a new client with a 10-second connect timeout. One method blocks and
 * returns the body text; the other enqueues the request with the caller's Callback.
 */
package com.zaldezo.app.net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 带cookie保存的okhttp GET请求
 */
public class MyOkhttp {

    //客户端本地保存的Cookie。
    static Map<String, List<Cookie>> cookieStore = new ConcurrentHashMap<>();

    //同步请求，失败时返回null
    public static String post(String url) {
        // Blocking call: on Android it has to run off the main thread, which rejects network
        // access.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Replaces the host's whole cookie list with the latest response's cookies
                        // instead of merging them.
                        cookieStore.put(url.host(), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url.host());
                        // A host with no stored cookies gets an empty list, so OkHttp never
                        // receives null.
                        return cookies != null ? cookies : new ArrayList<>();
                    }
                })
                .addInterceptor(getHttpLoggingInterceptor())
                .build();
        Request request = new Request.Builder().get()
                .url(url).build();
        try {
            return client.newCall(request).execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when the call throws an IOException.
        return null;
    }

    public static void post(String url, Callback callback) {
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            cookieStore.put(url.host(), cookies);
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> cookies = cookieStore.get(url.host());
                            return cookies != null ? cookies : new ArrayList<>();
                        }
                    })
                    .build();
            Request request = new Request.Builder().get()
                    .url(url).build();
            // Returns at once; OkHttp delivers the result or failure to the callback on its own
            // dispatcher thread, not on the main thread.
            client.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        // The sink ignores every message, so nothing is printed even at BODY level.
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(message -> {

                });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }


}
