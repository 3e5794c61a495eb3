package com.belroro.ads

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Forwards the sdk init state and removes itself once initialization has succeeded or failed
 */
internal class ObserveAdsInitStateOneTimesObserver(
    private val observer: Observer<Int>,
    private val liveData: MutableLiveData<Int>,
    private val ads: AdsUtils.BaseAds
) : Observer<Int> {
    override fun onChanged(value: Int?) {
        observer.onChanged(value)
        // Only SUCCESS and FAILURE end observation; any other state is forwarded and the observer
        // stays registered.
        if (value == AdsUtils.BaseAds.AdsInitState.SUCCESS ||
            value == AdsUtils.BaseAds.AdsInitState.FAILURE
        ) {
            liveData.removeObserver(this)
            // Also drops the ads' init-state LiveData reference once a final state arrives.
            ads.adsInitStateLiveData = null
        }
    }//Remove yourself, otherwise the result of each event will be notified
}
