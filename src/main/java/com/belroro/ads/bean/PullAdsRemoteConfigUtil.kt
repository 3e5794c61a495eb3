/*
 * Turns a remote ad-configuration JSON string into a PullAdsTypeConfig. The top-level "data"
 * object is required. Each known key under it overwrites the matching field, while absent or
 * unreadable keys keep the value the freshly built config already holds. The three private getters
 * share one rule: read the key if it is present, and on any error log it and fall back to the
 * passed default, so a single bad field never discards the rest. The nested
 * "interstitialAdsConfig" object is handled separately, and its failures are contained so the
 * outer config is still returned.
 */
package com.belroro.ads.bean

import com.belroro.ads.AdsUtils

import org.json.JSONObject

object PullAdsRemoteConfigUtil {

    /**
     * Returns null when the input cannot be parsed, when it has no "data" key, or when an
     * exception reaches the outer catch. Otherwise it returns a config, even if every field fell
     * back to its default. Example: {"data":{"channelNo":"7","showAds":"yes"}} gives channelNo 7,
     * since getInt coerces numeric strings, while showAds keeps its default because "yes" is not a
     * boolean.
     */
    fun PullRemoteJson(json: String?): PullAdsTypeConfig? {
        try {
            AdsUtils.loge("开始解析json: $json")
            val jsonObj = JSONObject(json)
            var adsConfigObj : JSONObject

            // If "data" exists but is not an object, getJSONObject throws and the outer catch
            // returns null instead of reaching this else branch.
            if (jsonObj.has("data")){
                adsConfigObj = jsonObj.getJSONObject("data")
            }else{
                AdsUtils.loge("json 解析未找到 adsConfig 节点")
                return null
            }

            // Each field below passes its own current value as the default, so the constructor's
            // initial values are what survive for missing keys.
            val pullAdsTypeConfig = PullAdsTypeConfig()

            AdsUtils.loge("PullRemoteJson:解析数据json $adsConfigObj")
            pullAdsTypeConfig.channelNo =
                getJsonInt(adsConfigObj, "channelNo", pullAdsTypeConfig.channelNo)
            pullAdsTypeConfig.channelName =
                getJsonString(adsConfigObj, "channelName", pullAdsTypeConfig.channelName)
            pullAdsTypeConfig.adsType = getJsonString(adsConfigObj, "adsType", pullAdsTypeConfig.adsType)
            pullAdsTypeConfig.showAds = getJsonBoolean(adsConfigObj, "showAds", pullAdsTypeConfig.showAds)
            pullAdsTypeConfig.showOs = getJsonBoolean(adsConfigObj, "showOs", pullAdsTypeConfig.showOs)
            pullAdsTypeConfig.showBanner =
                getJsonBoolean(adsConfigObj, "showBanner", pullAdsTypeConfig.showBanner)
            pullAdsTypeConfig.showInterstitial = getJsonBoolean(adsConfigObj, "showInterstitial", pullAdsTypeConfig.showInterstitial)
            pullAdsTypeConfig.showReward = getJsonBoolean(adsConfigObj, "showReward", pullAdsTypeConfig.showReward)
            pullAdsTypeConfig.showInfoFlow = getJsonBoolean(adsConfigObj, "showInfoFlow", pullAdsTypeConfig.showInfoFlow)
            pullAdsTypeConfig.showAllScreen = getJsonBoolean(adsConfigObj, "showAllScreen", pullAdsTypeConfig.showAllScreen)
            pullAdsTypeConfig.showContent = getJsonBoolean(adsConfigObj, "showContent", pullAdsTypeConfig.showContent)
            pullAdsTypeConfig.personalAdsOpen =
                getJsonBoolean(adsConfigObj, "personalAdsOpen", pullAdsTypeConfig.personalAdsOpen)
            pullAdsTypeConfig.shakeAdsOpen =
                getJsonBoolean(adsConfigObj, "shakeAdsOpen", pullAdsTypeConfig.shakeAdsOpen)
            pullAdsTypeConfig.advOpenStartNum =
                getJsonInt(adsConfigObj, "advOpenStartNum", pullAdsTypeConfig.advOpenStartNum)
            pullAdsTypeConfig.advOpenIntervalNum =
                getJsonInt(adsConfigObj, "advOpenIntervalNum", pullAdsTypeConfig.advOpenIntervalNum)
            pullAdsTypeConfig.osOpenStartNum =
                getJsonInt(adsConfigObj, "osOpenStartNum", pullAdsTypeConfig.osOpenStartNum)
            pullAdsTypeConfig.osOpenIntervalNum =
                getJsonInt(adsConfigObj, "osOpenIntervalNum", pullAdsTypeConfig.osOpenIntervalNum)

            pullAdsTypeConfig.bannerOpenStartNum =
                getJsonInt(adsConfigObj, "bannerOpenStartNum", pullAdsTypeConfig.bannerOpenStartNum)
            pullAdsTypeConfig.bannerOpenIntervalNum =
                getJsonInt(adsConfigObj, "bannerOpenIntervalNum", pullAdsTypeConfig.bannerOpenIntervalNum)
            pullAdsTypeConfig.interstitialOpenStartNum =
                getJsonInt(adsConfigObj, "interstitialOpenStartNum", pullAdsTypeConfig.interstitialOpenStartNum)
            pullAdsTypeConfig.interstitialOpenIntervalNum =
                getJsonInt(adsConfigObj, "interstitialOpenIntervalNum", pullAdsTypeConfig.interstitialOpenIntervalNum)
            pullAdsTypeConfig.rewardOpenStartNum =
                getJsonInt(adsConfigObj, "rewardOpenStartNum", pullAdsTypeConfig.rewardOpenStartNum)
            pullAdsTypeConfig.rewardOpenIntervalNum =
                getJsonInt(adsConfigObj, "rewardOpenIntervalNum", pullAdsTypeConfig.rewardOpenIntervalNum)
            pullAdsTypeConfig.infoFlowOpenStartNum =
                getJsonInt(adsConfigObj, "infoFlowOpenStartNum", pullAdsTypeConfig.infoFlowOpenStartNum)
            pullAdsTypeConfig.infoFlowOpenIntervalNum =
                getJsonInt(adsConfigObj, "infoFlowOpenIntervalNum", pullAdsTypeConfig.infoFlowOpenIntervalNum)
            pullAdsTypeConfig.allScreenOpenStartNum =
                getJsonInt(adsConfigObj, "allScreenOpenStartNum", pullAdsTypeConfig.allScreenOpenStartNum)
            pullAdsTypeConfig.allScreenOpenIntervalNum =
                getJsonInt(adsConfigObj, "allScreenOpenIntervalNum", pullAdsTypeConfig.allScreenOpenIntervalNum)
            pullAdsTypeConfig.contentOpenStartNum =
                getJsonInt(adsConfigObj, "contentOpenStartNum", pullAdsTypeConfig.contentOpenStartNum)
            pullAdsTypeConfig.contentOpenIntervalNum =
                getJsonInt(adsConfigObj, "contentOpenIntervalNum", pullAdsTypeConfig.contentOpenIntervalNum)

            // 需要特殊解析一下插屏广告配置
            if (adsConfigObj.has("interstitialAdsConfig")) {
                // This inner try keeps errors in the interstitial block from reaching the outer
                // catch, so the config built so far is still returned.
                try {
                    val interstitialAdsConfigJsonObj = adsConfigObj.getJSONObject("interstitialAdsConfig")
                    // The raw JSON text is kept before "main" is checked, so it is stored even
                    // when "main" is missing and interstitialAdsConfig is left untouched.
                    pullAdsTypeConfig.interstitialAdsConfigJsonStr = interstitialAdsConfigJsonObj.toString()
                    if (interstitialAdsConfigJsonObj.has("main")) {
                        // The config and its Chief are attached before "main" is read. If "main"
                        // is not an object, the getJSONObject below throws, and the result still
                        // carries a Chief with its default values.
                        pullAdsTypeConfig.interstitialAdsConfig = InterstitialAdsConfig()
                        val chief = Chief()
                        pullAdsTypeConfig.interstitialAdsConfig?.chief = chief
                        val mainJsonObject = interstitialAdsConfigJsonObj.getJSONObject("main")
                        // loadProgram and notLoadAfterSeveralTimesClose are read in separate
                        // tries, so a bad or missing value leaves only that one field at its
                        // default.
                        try {
                            chief.loadProgram = mainJsonObject.getInt("loadProgram")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AdsUtils.loge("json 解析 loadProgram 出错：" + e.message)
                        }
                        try {
                            chief.notLoadAfterSeveralTimesClose = mainJsonObject.getInt("notLoadAfterSeveralTimesClose")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AdsUtils.loge("json 解析 notLoadAfterSeveralTimesClose 出错：" + e.message)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AdsUtils.loge("json 解析 interstitialAdsConfig 出错：" + e.message)
                }
            } else {
                AdsUtils.loge("json 解析未找到 interstitialAdsConfig 节点")
            }
            return pullAdsTypeConfig
        } catch (e: Exception) {
            e.printStackTrace()
            AdsUtils.loge("json 解析出错：" + e.message)
        }
        return null
    }

    /**
     * 根据key 从 json 对象上获取 String 类型对应 value，获取不到就返回 传递进来的 defaultValue
     * @param adsConfigObj json 对象
     * @param key  key
     * @param defaultValue 默认值
     */
    private fun getJsonString(
        adsConfigObj: JSONObject,
        key: String,
        defaultValue: String
    ): String {
        // A missing key falls back silently here, with no log line, unlike getJsonInt. A present
        // value that getString rejects is logged and also falls back.
        if (adsConfigObj.has(key)) {
            try {
                return adsConfigObj.getString(key)
            } catch (e: Exception) {
                e.printStackTrace()
                AdsUtils.loge("json 解析 $key 出错：" + e.message)
            }
        }
        return defaultValue
    }

    /**
     * 根据key 从 json 对象上获取 Boolean 类型对应 value，获取不到就返回 传递进来的 defaultValue
     * @param adsConfigObj json 对象
     * @param key  key
     * @param defaultValue 默认值
     */
    private fun getJsonBoolean(
        adsConfigObj: JSONObject,
        key: String,
        defaultValue: Boolean
    ): Boolean {
        // getBoolean accepts JSON booleans and the strings "true" and "false" in any case. Other
        // values, such as 1 or "yes", throw, are logged, and yield defaultValue.
        if (adsConfigObj.has(key)) {
            try {
                return adsConfigObj.getBoolean(key)
            } catch (e: Exception) {
                e.printStackTrace()
                AdsUtils.loge("json 解析 $key 出错：" + e.message)
            }
        }
        return defaultValue
    }

    /**
     * 根据key 从 json 对象上获取 int 类型对应 value，获取不到就返回 传递进来的 defaultInt
     * @param adsConfigObj json 对象
     * @param key  key
     * @param defaultInt 默认值
     */
    private fun getJsonInt(adsConfigObj: JSONObject, key: String, defaultInt: Int): Int {
        // Numeric values are coerced by getInt, so 3.9 gives 3 and "12" gives 12, while a
        // non-numeric value is logged and yields defaultInt. Only this getter logs an absent key,
        // so every missing count or channel number shows up in the log.
        if (adsConfigObj.has(key)) {
            try {
                return adsConfigObj.getInt(key)
            } catch (e: Exception) {
                e.printStackTrace()
                AdsUtils.loge("json 解析 $key 出错：" + e.message)
            }
        } else {
            AdsUtils.loge("json 解析未找到 $key 节点")
        }
        return defaultInt
    }
}
