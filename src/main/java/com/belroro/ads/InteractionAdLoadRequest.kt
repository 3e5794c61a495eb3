/*
 * Request type for interaction ads, whose show receives config, listener and extra arguments
 * through Params.
 */
package com.belroro.ads

interface InteractionAdLoadRequest : AdLoadRequest<InteractionAdLoadRequest.Params>{
    /**
     * 广告参数：配置，监听器
     */
    class Params(val interactionAdsConfig: InteractionAdsConfig?=null,val listener: AdsUtils.InteractionListener?=null, vararg val params: Any?)
}
