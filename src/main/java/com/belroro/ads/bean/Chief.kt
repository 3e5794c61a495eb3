package com.belroro.ads.bean

/**
 * Interstitial limits of one placement: show probability 0..100 and the close count after which no
 * more ads load (defaults as in AdsUtils.showInteractionWithProbabilityNumLimit).
 */
class Chief {
    var loadProgram: Int = 100
    var notLoadAfterSeveralTimesClose: Int = 5
}
