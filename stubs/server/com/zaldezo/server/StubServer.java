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
            Map<String, String> fields = type != null && type.startsWith("multipart/")
                    ? new HashMap<>() : params("GET".equals(method) ? ex.getRequestURI().getRawQuery()
                    : new String(body, StandardCharsets.UTF_8));
            fields.remove("timestamp");
            log.add(method + " " + path + " " + fields);
            JsonElement data = route(method + " " + path, fields, ex.getRequestHeaders().getFirst("Auth"), type, body);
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
        Map<String, String> fields = new HashMap<>();
        if (form == null || form.isEmpty()) return fields;
        try {
            String enc = null;
            for (String pair : form.split("&")) {
                if (pair.startsWith("encData=")) enc = URLDecoder.decode(pair.substring(8), "UTF-8");
            }
            if (enc == null) throw new Fail(BAD_REQUEST, "encData missing");
            JsonObject json = JsonParser.parseString(EncryptHelper.desDecrypt(enc)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                fields.put(URLDecoder.decode(e.getKey(), "UTF-8"), URLDecoder.decode(e.getValue().getAsString(), "UTF-8"));
            }
            return fields;
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Fail(BAD_REQUEST, "Bad request");
        }
    }

    private JsonElement route(String call, Map<String, String> fields, String auth, String type, byte[] body) throws Fail {
        String mobile = fields.get("mobile");
        Account account;
        switch (call) {
            case "GET /passport/sendSms":
                if (mobile == null || fields.get("smsType") == null) throw new Fail(BAD_REQUEST, "Phone number missing");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile + "/" + fields.get("smsType"), code);
                lastSms.put(mobile, code);
                log.add("SMS to +" + fields.get("mobileCode") + " " + mobile + ": your verification code is " + code);
                return new JsonObject();
            case "POST /passport/quickLogin":
                checkCode(mobile, "1", fields.get("code"));
                account = byMobile.get(mobile);
                return login(account != null ? account : newAccount(mobile, fields.get("mobileCode"), null));
            case "POST /passport/localLogin":
                account = registered(mobile);
                if (account.password == null || !account.password.equals(fields.get("password"))) throw new Fail(WRONG_PASSWORD, "Wrong password");
                return login(account);
            case "POST /passport/register":
                checkCode(mobile, "5", fields.get("code"));
                free(mobile, null);
                newAccount(mobile, fields.get("mobileCode"), fields.get("password"));
                return new JsonObject();
            case "POST /passport/resetPwd":
                checkCode(mobile, "3", fields.get("code"));
                registered(mobile).password = fields.get("password");
                return new JsonObject();
            case "POST /passport/modifyPwd":
                account = user(auth);
                if (account.password == null || !account.password.equals(fields.get("oldPwd"))) throw new Fail(WRONG_PASSWORD, "Wrong old password");
                account.password = fields.get("newPwd");
                return new JsonObject();
            case "POST /passport/modifyMobile":
            case "POST /passport/bindMobile":
                account = user(auth);
                checkCode(mobile, call.endsWith("modifyMobile") ? "4" : "2", fields.get("code"));
                free(mobile, account);
                byMobile.remove(account.mobile);
                account.mobile = mobile;
                account.mobileCode = fields.get("mobileCode");
                byMobile.put(mobile, account);
                return new JsonObject();
            case "POST /passport/thirdLoginExt":
                String openid = fields.get("openid");
                checkCode(mobile, openid != null && !openid.isEmpty() ? "6" : "2", fields.get("code"));
                account = byMobile.get(mobile);
                if (account == null) account = newAccount(mobile, null, null);
                if (fields.get("authName") != null) account.auths.add(fields.get("authName").toLowerCase());
                return login(account);
            case "GET /passport/authInfo":
                account = user(auth);
                JsonObject bind = new JsonObject();
                bind.addProperty("isBindMobile", account.mobile != null);
                bind.addProperty("mobile", account.mobile);
                bind.addProperty("isBindWechat", account.auths.contains("wechat"));
                bind.addProperty("isBindQQ", account.auths.contains("qq"));
                bind.addProperty("isBindHuawei", account.auths.contains("huawei"));
                bind.addProperty("isBindXiaomi", account.auths.contains("xiaomi"));
                return bind;
            case "POST /passport/deregister":
                account = user(auth);
                byMobile.remove(account.mobile);
                byToken.remove(account.token);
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
                account = user(auth);
                if (type != null && type.startsWith("multipart/")) {
                    Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(body, StandardCharsets.ISO_8859_1));
                    if (!m.find()) throw new Fail(BAD_REQUEST, "No image");
                    account.userAvatar = baseUrl + "avatar/" + account.userNo + "/" + m.group(1);
                } else {
                    if (fields.get("username") == null || fields.get("username").isEmpty()) throw new Fail(BAD_REQUEST, "Nickname missing");
                    account.userName = fields.get("username");
                }
                return profile(account);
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
        Account account = byMobile.get(mobile);
        if (account == null) throw new Fail(UNKNOWN_PHONE, "This phone number is not registered");
        return account;
    }

    private void free(String mobile, Account self) throws Fail {
        Account account = byMobile.get(mobile);
        if (account != null && account != self) throw new Fail(PHONE_TAKEN, "This phone number is already registered");
    }

    private Account user(String token) throws Fail {
        Account account = token == null ? null : byToken.get(token);
        if (account == null) throw new Fail(BAD_TOKEN, "Please log in again");
        return account;
    }

    private Account newAccount(String mobile, String mobileCode, String password) {
        Account account = new Account();
        account.mobile = mobile;
        account.mobileCode = mobileCode;
        account.password = password;
        account.userNo = String.valueOf(nextUserNo++);
        account.userName = "User" + account.userNo;
        byMobile.put(mobile, account);
        return account;
    }

    /** A new token for the account (the previous one stops working). */
    private JsonObject login(Account account) {
        byToken.remove(account.token);
        account.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(account.token, account);
        JsonObject data = profile(account);
        data.addProperty("token", account.token);
        return data;
    }

    private static JsonObject profile(Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("userName", account.userName);
        data.addProperty("userAvatar", account.userAvatar);
        data.addProperty("userNo", account.userNo);
        return data;
    }
}
