/*
 * Configures and starts the ATSDK ad SDK. Debug logging, the integration check and test device
 * logging depend on AdsUtils.isShowLog. After that, the personalized-ad status is set and
 * ATSDK.init runs with the given app id and key.
 */
package com.ralbenex.toponoverseasads

import android.content.Context
import android.util.Log
import com.anythink.core.api.ATSDK
import com.belroro.ads.AdsUtils

/**
 * TopOn初始化
 */
object TopOnAdManagerHolder {
    val TAG = "TopOnAdManagerHolder"
    fun init(context: Context, appId: String, appKey: String) {
        // Debug logging, the integration check and the test device info run only when
        // AdsUtils.isShowLog is true.
        if (AdsUtils.isShowLog) {
            ATSDK.setNetworkLogDebug(true)
            ATSDK.integrationChecking(context);
            // The test device info arrives through this callback and is only written to the log
            // under TAG.
            ATSDK.testModeDeviceInfo(context) {
                Log.i(TAG, "deviceInfo: $it")
            }
        } else {
            ATSDK.setNetworkLogDebug(false)
        }

        // 设置个性化广告状态
        ATSDK.setPersonalizedAdStatus(2)
        // The personalized-ad status is set just before this call, so it is in place when init
        // runs.
        ATSDK.init(
            context,
            appId,
            appKey,
        )

        AdsUtils.loge("项目将使用TopOn聚合广告================",
            "文档地址：https://docs.toponad.com/#/zh-cn/android/android_doc/android_sdk_init_access")
    }
}
