/*
 * Interaction-ad request that loads nothing itself. Its state stays UNKNOWN, and show forwards to
 * adUtils.showInteraction, choosing the overload that takes codeId when one was given.
 */
package com.belroro.ads

import androidx.appcompat.app.AppCompatActivity

internal open class DefaultInteractionAdLoadRequest(private val adUtils:AdsUtils.IAds,private val codeId: String?): InteractionAdLoadRequest {
        override val loadState get() = state
    /**
     * Starts at UNKNOWN and is not changed in this class, so both state queries return UNKNOWN at
     * once.
     */
    private var state = AdLoadRequest.LoadState.UNKNOWN
    /**
     * 直接返回当前加载状态
     */
    override suspend fun awaitLoadComplete() = state

    override fun show(
        appCompatActivity: AppCompatActivity,
        params: InteractionAdLoadRequest.Params,
    ): Boolean {
        // A null codeId uses the overload without it; in both branches the call's result becomes
        // show's return value.
        if(codeId==null){
            if (!adUtils.showInteraction(appCompatActivity, params.interactionAdsConfig, params.listener,*params.params)) {
                return false
            }

        }else{
            if (!adUtils.showInteraction(appCompatActivity,params.interactionAdsConfig,codeId,params.listener,*params.params)) {
                return false
            }
        }

        return true
    }
}
