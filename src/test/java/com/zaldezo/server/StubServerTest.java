package com.zaldezo.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldezo.app.utils.EncryptHelper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Test;

/** The stand-in server's protocol, with requests encrypted as the app's interceptor does. */
public class StubServerTest {
    private final HttpClient client = HttpClient.newHttpClient();
    private String base;

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Fields -> percent-encoded JSON + timestamp -> EncryptHelper, as ServerAPI's interceptor does. */
    private static String encData(String... fields) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) b.add(fields[i], fields[i + 1]);
        FormBody form = b.build();
        JsonObject o = new JsonObject();
        for (int i = 0; i < form.size(); i++) o.addProperty(form.encodedName(i), form.encodedValue(i));
        o.addProperty("timestamp", System.currentTimeMillis());
        return EncryptHelper.desEncrypt(o.toString());
    }

    private JsonObject call(String method, String path, String token, String... fields) throws Exception {
        HttpRequest.Builder r = HttpRequest.newBuilder();
        if (method.equals("GET")) {
            r.uri(URI.create(base + path + (fields.length > 0 ? "?encData=" + encData(fields) : ""))).GET();
        } else {
            r.uri(URI.create(base + path)).header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString("encData=" + encData(fields)));
        }
        if (token != null) r.header("Auth", token);
        return JsonParser.parseString(client.send(r.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    @Test
    public void smsLoginThenProfileAndErrors() throws Exception {
        base = StubServer.start().replaceAll("/$", "");
        assertEquals(200, call("GET", "/passport/sendSms", null, "mobile", "5550123", "mobileCode", "1", "smsType", "1").get("code").getAsInt());
        String code = StubServer.lastSms("5550123");
        assertTrue(StubServer.log().stream().anyMatch(l -> l.startsWith("SMS") && l.contains(code)));

        assertEquals(2001, call("POST", "/passport/quickLogin", null, "mobile", "5550123", "mobileCode", "1", "code", "x").get("code").getAsInt());
        JsonObject login = call("POST", "/passport/quickLogin", null, "mobile", "5550123", "mobileCode", "1", "code", code);
        String token = login.getAsJsonObject("data").get("token").getAsString();

        JsonObject renamed = call("POST", "/user/profile", token, "username", "Ann Lee+&=");
        assertEquals("Ann Lee+&=", renamed.getAsJsonObject("data").get("userName").getAsString());
        assertEquals(false, call("GET", "/user/vipStatus", token).getAsJsonObject("data").get("isVip").getAsBoolean());
        assertEquals(1001, call("GET", "/user/vipStatus", "bad").get("code").getAsInt());
    }
}
