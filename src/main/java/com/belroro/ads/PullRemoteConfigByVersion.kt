/*
 * Posts the privacy name, current channel and version to the config endpoint and logs the reply. A
 * non-blank reply is loaded as the remote config, and adsShowUtil is then notified if one is set.
 */
package com.belroro.ads

import com.belroro.ads.net.MyOkhttp

/**
 * 更新远程配置
 */
internal fun pullRemoteConfigByVersion(privacyName: String?, version: Int?) {
    val response = MyOkhttp.post(
        "https://privacy.example/advChannelConfig/findJson",
        privacyName,
        AdsUtils.currentChannel,
        version.toString()
    )
    AdsUtils.loge(
        "AdsUtils",
        "pullRemoteConfig:qwe privacyName:$privacyName  channel:${AdsUtils.currentChannel} version:$version $response"
    )
    if (response.isNullOrBlank()) {
        AdsUtils.loge("run:pull RemoteConfig error :is null !")
    } else {
        AdsUtils.loge("run:pull RemoteConfig success :$response")
        AdsUtils.loadRemoteConfig(response)
        AdsUtils.adsShowUtil?.pullSettingSuccess()
    }
}
