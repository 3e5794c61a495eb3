/*
 * Checks that DsGsonConverterFactory turns a response body into a LoginModel only when its code is
 * 200. Any other code must throw ResultException carrying the body's code and message instead of
 * returning a model. It runs on plain JUnit, with a lenient Gson and no Retrofit instance.
 */
package com.zaldezo.app.net.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.GsonBuilder;
import com.zaldezo.app.bean.LoginModel;
import com.zaldezo.app.net.exception.ResultException;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import org.junit.Test;

public class DsGsonConverterFactoryTest {

    /**
     * The Retrofit argument is null, so this converter needs neither a Retrofit instance nor any
     * annotations.
     */
    private final Converter<ResponseBody, ?> converter = DsGsonConverterFactory
            .create(new GsonBuilder().setLenient().create())
            .responseBodyConverter(LoginModel.class, new Annotation[0], null);

    private static ResponseBody body(String json) {
        return ResponseBody.create(json, MediaType.get("application/json"));
    }

    @Test
    public void successIsParsedIntoTheModel() throws Exception {
        LoginModel model = (LoginModel) converter.convert(body("{\"code\":200,\"msg\":\"ok\",\"data\":{\"token\":\"t1\",\"userNo\":\"10001\"}}"));
        assertEquals("t1", model.data.token);
        assertEquals("10001", model.data.userNo);
    }

    @Test
    public void otherCodeThrowsResultException() throws Exception {
        try {
            converter.convert(body("{\"code\":1001,\"msg\":\"Please log in again\"}"));
            // Reached only if no exception was thrown.
            fail();
        } catch (ResultException e) {
            assertEquals(1001, e.getErrCode());
            assertEquals("Please log in again", e.getErrMsg());
        }
    }
}
