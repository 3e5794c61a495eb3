/*
 * Settings for an interaction ad. type should be IMAGE (1) or VIDEO (2), checked only by lint
 * through the source-retained IntDef. w and h default to 300.
 */
package com.belroro.ads

import android.view.ViewGroup
import androidx.annotation.IntDef

data class InteractionAdsConfig(
    @InteractionAdsType var type: Int = InteractionAdsType.IMAGE,
    var w: Float = 300f, var h: Float = 300f,
    var showViewGroup: ViewGroup? = null
) {
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(InteractionAdsType.IMAGE, InteractionAdsType.VIDEO)
    annotation class InteractionAdsType {
        companion object {
            /**
             * 图片
             */
            const val IMAGE = 1

            /**
             * 视频
             */
            const val VIDEO = 2
        }
    }
}
