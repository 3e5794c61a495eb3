/*
 * Shows a splash ad through ATSplashAd inside the container from BaseSplashAdsFragment, and
 * reports each outcome to the SplashAdsListener given to newInstance. startAds creates the ad and
 * starts loading, and the SDK then calls onAdLoaded, onAdLoadTimeout, onNoAdError or onAdDismiss.
 * The lifecycle flags decide whether a loaded ad is shown at once or held until the fragment
 * resumes. onDestroy detaches the listeners from the ad.
 */
package com.ralbenex.toponoverseasads

import android.content.Context
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.belroro.ads.AdsUtils
import com.belroro.ads.BaseSplashAdsFragment

/**
 * @description  开屏广告
 */
class SplashAdsFragment : BaseSplashAdsFragment(), ATSplashExListener {

    /**
     * This value is passed to the ATSplashAd constructor as its timeout argument.
     */
    private val AD_TIME_OUT = 5000
    var needJump = false
    /**
     * This flag is true between onResume and onPause, and onAdLoaded shows the ad only while it is
     * true.
     */
    var inForeBackground = false
    /**
     * Set by onAdLoaded when an ad arrives while the fragment is not resumed, and consumed by
     * onResume.
     */
    var needShowSplashAd = false

    private lateinit var splashAd: ATSplashAd

    companion object {
        @JvmStatic
        fun newInstance(listener: AdsUtils.SplashAdsListener): SplashAdsFragment {
            // Every callback below reaches this listener through ?., so a null listener is
            // silently ignored.
            return SplashAdsFragment().apply {
                this.listener = listener
            }
        }
    }

    override fun startAds(rootLayout: View) {
        try {
            // ADS_OS_ID!! throws when the id is null. That exception, like any other raised while
            // setting up the ad, ends in the catch below and is reported as a load failure.
            splashAd = ATSplashAd(requireContext(), adsConfig.ADS_OS_ID!!, this, AD_TIME_OUT, "")
            splashAd.setAdSourceStatusListener(object : ATAdSourceStatusListener {
                override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {}
                override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {}
                override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {}

                override fun onAdSourceAttempt(adInfo: ATAdInfo) {}
                override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {}
                override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {}
            })

            // If an ad is already ready, it is shown right away with the splash scenario id.
            // Otherwise loading only starts, and onAdLoaded shows the ad later.
            if (splashAd.isAdReady) {
                splashAd.loadAd()
                splashAd.show(requireActivity(), mSplashContainer, AdConst.SCENARIO_ID.SPLASH_AD_SCENARIO)
            } else {
                splashAd.loadAd()
            }
        } catch (e: Exception) {
            listener?.onAdFailedToLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        inForeBackground = true
        // onResume sets needJump and onPause clears it. So onAdDismissed is reported here only
        // when onResume runs again with no onPause in between.
        if (needJump) {
            listener?.onAdDismissed()
            AdsUtils.loge("开屏广告关闭onResume")
        }
        needJump = true

        // This is the show deferred by onAdLoaded while in the background. The flag is cleared
        // first so the show runs once. An ad that has expired is reported as a load failure, as in
        // onAdLoaded.
        if (needShowSplashAd) {
            needShowSplashAd = false
            if (splashAd.isAdReady) {
                splashAd.show(requireActivity(), mSplashContainer)
            } else {
                listener?.onAdFailedToLoad()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        inForeBackground = false
        needJump = false
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The catch also absorbs the UninitializedPropertyAccessException thrown when startAds
            // never assigned splashAd.
            splashAd.setAdListener(null)
            splashAd.setAdDownloadListener(null)
            splashAd.setAdSourceStatusListener(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdLoaded(isTimeOut: Boolean) {
        // The load is reported before the foreground check, so this fires even when the show is
        // deferred to onResume.
        listener?.onAdLoaded()
        AdsUtils.loge("开屏广告加载$isTimeOut")
        if (!inForeBackground) {
            // 开屏广告出现时，应用处于后台状态, 此时先不展示
            needShowSplashAd = true
            return
        }
        // A load that finished without a ready ad is reported as a load failure instead of being
        // shown.
        if (!splashAd.isAdReady) {
            listener?.onAdFailedToLoad()
            AdsUtils.loge("开屏广告加载失败")
            return
        }
        splashAd.show(requireActivity(), mSplashContainer, AdConst.SCENARIO_ID.SPLASH_AD_SCENARIO)
    }


    /**
     * 开屏广告加载超时
     */
    override fun onAdLoadTimeout() {
        // A timeout goes to its own listener method, separate from onAdFailedToLoad.
        listener?.onTimeout()
        AdsUtils.loge("开屏广告加载超时")
    }

    override fun onNoAdError(error: AdError?) {
        // 开屏加载失败
        listener?.onAdFailedToLoad()
        AdsUtils.loge("无开屏广告错误：$error")
    }

    override fun onAdShow(adInfo: ATAdInfo?) {
        AdsUtils.loge("开屏广告显示$adInfo")
    }

    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        AdsUtils.loge("开屏广告关闭$adInfo  $extraInfo")
        listener?.onAdDismissed()
    }

    /**
     * Clicks, download confirmations and deeplink results need no handling here.
     */
    override fun onAdClick(adInfo: ATAdInfo?) {}
    override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) {}
    override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {}
}
