package com.belroro.ads.bean

/**
 * The remote interstitial settings; chief holds those of the "main" placement.
 */
class InterstitialAdsConfig {
    var chief: Chief? = null
}
