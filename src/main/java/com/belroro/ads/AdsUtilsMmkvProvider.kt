/*
 * Supplies the MMKV store with ID "ads" as a callable function.
 */
package com.belroro.ads

import com.tencent.mmkv.MMKV

internal object AdsUtilsMmkvProvider : () -> MMKV {
    override fun invoke(): MMKV {
        return MMKV.mmkvWithID("ads")
    }
}
