/*
 * Fetches the remote config and reports the outcome through optional callbacks. failed runs on a
 * blank reply, on a reply that loads no config, or on any exception, and success runs only once
 * the reply has loaded into a config.
 */
package com.belroro.ads

import com.belroro.ads.net.MyOkhttp

/**
 * 更新远程配置
 */
internal fun pullRemoteConfigWithCallbacks(privacyName: String, version: String?,success: (() -> Unit)?,failed: (() -> Unit)?) {
    // An exception thrown by the success callback is also caught here, so failed then runs after
    // success.
    try {
        val response = MyOkhttp.post(
            "https://privacy.example/advChannelConfig/findJson",
            privacyName,
            AdsUtils.currentChannel,
            version
        )
        AdsUtils.loge(
            "AdsUtils",
            "pullRemoteConfig privacyName:$privacyName  channel:${AdsUtils.currentChannel} version:$version $response"
        )
        if (response.isNullOrBlank()) {
            AdsUtils.loge("run:pull RemoteConfig error :is null !")
            failed?.invoke()
        } else {
            AdsUtils.loge("run:pull RemoteConfig success :$response")
            AdsUtils.loadRemoteConfig(response)
            // A response that parses to no config counts as a failure.
            if (AdsUtils.isPullRemoteConfigSuccess()) success?.invoke() else failed?.invoke()
        }
    }catch (e:Exception){
        AdsUtils.loge("拉取失败：e:${e.message}")
        failed?.invoke()
        e.printStackTrace()
    }
}
