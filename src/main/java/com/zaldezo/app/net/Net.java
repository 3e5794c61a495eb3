/*
 * Holds the app's server and web-page URLs as mutable statics. ServerAPI reads baseUrl only once,
 * when it first builds the Retrofit client, so later changes do not affect API calls.
 */
package com.zaldezo.app.net;

public class Net {

    public static String baseUrl = "http://inapp.appmaker.example/";
    public static String protocol_url = "https://config.appmaker.example/app_config/android_config";
    public static String serviceLink = "http://service.appmaker.example/Plugins/Designer/index";
    public static String privateLink = "http://www.appmaker.example/yszc?name=ymmzwyxj";
    public static String privateLink_oppo = "http://www.appmaker.example/yszc?name=ymmzwyxj&channel=oppo";
    public static String privateLink_vivo = "http://www.appmaker.example/yszc?name=ymmzwyxj&channel=vivo";

}
