/*
 * Adapts the TopOn SDK to AdsUtils.BaseAds. init hands the app id and key from the shared
 * adsConfig to TopOnAdManagerHolder, and the isHave flags mark open-screen as the only kind
 * offered. Both showOSAd overloads build a SplashAdsFragment, give it adsConfig through showSplash
 * and swap it into the caller's container. The other show methods answer on the calling thread,
 * before they return.
 */
package com.ralbenex.toponoverseasads

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.belroro.ads.ADSBannerConfigBean
import com.belroro.ads.AdsUtils
import com.belroro.ads.InteractionAdsConfig

/**
 * TopOn provider. Only the open-screen ad is wired ([SplashAdsFragment]); every other kind reports
 * to its listener that no ad is there.
 */
class TopOnAdsUtil : AdsUtils.BaseAds() {
    /**
     * Message for every failure callback that takes a string; the native-notification path passes
     * -1 and the full-screen path calls onLoadFail with no argument.
     */
    private val NO_AD = "TopOn: no ad of this kind"

    /**
     * The !! throws NullPointerException if adsConfig has no app id or key, so the holder is never
     * initialised with a missing value.
     */
    override fun init(context: Context) {
        TopOnAdManagerHolder.init(context, adsConfig.ADS_APP_ID!!, adsConfig.ADS_APP_KEY!!)
    }

    /**
     * Only isHaveOSAds answers true; the other kinds reach the failure stubs below.
     */
    override fun getAdsType() = ADSType.TOPON_OVERSEAS_ADS
    override fun isHaveOSAds() = true
    override fun isHaveInteractionAds() = false
    override fun isHaveBannerAds() = false
    override fun isHaveNativeNotificationAd() = false
    override fun isHaveRewardedAds() = false

    /**
     * The true returned here only means the fragment transaction was committed, not that an ad has
     * loaded.
     */
    override fun showOSAd(activity: FragmentActivity, fragmentContainerId: Int, listener: AdsUtils.SplashAdsListener, vararg params: Any?) =
        showSplash(activity, fragmentContainerId, SplashAdsFragment.newInstance(listener))

    /**
     * The placement id is set on the fragment before it is committed; the other overload keeps
     * whatever newInstance set.
     */
    override fun showOSAd(activity: FragmentActivity, fragmentContainerId: Int, codeId: String, listener: AdsUtils.SplashAdsListener, vararg params: Any?) =
        showSplash(activity, fragmentContainerId, SplashAdsFragment.newInstance(listener).also { it.codeId = codeId })

    /**
     * adsConfig is set before the commit so the fragment already holds it when its lifecycle
     * starts. replace removes any fragment already in the container, and commitAllowingStateLoss
     * goes through even after the activity saved its state instead of throwing
     * IllegalStateException.
     */
    private fun showSplash(activity: FragmentActivity, containerId: Int, fragment: SplashAdsFragment): Boolean {
        fragment.adsConfig = adsConfig
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
        return true
    }

    override fun showBanner(activity: FragmentActivity, mExpressContainer: FrameLayout, bannerConfig: ADSBannerConfigBean, bannerAdsListener: AdsUtils.BannerAdsListener?) {
        bannerAdsListener?.onAdLoadError(NO_AD)
    }

    override fun showBanner(activity: FragmentActivity, mExpressContainer: FrameLayout, bannerAdsListener: AdsUtils.BannerAdsListener?) {
        bannerAdsListener?.onAdLoadError(NO_AD)
    }

    /**
     * The listener hears of the failure before false is returned.
     */
    override fun showRewardedAds(activity: FragmentActivity, listener: AdsUtils.RewardedAdsListener, vararg params: Any?): Boolean {
        listener.onRewardAdFailedToLoad(NO_AD)
        return false
    }

    /**
     * The codeId is ignored; the call ends in the same failure as the overload without it.
     */
    override fun showRewardedAds(activity: FragmentActivity, codeId: String, listener: AdsUtils.RewardedAdsListener, vararg params: Any?) =
        showRewardedAds(activity, listener)

    override fun showInteraction(activity: FragmentActivity, interactionAdsConfig: InteractionAdsConfig?, listener: AdsUtils.InteractionListener?, vararg params: Any?): Boolean {
        listener?.onAdFailed(NO_AD)
        return false
    }

    override fun showInteraction(activity: FragmentActivity, interactionAdsConfig: InteractionAdsConfig?, codeId: String, listener: AdsUtils.InteractionListener?, vararg params: Any?) =
        showInteraction(activity, interactionAdsConfig, listener)

    /**
     * Float ads reuse the interaction failure path with a null config; the viewGroup is left
     * untouched.
     */
    override fun showFloatAd(activity: FragmentActivity, viewGroup: ViewGroup, listener: AdsUtils.InteractionListener?, vararg params: Any?) =
        showInteraction(activity, null, listener)

    override fun showFloatAd(activity: FragmentActivity, viewGroup: ViewGroup, codeId: String, listener: AdsUtils.InteractionListener?, vararg params: Any?) =
        showInteraction(activity, null, listener)

    /**
     * The failure is reported as code -1, and false comes back boxed as the Any? result.
     */
    override fun showNativeNotificationAd(activity: FragmentActivity, listener: AdsUtils.NativeNotificationAdListener): Any? {
        listener.onAdFailed(-1)
        return false
    }

    override fun showNativeExpressAd(activity: FragmentActivity, mExpressContainer: FrameLayout, listener: AdsUtils.ExpressListener?, vararg params: Any?): Boolean {
        listener?.onAdFailed(NO_AD)
        return false
    }

    override fun showFullScreenAds(activity: FragmentActivity, listener: AdsUtils.FullScreenListener, vararg params: Any?) {
        listener.onLoadFail()
    }
}
