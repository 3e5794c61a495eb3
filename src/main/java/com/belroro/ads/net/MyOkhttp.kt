package com.belroro.ads.net

import android.util.Log

import java.io.IOException

import okhttp3.Cookie
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

object MyOkhttp {

    var cookieStore: HashMap<String, List<Cookie>> = HashMap()

    /**
     * This is a blocking call. execute() runs on the calling thread, so do not call it from the
     * Android main thread. It returns null when url, appName or channel is null, or on
     * IOException. "version" is sent only when it is not blank.
     */
    fun post(url: String?, appName: String?, channel: String?, version: String?): String? {
        val client = OkHttpClient()
        // 创建表单
        val formBody = if(appName == null || channel == null){
            null
        }else{
            FormBody.Builder()
                .add("appName", appName)
                .add("channel", channel).apply {
                    if (!version.isNullOrBlank()){
                        add("version", version)
                    }
                }.build()
        }
        // 创建请求
        val request =  if(url == null || formBody == null){
            null
        }else{
            Request.Builder()
                .url(url)
                .post(formBody)
                .build()
        }
        try {
            // 发送请求
            val response =  if(request == null){
                null
            }else{
                client.newCall(request).execute()
            }
            // The body text is returned whatever the HTTP status, so an error page comes back like
            // a normal reply. Reading string() also closes the body.
            return response?.body?.string()
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("test_","post: error: IOException: ${e.message}")
            return  null
        }
    }
}
