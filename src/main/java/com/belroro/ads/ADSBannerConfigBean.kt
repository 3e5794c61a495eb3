package com.belroro.ads

/**
 * Banner placement: the code id and the provider's banner size constant.
 */
data class ADSBannerConfigBean(var codeId: String, var bannerSize: Int)
