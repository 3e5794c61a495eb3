package com.belroro.ads.bean

/**
 * Every property has a default, so the class can be built with no arguments and any unset field
 * keeps its default. All show flags start false except showFloat. interstitialAdsConfig and
 * interstitialAdsConfigJsonStr are set independently, and nothing here keeps the two in step.
 */
data class PullAdsTypeConfig(
    var channelNo: Int = 8, // 默认值8
    var channelName: String = "", // 默认值""
    var adsType: String = "",  // 默认值""

    var showAds: Boolean = false, // 默认值false, AD,广告

    var advOpenStartNum: Int = 1,  // 默认值1

    var advOpenIntervalNum: Int = 0, // 默认值0

    var showOs: Boolean = false, // 默认值false

    var osOpenStartNum: Int = 1,  // 默认值1

    var osOpenIntervalNum: Int = 0, // 默认值0

    var showBanner: Boolean = false,  // 默认值false

    var bannerOpenStartNum: Int = 1,  // 默认值1

    var bannerOpenIntervalNum: Int = 0, // 默认值0

    var showInterstitial: Boolean = false, // 默认值false, Interstitial,插屏广告

    var interstitialOpenStartNum: Int = 1,  // 默认值1

    var interstitialOpenIntervalNum: Int = 0,  // 默认值0

    var showReward: Boolean = false, // 默认值false, Reward,激励广告
    var rewardOpenStartNum: Int = 1,  // 默认值1

    var rewardOpenIntervalNum: Int = 0, // 默认值0

    var showInfoFlow: Boolean = false, // 默认值false, InfoFlow,信息流广告
    var infoFlowOpenStartNum: Int = 1, // 默认值1
    var infoFlowOpenIntervalNum: Int = 0, // 默认值0


    var showAllScreen: Boolean = false, // 默认值false
    var allScreenOpenStartNum: Int = 1,  // 默认值1
    var allScreenOpenIntervalNum: Int = 0, // 默认值0

    var showContent: Boolean = false, // 默认值false
    var contentOpenStartNum: Int = 1,  // 默认值1
    var contentOpenIntervalNum: Int = 0, // 默认值0

    var showFloat: Boolean = true,  //默认值true
    var interstitialAdsConfig: InterstitialAdsConfig? = null ,

    var interstitialAdsConfigJsonStr : String? =  null ,

    var personalAdsOpen: Boolean = false,
    var shakeAdsOpen: Boolean = false
)
