/*
 * Forwards each overridden ads method to the wrapped AdsUtils.BaseAds, so this object can be used
 * wherever a BaseAds or IAds is expected while baseAds does the work. Arguments pass through
 * unchanged and results are returned as they come back. Vararg params are spread again with * so
 * the wrapped method gets the same elements. init is the one that differs: it calls initSdk on
 * baseAds with the adsConfig resolved in this wrapper's scope. The class is open, so a subclass
 * can override a single method and leave the rest forwarding.
 */
package com.belroro.ads

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

open class BaseAdsWrapper(val baseAds: AdsUtils.BaseAds): AdsUtils.BaseAds() ,AdsUtils.IAds{

    override fun init(
        context: Context,

        ) {
        // Calls initSdk rather than init on the wrapped instance, so the config passed is the one
        // seen from this wrapper, not one read through baseAds.
        baseAds.initSdk(context, adsConfig)
    }
    override fun rewardedAdsLoadSuccess(): Boolean {
        return baseAds.rewardedAdsLoadSuccess()
    }

    override fun preLoadRewardedAd(): Int {
        return baseAds.preLoadRewardedAd()
    }

    override fun supportAdsInitState(): Boolean {
        return baseAds.supportAdsInitState()
    }

    override fun observeAdsInitStateOneTimes(owner: LifecycleOwner, observer: Observer<Int>) {
        baseAds.observeAdsInitStateOneTimes(owner,observer)
    }

    override fun getAdsType(): String {
        return baseAds.getAdsType()
    }

    /**
     * Each isHave query reports baseAds' answer, so the capabilities seen through this wrapper
     * depend only on the wrapped instance.
     */
    override fun isHaveOSAds(): Boolean {
        return baseAds.isHaveOSAds()
    }

    override fun isHaveRewardedAds(): Boolean {
        return baseAds.isHaveRewardedAds()
    }

    override fun isHaveBannerAds(): Boolean {
        return baseAds.isHaveBannerAds()
    }

    override fun isHaveInteractionAds(): Boolean {
        return baseAds.isHaveInteractionAds()
    }
    override fun isHaveNativeNotificationAd(): Boolean {
        return baseAds.isHaveNativeNotificationAd()
    }
    /**
     * Suspends for as long as the wrapped call does; timeMillis and the Int result pass through
     * unchanged.
     */
    override suspend fun awaitSdkInitialized(timeMillis: Long): Int {
        return baseAds.awaitSdkInitialized(timeMillis)
    }


    override fun pullSettingSuccess() {
        baseAds.pullSettingSuccess()
    }

    override fun requestInteraction(
        context: Context,
        codeId: String?,

    ): InteractionAdLoadRequest {
        // The request object comes straight from baseAds and is not rebuilt around this wrapper.
        return baseAds.requestInteraction(context,codeId)
    }
    override fun showBanner(
        activity: FragmentActivity,
        mExpressContainer: FrameLayout,
        bannerConfig: ADSBannerConfigBean,
        bannerAdsListener: AdsUtils.BannerAdsListener?
    ) {
        // Both showBanner overloads go to the matching wrapped overload; this one also carries
        // bannerConfig.
        baseAds.showBanner(activity,mExpressContainer,bannerConfig,bannerAdsListener)
    }
    override fun showBanner(
        activity: FragmentActivity,
        mExpressContainer: FrameLayout,
        bannerAdsListener: AdsUtils.BannerAdsListener?
    ) {
        baseAds.showBanner(activity,mExpressContainer,bannerAdsListener)
    }

    override fun showFloatAd(
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        listener: AdsUtils.InteractionListener?,
        vararg params: Any?
    ): Boolean {
        // Without the * spread the wrapped method would receive params as a single Array element
        // instead of its items.
        return  baseAds.showFloatAd(activity,viewGroup,listener,*params)
    }
    override fun showFloatAd(
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        codeId: String,
        listener: AdsUtils.InteractionListener?,
        vararg params: Any?
    ): Boolean {
        // The overloads taking codeId forward it to the wrapped overload of the same shape.
        return  baseAds.showFloatAd(activity,viewGroup,codeId,listener,*params)
    }

    override fun showFullScreenAds(
        activity: FragmentActivity,
        listener: AdsUtils.FullScreenListener,
        vararg params: Any?
    ) {
        baseAds.showFullScreenAds(activity,listener,*params)
    }
    override fun showInteraction(
        activity: FragmentActivity,
        interactionAdsConfig: InteractionAdsConfig?,
        listener: AdsUtils.InteractionListener?,
        vararg params: Any?
    ): Boolean {
        return baseAds.showInteraction(activity,interactionAdsConfig,listener,*params)
    }

    override  fun showInteraction(
        activity: FragmentActivity,
        interactionAdsConfig: InteractionAdsConfig?,
        codeId: String,
        listener: AdsUtils.InteractionListener?,
        vararg params: Any?
    ): Boolean {
        return baseAds.showInteraction(activity,interactionAdsConfig,codeId,listener,*params)
    }

    /**
     * 显示原生模板广告
     */
    override fun showNativeExpressAd(
        activity: FragmentActivity,
        mExpressContainer: FrameLayout,
            listener: AdsUtils.ExpressListener?,
        vararg params: Any?
    ): Boolean {
        return baseAds.showNativeExpressAd(activity,mExpressContainer,listener,*params)
    }
    override fun showNativeNotificationAd(
        activity: FragmentActivity,
        listener: AdsUtils.NativeNotificationAdListener
    ): Any? {
        // Returns whatever object baseAds returns, null included; this wrapper does not inspect
        // it.
        return baseAds.showNativeNotificationAd(activity,listener)
    }
    override fun showOSAd(
        activity: FragmentActivity,
        fragmentContainerId: Int,
        listener: AdsUtils.SplashAdsListener,
        vararg params: Any?
    ): Boolean {
        return baseAds.showOSAd(activity,fragmentContainerId,listener,*params)
    }

    override fun showOSAd(
        activity: FragmentActivity,
        fragmentContainerId: Int,
        codeId: String,
        listener: AdsUtils.SplashAdsListener,
        vararg params: Any?
    ): Boolean {
        return baseAds.showOSAd(activity,fragmentContainerId,codeId,listener,*params)
    }

    override fun showRewardedAds(
        activity: FragmentActivity,
        listener: AdsUtils.RewardedAdsListener,
        vararg params: Any?
    ): Boolean {
        // The Boolean from the wrapped call is returned as is; this wrapper adds no checks of its
        // own.
        return baseAds.showRewardedAds(activity,listener,*params)
    }

    override  fun showRewardedAds(
        activity: FragmentActivity,
        codeId: String,
        listener: AdsUtils.RewardedAdsListener,
        vararg params: Any?
    ): Boolean {
        return  baseAds.showRewardedAds(activity,codeId,listener,*params)
    }
}
