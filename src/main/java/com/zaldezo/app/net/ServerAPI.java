/*
 * Builds and caches the one API implementation that HttpEngine uses, on an OkHttp client with
 * fixed timeouts, a per-host cookie store and a request interceptor. The interceptor rewrites each
 * outgoing request: it gathers POST form fields or GET query parameters into JSON with a
 * millisecond timestamp, encrypts that with EncryptHelper.desEncrypt and sends it as a single
 * encData value. It also adds language, appId and clientId headers to every request. A lenient
 * Gson inside DsGsonConverterFactory decodes the responses, and RxJava 3 Observables wrap them.
 */
package com.zaldezo.app.net;

import android.util.Log;

import com.zaldezo.app.App;
import com.zaldezo.app.net.factory.DsGsonConverterFactory;
import com.zaldezo.app.utils.EncryptHelper;
import com.zaldezo.app.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * API管理类
 */
class ServerAPI {

    //懒加载创建的api服务
    private static API api;

    //客户端本地保存的Cookie。
    private final static Map<String, List<Cookie>> cookieStore = new ConcurrentHashMap<>();

    static API getAPI() {
        // Built on the first call only; the timeouts, cookie jar and Net.baseUrl in use at that
        // moment stay fixed for the cached instance.
        if (api == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
            httpClient.readTimeout(30, TimeUnit.SECONDS);
            httpClient.writeTimeout(30, TimeUnit.SECONDS);
            httpClient.connectTimeout(10, TimeUnit.SECONDS);
            httpClient.cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    // Each response replaces that host's stored cookies; this store is separate
                    // from the one in MyOkhttp.
                    cookieStore.put(url.host(), cookies);
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    List<Cookie> cookies = cookieStore.get(url.host());
                    return cookies != null ? cookies : new ArrayList<>();
                }
            }).addInterceptor(getRequestHeader());

            // Lenient mode lets Gson accept non-strict JSON, such as unquoted names, instead of
            // throwing a parse error that would reach BaseObserver.onError.
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Net.baseUrl)
                    .client(httpClient.build())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(DsGsonConverterFactory.create(gson))
                    .build();
            api = retrofit.create(API.class);
        }

        return api;
    }

    /**
     * 日志拦截器
     */
    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        // Sends each log line to Log.e under the tag OkHttp, with headers and bodies included at
        // BODY level.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                message -> Log.e("OkHttp", "log = " + message)
        );
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /*
     * 设置头并加密请求参数
     */
    private static Interceptor getRequestHeader() {
        return chain -> {
            Request request = chain.request();
            boolean isPost = request.method().equals("POST");
            Request newRequest;
            //为request增加header，表单或url参数加上时间戳后加密为encData
            if (isPost){
                // Only a FormBody is encrypted; other RequestBody types, such as the one
                // resetHeadImage takes, pass through with just the headers.
                if (request.body()!=null&&request.body() instanceof FormBody){
                    if (((FormBody) request.body()).size() > 0) {
                        FormBody.Builder builder = new FormBody.Builder();
                        FormBody tmpForm = (FormBody) request.body();
                        JsonObject object = new JsonObject();
                        for (int i = 0; i < tmpForm.size(); i++) {
                            // Uses the encoded name and value, so the JSON holds the form's
                            // percent-encoded text rather than the raw strings the caller passed.
                            object.addProperty(tmpForm.encodedName(i), tmpForm.encodedValue(i));
                        }
                        // For example, fields mobile and mobileCode become
                        // {"mobile":…,"mobileCode":…,"timestamp":<current millis>} before
                        // encryption.
                        object.addProperty("timestamp", System.currentTimeMillis());
                        try {
                            String enString = EncryptHelper.desEncrypt(object.toString());
                            builder.add("encData", enString);
                        } catch (Exception e) {
                            // If encryption throws, the builder stays empty and the POST goes out
                            // with no form fields at all.
                            e.printStackTrace();
                        }
                        // The original form is dropped and only encData is sent; addHeader
                        // appends, so any header already set by the API method is kept as well.
                        newRequest = request.newBuilder().post(builder.build())
                                .addHeader("language", App.isShowChinese() ? "cn" : "en")
                                .addHeader("appId", App.appId)
                                .addHeader("clientId", App.time)
                                .build();
                    } else {
                        // An empty form has nothing to encrypt, so only headers are added and the
                        // same body is sent again.
                        newRequest = request.newBuilder()
                                .addHeader("language", App.isShowChinese() ? "cn" : "en")
                                .addHeader("appId", App.appId)
                                .addHeader("clientId", App.time)
                                .method("POST",request.body())
                                .build();
                    }

                } else {
                    newRequest = request.newBuilder()
                            .addHeader("language", App.isShowChinese() ? "cn" : "en")
                            .addHeader("appId", App.appId)
                            .addHeader("clientId", App.time)
                            .method("POST",request.body())
                            .build();
                }
            } else{
                String tmpUrl = request.url().toString();
                // UrlUtils.urlSplit supplies the query parameters as a map; an empty map leaves
                // the URL untouched.
                Map<String, String> paramsMap = UrlUtils.urlSplit(tmpUrl);
                if (paramsMap.size() > 0) {
                    JsonObject object = new JsonObject();
                    Iterator<Map.Entry<String, String>> iterator = paramsMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        object.addProperty(entry.getKey(), entry.getValue());
                    }
                    object.addProperty("timestamp", System.currentTimeMillis());
                    try{
                        String enString = EncryptHelper.desEncrypt(object.toString());
                        // Everything from the first '?' on is replaced, so
                        // /passport/sendSms?mobile=…&smsType=… becomes
                        // /passport/sendSms?encData=<ciphertext>.
                        String[] strArray=tmpUrl.split("\\?");
                        tmpUrl = String.format("%s?encData=%s",strArray[0],enString);
                    } catch (Exception e){
                        // On failure tmpUrl keeps its original query string, and that is what gets
                        // sent.
                        e.printStackTrace();
                    }
                }
                // Every GET gets the same three headers; language is "cn" when App.isShowChinese()
                // is true and "en" otherwise.
                newRequest = request.newBuilder()
                        .url(tmpUrl)
                        .get()
                        .addHeader("language", App.isShowChinese() ? "cn" : "en")
                        .addHeader("appId", App.appId)
                        .addHeader("clientId", App.time)
                        .build();
            }
            return chain.proceed(newRequest);
        };
    }

}
