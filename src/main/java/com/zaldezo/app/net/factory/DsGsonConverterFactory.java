/*
 * Retrofit converter factory that reads each response body as a JSON envelope. An envelope whose
 * code is not 200 is rejected with ResultException carrying its code and msg. Otherwise the same
 * text is parsed a second time into the type Retrofit asked for.
 */
package com.zaldezo.app.net.factory;

import com.google.gson.Gson;
import com.zaldezo.app.bean.BaseModel;
import com.zaldezo.app.net.exception.ResultException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 解析 {code, msg, data}：code 不是 200 时抛出 ResultException，否则解析为目标类型
 */
public class DsGsonConverterFactory extends Converter.Factory {
    public static final int SUCCESS = 200;

    private final Gson gson;

    private DsGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static DsGsonConverterFactory create(Gson gson) {
        return new DsGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) value -> {
            try {
                // The body is read once into a string because its stream can be consumed only
                // once, and the text is needed for two parses.
                String json = value.string();
                BaseModel base = gson.fromJson(json, BaseModel.class);
                if (base.code != SUCCESS) {
                    throw new ResultException(base.code, base.msg);
                }
                return gson.fromJson(json, type);
            } finally {
                // Runs on both the normal return and the thrown ResultException, so the body is
                // closed either way.
                value.close();
            }
        };
    }
}
