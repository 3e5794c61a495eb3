/*
 * Stand-in for the app's own account server (the host behind Net.baseUrl), run in the app's JVM on a loopback port.
 * Speaks the app's protocol: the request fields arrive as encData (DES, decrypted with the app's EncryptHelper; the
 * values inside are percent-encoded), the answer is {code, msg, data} with code 200 on success. Accounts, tokens and
 * SMS codes live in memory; an "SMS" is a line in log(). Serves only the endpoints the app calls.
 */
package com.zaldezo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zaldezo.app.utils.EncryptHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    public static final int OK = 200, BAD_REQUEST = 400, BAD_TOKEN = 1001,
            WRONG_CODE = 2001, WRONG_PASSWORD = 2002, UNKNOWN_PHONE = 2003, PHONE_TAKEN = 2004;

    private static StubServer current;
    /** One listener per JVM: the app's Retrofit client keeps the first base URL it is given. */
    private static HttpServer http;
    private static String baseUrl;

    private final SecureRandom random = new SecureRandom();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> smsCodes = new HashMap<>();   // mobile + "/" + smsType -> code
    private final Map<String, String> lastSms = new HashMap<>();    // mobile -> last code sent
    private final Map<String, Account> byMobile = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private int nextUserNo = 10001;

    private static class Account {
        String mobile, mobileCode, password, userNo, userName, userAvatar = "", token;
        final Set<String> auths = new HashSet<>();
    }

    /** Error answer: thrown by a handler, sent as {code, msg}. */
    private static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Starts the server once per JVM, with fresh state (no accounts, codes or log) on every call; returns its base URL, e.g. "http://127.0.0.1:PORT/". */
    public static synchronized String start() throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", ex -> current.handle(ex));
            http.start();
            baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        }
        current = new StubServer();
        return baseUrl;
    }

    /** The last SMS code sent to this mobile number, or null. */
    public static synchronized String lastSms(String mobile) {
        synchronized (current) {
            return current.lastSms.get(mobile);
        }
    }

    /** Every line logged so far: one per request, plus one per SMS sent. */
    public static synchronized List<String> log() {
        return new ArrayList<>(current.log);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        JsonObject answer = new JsonObject();
        try {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = type != null && type.startsWith("multipart/")
                    ? new HashMap<>() : params("GET".equals(method) ? ex.getRequestURI().getRawQuery()
                    : new String(body, StandardCharsets.UTF_8));
            p.remove("timestamp");
            log.add(method + " " + path + " " + p);
            JsonElement data = route(method + " " + path, p, ex.getRequestHeaders().getFirst("Auth"), type, body);
            if (data == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            answer.addProperty("code", OK);
            answer.addProperty("msg", "Success");
            answer.add("data", data);
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("msg", f.getMessage());
        }
        log.add("  -> " + answer.get("code") + " " + answer.get("msg").getAsString());
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Decrypts the encData of a form body or query into its fields, percent-decoding each value. */
    private static Map<String, String> params(String form) throws Fail {
        Map<String, String> p = new HashMap<>();
        if (form == null || form.isEmpty()) return p;
        try {
            String enc = null;
            for (String pair : form.split("&")) {
                if (pair.startsWith("encData=")) enc = URLDecoder.decode(pair.substring(8), "UTF-8");
            }
            if (enc == null) throw new Fail(BAD_REQUEST, "encData missing");
            JsonObject json = JsonParser.parseString(EncryptHelper.desDecrypt(enc)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                p.put(URLDecoder.decode(e.getKey(), "UTF-8"), URLDecoder.decode(e.getValue().getAsString(), "UTF-8"));
            }
            return p;
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Fail(BAD_REQUEST, "Bad request");
        }
    }

    private JsonElement route(String call, Map<String, String> p, String auth, String type, byte[] body) throws Fail {
        String mobile = p.get("mobile");
        Account a;
        switch (call) {
            case "GET /passport/sendSms":
                if (mobile == null || p.get("smsType") == null) throw new Fail(BAD_REQUEST, "Phone number missing");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile + "/" + p.get("smsType"), code);
                lastSms.put(mobile, code);
                log.add("SMS to +" + p.get("mobileCode") + " " + mobile + ": your verification code is " + code);
                return new JsonObject();
            case "POST /passport/quickLogin":
                checkCode(mobile, "1", p.get("code"));
                a = byMobile.get(mobile);
                return login(a != null ? a : newAccount(mobile, p.get("mobileCode"), null));
            case "POST /passport/localLogin":
                a = registered(mobile);
                if (a.password == null || !a.password.equals(p.get("password"))) throw new Fail(WRONG_PASSWORD, "Wrong password");
                return login(a);
            case "POST /passport/register":
                checkCode(mobile, "5", p.get("code"));
                free(mobile, null);
                newAccount(mobile, p.get("mobileCode"), p.get("password"));
                return new JsonObject();
            case "POST /passport/resetPwd":
                checkCode(mobile, "3", p.get("code"));
                registered(mobile).password = p.get("password");
                return new JsonObject();
            case "POST /passport/modifyPwd":
                a = user(auth);
                if (a.password == null || !a.password.equals(p.get("oldPwd"))) throw new Fail(WRONG_PASSWORD, "Wrong old password");
                a.password = p.get("newPwd");
                return new JsonObject();
            case "POST /passport/modifyMobile":
            case "POST /passport/bindMobile":
                a = user(auth);
                checkCode(mobile, call.endsWith("modifyMobile") ? "4" : "2", p.get("code"));
                free(mobile, a);
                byMobile.remove(a.mobile);
                a.mobile = mobile;
                a.mobileCode = p.get("mobileCode");
                byMobile.put(mobile, a);
                return new JsonObject();
            case "POST /passport/thirdLoginExt":
                String openid = p.get("openid");
                checkCode(mobile, openid != null && !openid.isEmpty() ? "6" : "2", p.get("code"));
                a = byMobile.get(mobile);
                if (a == null) a = newAccount(mobile, null, null);
                if (p.get("authName") != null) a.auths.add(p.get("authName").toLowerCase());
                return login(a);
            case "GET /passport/authInfo":
                a = user(auth);
                JsonObject bind = new JsonObject();
                bind.addProperty("isBindMobile", a.mobile != null);
                bind.addProperty("mobile", a.mobile);
                bind.addProperty("isBindWechat", a.auths.contains("wechat"));
                bind.addProperty("isBindQQ", a.auths.contains("qq"));
                bind.addProperty("isBindHuawei", a.auths.contains("huawei"));
                bind.addProperty("isBindXiaomi", a.auths.contains("xiaomi"));
                return bind;
            case "POST /passport/deregister":
                a = user(auth);
                byMobile.remove(a.mobile);
                byToken.remove(a.token);
                return new JsonObject();
            case "GET /user/vipStatus":
                user(auth);
                JsonObject vip = new JsonObject();
                vip.addProperty("isVip", false);
                vip.addProperty("isFVip", false);
                return vip;
            case "GET /user/profile":
                return profile(user(auth));
            case "POST /user/profile":
                a = user(auth);
                if (type != null && type.startsWith("multipart/")) {
                    Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(body, StandardCharsets.ISO_8859_1));
                    if (!m.find()) throw new Fail(BAD_REQUEST, "No image");
                    a.userAvatar = baseUrl + "avatar/" + a.userNo + "/" + m.group(1);
                } else {
                    if (p.get("username") == null || p.get("username").isEmpty()) throw new Fail(BAD_REQUEST, "Nickname missing");
                    a.userName = p.get("username");
                }
                return profile(a);
            default:
                return null;
        }
    }

    /** The code must be the last one sent to this mobile for this SMS type; it is used up on success. */
    private void checkCode(String mobile, String smsType, String code) throws Fail {
        String key = mobile + "/" + smsType;
        if (code == null || !code.equals(smsCodes.get(key))) throw new Fail(WRONG_CODE, "Wrong verification code");
        smsCodes.remove(key);
    }

    private Account registered(String mobile) throws Fail {
        Account a = byMobile.get(mobile);
        if (a == null) throw new Fail(UNKNOWN_PHONE, "This phone number is not registered");
        return a;
    }

    private void free(String mobile, Account self) throws Fail {
        Account a = byMobile.get(mobile);
        if (a != null && a != self) throw new Fail(PHONE_TAKEN, "This phone number is already registered");
    }

    private Account user(String token) throws Fail {
        Account a = token == null ? null : byToken.get(token);
        if (a == null) throw new Fail(BAD_TOKEN, "Please log in again");
        return a;
    }

    private Account newAccount(String mobile, String mobileCode, String password) {
        Account a = new Account();
        a.mobile = mobile;
        a.mobileCode = mobileCode;
        a.password = password;
        a.userNo = String.valueOf(nextUserNo++);
        a.userName = "User" + a.userNo;
        byMobile.put(mobile, a);
        return a;
    }

    /** A new token for the account (the previous one stops working). */
    private JsonObject login(Account a) {
        byToken.remove(a.token);
        a.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(a.token, a);
        JsonObject data = profile(a);
        data.addProperty("token", a.token);
        return data;
    }

    private static JsonObject profile(Account a) {
        JsonObject data = new JsonObject();
        data.addProperty("userName", a.userName);
        data.addProperty("userAvatar", a.userAvatar);
        data.addProperty("userNo", a.userNo);
        return data;
    }
}
