/*
 * Holds an app's name, resource IDs and ad-unit IDs for the ads module, built through the nested
 * Builder because the constructor is internal. Each Builder setter stores one value and returns
 * the same Builder so calls can chain, and a later call overwrites an earlier one. build() passes
 * the collected values to the constructor, then copies the two fields the constructor does not
 * take.
 */
package com.belroro.ads

class ADSConfig internal constructor(
    var appName: String? = null,var appNameResId: Int, var copyrightResId: Int, var appIconResID: Int,
    var ADS_APP_ID: String? = null,
    var ADS_OS_ID: String? = null,
    var ADS_REWARDED_ID: String? = null,
    var ADS_INTERACTION_ID: String? = null,
    var ADS_NATIVE_NOTIFICATION_ID: String? = null,
    var adsBannerConfigBean: ADSBannerConfigBean? = null,
    var ADS_FULL_SCREEN: String? = null,
    var ADS_EXPRESS_ID: String? = null,
    var ADS_APP_KEY:String? = null) {
    /**
     * Starts as "1", but build() always overwrites it with the Builder's value, whose default is
     * "", so a built config holds "" unless setPersonalAdsType was called.
     */
    var personal_ads_type = "1"
    var is_shake_ads = 0

    class Builder {
        var appName: String? = null
        /**
         * The three resource IDs stay 0 unless setAppInfo is called.
         */
        var appNameResId: Int = 0
        var copyrightResId: Int = 0
        var appIconResID:Int= 0

        var ADS_APP_ID: String? = null
        var ADS_APP_KEY:String?=null

        var ADS_OS_ID: String? = null
        var ADS_REWARDED_ID: String? = null
        var ADS_INTERACTION_ID: String? = null
        var ADS_NATIVE_NOTIFICATION_ID: String? = null
        var adsBannerConfigBean: ADSBannerConfigBean? = null
        var ADS_FULL_SCREEN: String? = null
        var ADS_EXPRESS_ID: String? = null

        var personal_ads_type = ""
        var is_shake_ads = 0

        fun setAppInfo(appName: String,appNameResId:Int,copyrightResId:Int,appIconResID:Int): Builder{
            this.appName = appName
            this.appNameResId = appNameResId
            this.copyrightResId = copyrightResId
            this.appIconResID = appIconResID
            return this
        }

        fun setAdsAppID(ADS_APP_ID: String): Builder {
            this.ADS_APP_ID = ADS_APP_ID
            return this
        }
        fun setAdsOSID(ADS_OS_ID: String): Builder {
            this.ADS_OS_ID = ADS_OS_ID
            return this
        }
        fun setAdsRewardedID(ADS_REWARDED_ID: String): Builder {
            this.ADS_REWARDED_ID = ADS_REWARDED_ID
            return this
        }
        fun setAdsInteractionID(ADS_INTERACTION_ID: String): Builder {
            this.ADS_INTERACTION_ID=ADS_INTERACTION_ID
            return this
        }
        fun setAdsNativeNotificationID(ADS_NATIVE_NOTIFICATION_ID: String): Builder {
            this.ADS_NATIVE_NOTIFICATION_ID=ADS_NATIVE_NOTIFICATION_ID
            return this
        }
        /**
         * Stores banner size 0; either overload replaces any banner config set before.
         */
        fun setAdsBannerID(codeId:String): Builder {
            adsBannerConfigBean=ADSBannerConfigBean(codeId,0)
            return this
        }
        fun setAdsBannerID(codeId:String,bannerSize:Int): Builder {
            adsBannerConfigBean=ADSBannerConfigBean(codeId,bannerSize)
            return this
        }
        fun setAdsFullScreen(ADS_FULL_SCREEN: String): Builder{
            this.ADS_FULL_SCREEN=ADS_FULL_SCREEN
            return this
        }
        fun setAdsExpressID(ADS_EXPRESS_ID: String): Builder {
            this.ADS_EXPRESS_ID=ADS_EXPRESS_ID
            return this
        }
        fun setPersonalAdsType(personal_ads_type:String): Builder {
            this.personal_ads_type=personal_ads_type
            return this
        }
        fun setIsShakeAds(shake:Int): Builder {
            is_shake_ads = shake
            return this
        }

        fun setAdsAppKey(ADS_APP_KEY:String):Builder {
            this.ADS_APP_KEY = ADS_APP_KEY
            return this
        }


        /**
         * May be called more than once: each call makes a new ADSConfig from the Builder's current
         * values, and any banner config object is shared by reference between those instances.
         */
        fun build(): ADSConfig {
            return ADSConfig(
                appName,
                appNameResId, copyrightResId,appIconResID,
                ADS_APP_ID,
                ADS_OS_ID,
                ADS_REWARDED_ID,
                ADS_INTERACTION_ID,
                ADS_NATIVE_NOTIFICATION_ID,
                adsBannerConfigBean,
                ADS_FULL_SCREEN,
                ADS_EXPRESS_ID,ADS_APP_KEY).apply {
                // The this@Builder qualifier is needed because inside apply the bare names resolve
                // to the new ADSConfig's own fields, so the assignment would copy each field onto
                // itself.
                personal_ads_type = this@Builder.personal_ads_type
                is_shake_ads = this@Builder.is_shake_ads
            }
        }
    }
}
