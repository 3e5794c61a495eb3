/*
 * Routes every ad request in the app through one singleton. A remote switch config decides whether
 * each ad kind may show, and the selected BaseAds provider does the showing. init registers
 * providers in adsShowUtilMap under their getAdsType, raises a launch counter kept in MMKV and
 * resolves the channel. loadRemoteConfig, or the cached JSON, then sets adsRemoteConfig, whose
 * adsType picks the current provider. Each show method first asks isAdOpen, which checks the
 * global switch, the kind's own switch and launch-count pacing. It then calls the current
 * provider, or for overloads taking a type the provider registered under it, and reports failures
 * through the listener.
 */
package com.belroro.ads

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.belroro.ads.bean.PullAdsRemoteConfigUtil
import com.belroro.ads.bean.PullAdsTypeConfig
import com.belroro.ads.utils.AdLogUtils
import com.tencent.mmkv.MMKV
import kotlin.annotation.AnnotationRetention
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

object AdsUtils {
    /**
     * Setting this also copies the value into AdLogUtils.config.logSwitch, so both logging paths
     * in loge follow one flag. When false, loge returns before logging anything.
     */
    @JvmStatic
    var isShowLog = false
        set(value) {
            AdLogUtils.config.logSwitch = value
            field = value
        }

    /**
     * When true, loge sends all messages through AdLogUtils.eTag with a stack offset. Otherwise it
     * writes one Log.e line per message.
     */
    var isLogShowStack = false

    /**
     * Holds the channel resolved by setChannel. null means not yet resolved, which is why
     * pullRemoteConfig tests it before calling setChannel(context).
     */
    var currentChannel: String? = null

    /**
     * The first time this is read while null and caching is enabled, it falls back to the
     * MMKV-cached JSON. Once that one attempt is spent, a null stays null until loadRemoteConfig
     * sets a value. Every gate in isAdOpen reads it, so a null config makes all ads report closed.
     */
    var adsRemoteConfig: PullAdsTypeConfig? = null
        get() {
            if (field == null)
                field = getCacheRemoteConfigCache()
            return field
        }
    /**
     * Persistent launch count for this process, read back after setInitializedNum raises it. On
     * the first launch it is 1; before init it is 0.
     */
    private var currentInitializedNum = 0
    /**
     * Each lastShow field holds the launch count stored when that ad kind last passed pacing in
     * isAdOpen. The value is read from MMKV once in setInitializedNum and is 0 if never stored.
     * isAdOpen writes new counts to MMKV but not to these fields, so within one process pacing
     * compares against the count loaded at startup.
     */
    private var lastShowOsOpenNum = 0
    private var lastShowBannerOpenNum = 0
    private var lastShowInterstitialOpenNum = 0
    private var lastShowRewardOpenNum = 0
    private var lastShowInfoFlowOpenNum = 0
    private var lastShowAllScreenOpenNum = 0
    private var lastShowContentOpenNum = 0
    /**
     * Kept from the latest init call that passed a non-null delegate; passing null never clears
     * it.
     */
    var adBannerDelegate: AdBannerView.AdBannerViewDelegate? = null

    /**
     * The provider the untyped show methods call. It is chosen by init, setAdsShowUtil or
     * updateAdsShowUtil, and is null when the config names an empty or unregistered type.
     */
    @JvmStatic
    var adsShowUtil: BaseAds? = null
    /**
     * Guards setInitializedNum so the launch counter goes up once per process, even when init
     * registers several providers.
     */
    private var isInitialized = false
    /**
     * The type last selected by init, setAdsShowUtil or updateAdsShowUtil. init compares against
     * it to decide whether a newly registered provider becomes current.
     */
    var currentAdsType = ""
    /**
     * Stays false until enabledRemoteConfigCache is called. It gates both saving in
     * loadRemoteConfig and the one-time read in the adsRemoteConfig getter.
     */
    private var isEnabledRemoteConfigCache = false
    private const val CACHE_KEY = "RemoteConfigCache"

    /**
     * Holds every provider passed to init, keyed by its getAdsType; registering the same type
     * again replaces the earlier instance. The typed show overloads look providers up here and
     * never use adsShowUtil.
     */
    var adsShowUtilMap: HashMap<String, BaseAds> = hashMapOf()

    /**
     * These strings select the switch in isAdOpen and also form the MMKV key last_<key>openNum.
     * Changing a value therefore orphans the stored pacing counts for that kind.
     */
    val KEY_SHOW_OS = "showOs"
    val KEY_SHOW_BANNER = "showBanner"
    val KEY_SHOW_INTERSTITIAL = "showInterstitial"
    val KEY_SHOW_REWATD = "showReward"
    val KEY_SHOW_INFOFLOW = "showInfoFlow"
    val KEY_SHOW_ALLSCREEN = "showAllScreen"
    val KEY_SHOW_CONTENT = "showContent"
    val KEY_SHOW_FLOAT = "showFloat"

    /**
     * The cached copy can only be loaded while adsRemoteConfig is still null. Enabling the cache
     * after a config has been loaded only affects saving.
     */
    fun enabledRemoteConfigCache() {
        isEnabledRemoteConfigCache = true
    }

    /**
     * Stops future saving and cache reads. The JSON already stored in MMKV stays there, and any
     * config already loaded is kept.
     */
    fun disabledRemoteConfigCache() {
        isEnabledRemoteConfigCache = false
    }

    /**
     * Set to false by the first read attempt made while caching is enabled, so MMKV is read at
     * most once per process. Attempts made while caching is disabled return before reaching it and
     * do not use up the read.
     */
    private var isFirstGet = true
    /**
     * Returns null when caching is off, when the one attempt is already used, or when nothing was
     * stored under CACHE_KEY. Otherwise the stored JSON goes through the same parser that
     * loadRemoteConfig uses.
     */
    private fun getCacheRemoteConfigCache(): PullAdsTypeConfig? {
        if (!isEnabledRemoteConfigCache) return null
        if (!isFirstGet) return null
        isFirstGet = false
        val cachedJson = MMKV.defaultMMKV().getString(CACHE_KEY, null)
        loge("运程配置cache启用，正在使用缓存：$cachedJson")
        // The elvis return leaves before parsing when no JSON was saved.
        return PullAdsRemoteConfigUtil.PullRemoteJson(cachedJson ?: return null)
    }

    /**
     * Stores the raw string rather than the parsed bean, so a later launch parses it again. A null
     * json leaves the previous cache in place.
     */
    private fun putCacheRemoteConfigCache(json: String?) {
        if (!isEnabledRemoteConfigCache) return
        if (json != null) {
            loge("运程配置cache启用，正在保存缓存：$json")
            MMKV.defaultMMKV().putString(CACHE_KEY, json)
        }
    }

    /**
     * Saves the JSON before parsing, so the cache holds whatever string arrived. It then replaces
     * adsRemoteConfig and reselects the current provider from the new config's adsType. This
     * overrides any provider chosen earlier with setAdsShowUtil.
     */
    fun loadRemoteConfig(json: String?) {
        putCacheRemoteConfigCache(json)
        adsRemoteConfig = PullAdsRemoteConfigUtil.PullRemoteJson(json)
        loge("loadRemoteConfig:bean返回值+1==> $adsRemoteConfig")
        updateAdsShowUtil()
    }

    const val TAG = "AdsUtils"

    /**
     * Accepts several messages. With stack output enabled they go to AdLogUtils.eTag together;
     * otherwise each becomes its own Log.e line tagged AdsUtils and prefixed with the current
     * provider's type, or with null when none is set.
     */
    @JvmStatic
    fun loge(vararg msgs: String) {
        if (!isShowLog) return
        if (isLogShowStack) {
            // AdLogUtils.config is shared, so the offset is raised only around this one call.
            // Afterwards it is set to 0, not restored to any earlier value.
            AdLogUtils.config.stackOffset = 1
            AdLogUtils.eTag(TAG, "===========广告商类型${adsShowUtil?.getAdsType()}========>> ", msgs)
            AdLogUtils.config.stackOffset = 0
        } else {
            msgs.forEach {
                Log.e(TAG, "===========广告商类型${adsShowUtil?.getAdsType()}========>> $it")
            }
        }

    }

    /**
     * 是否拉取配置成功
     */
    @JvmStatic
    fun isPullRemoteConfigSuccess(): Boolean {
        // Reading the property can load the cached JSON. With caching enabled and a cache present,
        // this can return true before any pull has finished.
        return adsRemoteConfig != null
    }

    /**
     * 弃用
     */
    @Deprecated(
        message = "弃用",
        replaceWith = ReplaceWith(
            "pullRemoteConfig(context, privacyName, null)",
            "com.belroro.ads.AdsUtils.pullRemoteConfig"
        )
    )
    /**
     * Forwards to the version-based pull with a null version, so it also returns as soon as the
     * background work is launched.
     */
    @JvmStatic
    fun deprecatedPullRemoteConfig(context: Context, privacyName: String?) {
        return pullRemoteConfig(context, privacyName, null)
    }

    /**
     * Resolves the channel on the calling thread first, so currentChannel is set before the
     * background job starts, and then returns at once. pullRemoteConfigByVersion runs on
     * Dispatchers.IO inside GlobalScope, which is not tied to any lifecycle.
     */
    @JvmStatic
    fun pullRemoteConfig(context: Context, privacyName: String?, version: Int?) {
        if (currentChannel == null) {
            setChannel(context)
        }
        loge("当前渠道: $currentChannel  开始拉取远程配置")
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                pullRemoteConfigByVersion(privacyName, version)
            }
        }
    }

    /**
     * Callback form without a version; it passes null as the version to the overload below.
     */
    @JvmStatic
    fun pullRemoteConfig(
        context: Context,
        privacyName: String,
        success: (() -> Unit)? = null,
        failed: (() -> Unit)?
    ) {
        pullRemoteConfig(context, privacyName, null, success, failed)
    }

    /**
     * Follows the same flow as the Int-version pull, except that it takes a String version and
     * passes success and failed to pullRemoteConfigWithCallbacks inside the IO coroutine.
     */
    @JvmStatic
    fun pullRemoteConfig(
        context: Context,
        privacyName: String,
        version: String?,
        success: (() -> Unit)? = null,
        failed: (() -> Unit)?
    ) {
        if (currentChannel == null) {
            setChannel(context)
        }
        loge("当前渠道: $currentChannel  开始拉取远程配置")
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                pullRemoteConfigWithCallbacks(privacyName, version, success, failed)
            }
        }
    }

    /**
     * 广告是否打开
     */
    fun isAdOpen(type: String): Boolean {
        // Returns false when no config is loaded, and false for a type not listed in the when,
        // because isOpen stays false. Otherwise the kind needs both showAds and its own switch,
        // and then pacing by launch count applies. Passing pacing writes the current launch count
        // to MMKV, so the show is recorded even if the ad later fails to appear.
        adsRemoteConfig?.apply {
            var isOpen = false
            var isShow = false
            var typeOpenNum = 0
            var typeOpenStartNum = 0
            var typeOpenIntervalNum = 0
            when (type) {
                KEY_SHOW_OS -> {
                    typeOpenNum = lastShowOsOpenNum
                    typeOpenStartNum = osOpenStartNum
                    typeOpenIntervalNum = osOpenIntervalNum
                    isOpen = showOs
                }
                KEY_SHOW_BANNER -> {
                    typeOpenNum = lastShowBannerOpenNum
                    typeOpenStartNum = bannerOpenStartNum
                    typeOpenIntervalNum = bannerOpenIntervalNum
                    isOpen = showBanner
                }
                KEY_SHOW_INTERSTITIAL -> {
                    typeOpenNum = lastShowInterstitialOpenNum
                    typeOpenStartNum = interstitialOpenStartNum
                    typeOpenIntervalNum = interstitialOpenIntervalNum
                    isOpen = showInterstitial
                }
                KEY_SHOW_REWATD -> {
                    typeOpenNum = lastShowRewardOpenNum
                    typeOpenStartNum = rewardOpenStartNum
                    typeOpenIntervalNum = rewardOpenIntervalNum
                    isOpen = showReward
                }
                KEY_SHOW_INFOFLOW -> {
                    typeOpenNum = lastShowInfoFlowOpenNum
                    typeOpenStartNum = infoFlowOpenStartNum
                    typeOpenIntervalNum = infoFlowOpenIntervalNum
                    isOpen = showInfoFlow
                }
                KEY_SHOW_ALLSCREEN -> {
                    typeOpenNum = lastShowAllScreenOpenNum
                    typeOpenStartNum = allScreenOpenStartNum
                    typeOpenIntervalNum = allScreenOpenIntervalNum
                    isOpen = showAllScreen
                }
                KEY_SHOW_CONTENT -> {
                    typeOpenNum = lastShowContentOpenNum
                    typeOpenStartNum = contentOpenStartNum
                    typeOpenIntervalNum = contentOpenIntervalNum
                    isOpen = showContent
                }
                // The float kind has no pacing fields. typeOpenStartNum stays 0, so the result
                // depends only on showAds and showFloat.
                KEY_SHOW_FLOAT -> {
                    isOpen = showFloat
                }

            }
            loge("is show ads: $showAds  + $type  $isOpen")
            if (showAds && isOpen) {
                // Uses the same key format that setInitializedNum reads back on the next launch.
                val lastKey = "last_${type}openNum"
                if (typeOpenStartNum > 0) {//说明当前类型配置了显示
                    //分析是否满足 “启动次数”
                    loge("isAdOpen: $type  当前初始化次数为 $currentInitializedNum  配置的启动次数$typeOpenStartNum")
                    // Worked example with start 2 and interval 3. Launch 1 is below 2 and shows
                    // nothing. Launch 2 equals the start, shows, and stores 2. Launch 3 gives
                    // 3-2-1 = 0, which is below 3. Launch 6 gives 6-2-1 = 3, so it shows and
                    // stores 6. Later shows then land on launches 10, 14 and so on.
                    if (currentInitializedNum == typeOpenStartNum) {//此时为first 刷新成功
                        loge("isAdOpen: $type  当前初始化次数为 $currentInitializedNum  " +
                                "与配置的启动次数$typeOpenStartNum 相同  显示")
                        isShow = true;
                        mmkv.encode(lastKey, currentInitializedNum)
                    } else if (currentInitializedNum > typeOpenStartNum) {
                        //分析是否满足 “间隔显示次数”
                        if (typeOpenIntervalNum > 0) {
                            // The minus one counts only the launches strictly between the last
                            // show and this one. typeOpenNum is the value loaded at startup, so
                            // once this check passes it keeps passing for the rest of the process.
                            val launchesSinceLastShow = currentInitializedNum - typeOpenNum - 1

                            if (launchesSinceLastShow >= typeOpenIntervalNum) {
                                //此时为 满足间隔显示
                                isShow = true
                                mmkv.encode(lastKey, currentInitializedNum)
                                loge("isAdOpen: $type  当前初始化次数为 $currentInitializedNum " +
                                        "上次显示时的次数为$typeOpenNum  " +
                                        ">= 配置的间隔显示次数$typeOpenIntervalNum  显示")
                            } else {
                                isShow = false
                                loge("isAdOpen: $type  当前初始化次数为 $currentInitializedNum " +
                                        "上次显示时的次数为$typeOpenNum  " +
                                        "<配置的间隔显示次数$typeOpenIntervalNum  不显示")
                            }
                        } else {//此处 为 配置的 间隔为0 直接显示
                            // An interval of 0 or below shows on every launch after the start
                            // count.
                            loge("isAdOpen: $type  当前间隔为 $typeOpenIntervalNum  直接展示")
                            isShow = true
                            mmkv.encode(lastKey, currentInitializedNum)
                        }
                    } else {
                        // Launches before the configured start count never show.
                        isShow = false
                    }
                } else {
                    // A start count of 0 or below turns pacing off. The kind shows whenever its
                    // switches are on, and nothing is written to MMKV.
                    isShow = true
                }

            } else {
                loge("showAds为false或者adstype为false")
            }
            return isShow
        }
        return false
    }


    /**
     * When a channel is already set, this only reselects the provider and returns, so the manifest
     * is read at most once per process. If setChannel(key) ran first, the manifest is never read.
     * Otherwise the manifest meta-data value goes through the table below, with a fixed fallback
     * name used when the entry is missing. Values the table does not list are kept exactly as
     * read.
     */
    @JvmStatic
    fun setChannel(context: Context) {
        if (currentChannel != null) {
            if (adsRemoteConfig != null)
                updateAdsShowUtil()
            return
        }
        currentChannel = getMetaDataInApp(context.applicationContext, "UMENG_CHANNEL")
        // A missing entry and a failed lookup both reach this branch, since getMetaDataInApp
        // returns null for either.
        if (currentChannel == null) {
            loge("从META_DATA中获取UMENG_CHANNEL失败")
            currentChannel = "umeng"
        }
        loge("当前渠道为 $currentChannel")
        // Listed codes become channel names. The fallback name is itself listed, so a missing
        // entry also ends up as a mapped name.
        currentChannel = when (currentChannel) {
            "11" -> {
                "android"
            }
            "6" -> {
                "oppo"
            }
            "" -> {
                currentChannel
            }
            null -> {
                currentChannel
            }
            "2" -> {
                "qq"
            }
            "umeng" -> {
                "qq"
            }
            "13" -> {
                "vivo"
            }
            "9" -> {
                "baidu"
            }
            "15" -> {
                "coolapk"
            }
            "1" -> {
                "360"
            }
            "16" -> {
                "honor"
            }
            "10" -> {
                "91"
            }
            "5" -> {
                "flyme"
            }
            "3" -> {
                "pp"
            }
            "14" -> {
                "samsung"
            }
            "4" -> {
                "xiaomi"
            }
            "8" -> {
                "huawei"
            }
            "12" -> {
                "Google"
            }
            else -> {
                currentChannel
            }
        }
        // Reselects the provider only when a config already exists. Before that, loadRemoteConfig
        // does the selection once the config arrives.
        if (adsRemoteConfig != null)
            updateAdsShowUtil()

    }

    /**
     * Unlike setChannel(context), this overwrites any channel already set. Calling it before init
     * stops init's setChannel(context) from reading the manifest.
     */
    @JvmStatic
    fun setChannel(key: String) {
        var channel = key
        run {
            // A listed code in key is mapped to its channel name; any other key is used as is. For
            // several codes this table gives different names than setChannel(context).
            channel = when (key) {
                "11" -> {
                    "umeng"
                }
                "6" -> {
                    "oppo"
                }
                "2" -> {
                    "qq"
                }
                "13" -> {
                    "vivo"
                }
                "1" -> {
                    "umeng"
                }
                "16" -> {
                    "honor"
                }
                "10" -> {
                    "umeng"
                }
                "5" -> {
                    "flyme"
                }
                "14" -> {
                    "samsung"
                }
                "4" -> {
                    "xiaomi"
                }
                "8" -> {
                    "huawei"
                }
                "12" -> {
                    "google"
                }
                "15" -> {
                    "coolapk"
                }
                "9" -> {
                    "umeng"
                }
                "3" -> {
                    "umeng"
                }
                else -> {
                    channel
                }
            }
        }
        currentChannel = channel
        if (adsRemoteConfig != null)
            updateAdsShowUtil()
        loge("setChannel(key :String)  当前渠道为 $currentChannel")
    }


    /**
     * The MMKV instance is built on first access through AdsUtilsMmkvProvider, and the same
     * instance is reused after that.
     */
    private val mmkvDelegate = lazy(AdsUtilsMmkvProvider)
    val mmkv by mmkvDelegate

    /**
     * Raises the persistent launch counter, then reads it back together with every kind's
     * last-show count. Before this runs, currentInitializedNum is 0, so any kind with a positive
     * start count stays closed in isAdOpen.
     */
    private fun setInitializedNum() {
        mmkv.encode("InitializedNum", getInitializedNum() + 1)
        currentInitializedNum = getInitializedNum()
        lastShowOsOpenNum = mmkv.decodeInt("last_${KEY_SHOW_OS}openNum", 0)
        lastShowBannerOpenNum = mmkv.decodeInt("last_${KEY_SHOW_BANNER}openNum", 0)
        lastShowInterstitialOpenNum = mmkv.decodeInt("last_${KEY_SHOW_INTERSTITIAL}openNum", 0)
        lastShowRewardOpenNum = mmkv.decodeInt("last_${KEY_SHOW_REWATD}openNum", 0)
        lastShowInfoFlowOpenNum = mmkv.decodeInt("last_${KEY_SHOW_INFOFLOW}openNum", 0)
        lastShowAllScreenOpenNum = mmkv.decodeInt("last_${KEY_SHOW_ALLSCREEN}openNum", 0)
        lastShowContentOpenNum = mmkv.decodeInt("last_${KEY_SHOW_CONTENT}openNum", 0)
    }

    /**
     * MMKV returns 0 for a key that was never written, so the first launch counts as 1 after
     * setInitializedNum.
     */
    private fun getInitializedNum(): Int {
        return mmkv.decodeInt("InitializedNum", 0)
    }

    /**
     * The order of steps matters. The launch counter is raised once per process. When no provider
     * is current, the one passed here becomes current and sets currentAdsType, and a later
     * provider of that same type replaces it. setChannel(context) runs before this provider enters
     * the map, so its reselection cannot see it yet; the final updateAdsShowUtil after
     * registration lets a loaded config select it. A loaded config's adsType overrides the choice
     * made here.
     */
    @JvmStatic
    fun init(
        context: Context,
        adsConfig: ADSConfig,
        adsShowUtil: BaseAds,
        delegate: AdBannerView.AdBannerViewDelegate? = null
    ) {
        if (!isInitialized) {
            setInitializedNum()
            isInitialized = true
        }
        if (AdsUtils.adsShowUtil == null) {
            AdsUtils.adsShowUtil = adsShowUtil
            currentAdsType = adsShowUtil.getAdsType()
        }
        if (currentAdsType == adsShowUtil.getAdsType()) {
            AdsUtils.adsShowUtil = adsShowUtil
        }

        setChannel(context)
        // initSdk stores adsConfig before calling the provider's init, so the provider can read
        // the config there.
        adsShowUtil.initSdk(context, adsConfig)
        adsShowUtilMap[adsShowUtil.getAdsType()] = adsShowUtil
        if (delegate != null) {
            adBannerDelegate = delegate
        }

        if (adsRemoteConfig != null) updateAdsShowUtil()

    }

    /**
     * Selects the provider by type by hand. An empty type clears it. An unregistered type updates
     * currentAdsType but leaves the previous provider in place. When a config is loaded,
     * loadRemoteConfig, setChannel and init later reapply the config's choice.
     */
    @JvmStatic
    fun setAdsShowUtil(adsType: String) {
        loge("setAdsShowUtil选中类型为: $adsType")
        currentAdsType = adsType
        if (adsType == "") {
            AdsUtils.adsShowUtil = null
            return
        }
        if (adsShowUtilMap.containsKey(adsType)) {
            AdsUtils.adsShowUtil = adsShowUtilMap[adsType]
        }

    }

    /**
     * Returns null for any type never passed to init.
     */
    fun getAdsShowUtil(adsType: String): BaseAds? {
        return adsShowUtilMap[adsType]
    }

    /**
     * Does nothing without a config. Unlike setAdsShowUtil, an adsType missing from the map clears
     * the current provider, so untyped show calls then fail with the not-configured message.
     */
    fun updateAdsShowUtil() {
        adsRemoteConfig?.apply {
            currentAdsType = adsType
            if (adsType == "") {
                adsShowUtil = null
                return
            }
            adsShowUtil = if (adsShowUtilMap.containsKey(adsType)) {
                adsShowUtilMap[adsType]
            } else {
                null
            }
        }

    }

    /**
     * Shows a float ad through the current provider after the float switch check. It returns false
     * and tells the listener when the switch is off, when no provider is current, or when the
     * provider throws. Otherwise it returns the provider's result, which is false for providers
     * that keep the IAds default.
     */
    @JvmStatic
    fun showFloatAd(
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        listener: InteractionListener? = null,
        vararg params: Any,
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_FLOAT)) {
            loge("showOSAd: 在线开关配置关闭")
            listener?.onAdFailed("----------在线开关配置关闭-----------")
            return false
        }
        loge("showOSAd: 在线开关配置打开")
        return try {
            if (adsShowUtil != null) {
                adsShowUtil?.showFloatAd(activity, viewGroup, listener, *params) ?: false
            } else {
                listener?.onAdFailed("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                false
            }
        } catch (e: Exception) {
            listener?.onAdFailed("error : ${e.message ?: ""}")
            loge("showOSAd  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }


    /**
     * Same as the overload above, but passes codeId through to the provider.
     */
    @JvmStatic
    fun showFloatAd(
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        codeId: String,
        listener: InteractionListener? = null,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_FLOAT)) {
            loge("showOSAd: 在线开关配置关闭")
            listener?.onAdFailed("----------在线开关配置关闭-----------")
            return false
        }
        loge("showOSAd: 在线开关配置打开")
        return try {
            if (adsShowUtil != null) {
                adsShowUtil?.showFloatAd(activity, viewGroup, codeId, listener, *params)
                    ?: false
            } else {
                listener?.onAdFailed("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                false
            }
        } catch (e: Exception) {
            listener?.onAdFailed("error : ${e.message ?: ""}")
            loge("showOSAd  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }

    /**
     * Typed variant: it uses the provider registered under type in adsShowUtilMap and ignores the
     * current one. The apply block after the elvis runs only when nothing is registered under
     * type; it reports the failure while the expression still yields false.
     */
    @JvmStatic
    fun showFloatAd(
        type: String,
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        codeId: String,
        listener: InteractionListener? = null,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_FLOAT)) {
            loge("showOSAd: 在线开关配置关闭")
            listener?.onAdFailed("----------在线开关配置关闭-----------")
            return false
        }
        loge("showOSAd: 在线开关配置打开")
        return try {
            return adsShowUtilMap[type]?.showFloatAd(
                activity,
                viewGroup,
                codeId,
                listener,
                *params
            ) ?: false.apply {
                listener?.onAdFailed("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
            }
        } catch (e: Exception) {
            listener?.onAdFailed("error : ${e.message ?: ""}")
            loge("showOSAd  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }

    /**
     * Typed variant without codeId, with the same lookup and failure path as above.
     */
    @JvmStatic
    fun showFloatAd(
        type: String,
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        listener: InteractionListener? = null,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_FLOAT)) {
            loge("showOSAd: 在线开关配置关闭")
            listener?.onAdFailed("----------在线开关配置关闭-----------")
            return false
        }
        loge("showOSAd: 在线开关配置打开")
        return try {
            return adsShowUtilMap[type]?.showFloatAd(
                activity,
                viewGroup,
                listener,
                *params
            ) ?: false.apply {
                listener?.onAdFailed("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
            }
        } catch (e: Exception) {
            listener?.onAdFailed("error : ${e.message ?: ""}")
            loge("showOSAd  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }

    /**
     * Shows a splash ad through the current provider after the OS switch and pacing check. The
     * listener is required here, so every failure path calls onAdFailedToLoad before returning
     * false. A pacing pass in isAdOpen has already recorded this launch, so a later failure still
     * counts as a show.
     */
    @JvmStatic
    fun showOSAd(
        activity: FragmentActivity,
        fragmentContainerId: Int,
        listener: SplashAdsListener,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_OS)) {
            loge("showOSAd: 在线开关配置关闭")
            listener.onAdFailedToLoad("----------在线开关配置关闭-----------")
            return false
        }
        loge("showOSAd: 在线开关配置打开")
        return try {
            if (adsShowUtil != null) {
                adsShowUtil?.showOSAd(activity, fragmentContainerId, listener, *params) ?: false
            } else {
                listener.onAdFailedToLoad("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                false
            }
        } catch (e: Exception) {
            listener.onAdFailedToLoad("error : ${e.message ?: ""}")
            loge("showOSAd  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }

    /**
     * Passes codeId to the provider and is otherwise the same as the overload above.
     */
    @JvmStatic
    fun showOSAd(
        activity: FragmentActivity,
        fragmentContainerId: Int,
        codeId: String,
        listener: SplashAdsListener,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_OS)) {
            loge("showOSAd: 在线开关配置关闭")
            listener.onAdFailedToLoad("----------在线开关配置关闭-----------")
            return false
        }
        loge("showOSAd: 在线开关配置打开")
        return try {
            if (adsShowUtil != null) {
                adsShowUtil?.showOSAd(
                    activity,
                    fragmentContainerId,
                    codeId,
                    listener,
                    *params
                ) ?: false
            } else {
                listener.onAdFailedToLoad("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                false
            }
        } catch (e: Exception) {
            listener.onAdFailedToLoad("error : ${e.message ?: ""}")
            loge("showOSAd  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }

    /**
     * Looks up type in adsShowUtilMap instead of using the current provider. A missing entry is
     * reported through onAdFailedToLoad and returns false.
     */
    @JvmStatic
    fun showOSAd(
        type: String,
        activity: FragmentActivity,
        fragmentContainerId: Int,
        codeId: String,
        listener: SplashAdsListener,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_OS)) {
            loge("showOSAd: 在线开关配置关闭")
            listener.onAdFailedToLoad("----------在线开关配置关闭-----------")
            return false
        }
        loge("showOSAd: 在线开关配置打开")
        return try {
            return adsShowUtilMap[type]?.showOSAd(
                activity, fragmentContainerId, codeId, listener, *params
            ) ?: false.apply {
                listener.onAdFailedToLoad("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
            }
        } catch (e: Exception) {
            listener.onAdFailedToLoad("error : ${e.message ?: ""}")
            loge("showOSAd  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }

    /**
     * Typed variant without codeId.
     */
    @JvmStatic
    fun showOSAd(
        type: String,
        activity: FragmentActivity,
        fragmentContainerId: Int,
        listener: SplashAdsListener,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_OS)) {
            loge("showOSAd: 在线开关配置关闭")
            listener.onAdFailedToLoad("----------在线开关配置关闭-----------")
            return false
        }
        loge("showOSAd: 在线开关配置打开")
        return try {
            return adsShowUtilMap[type]?.showOSAd(
                activity, fragmentContainerId, listener, *params
            ) ?: false.apply {
                listener.onAdFailedToLoad("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
            }
        } catch (e: Exception) {
            listener.onAdFailedToLoad("error : ${e.message ?: ""}")
            loge("showOSAd  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }

    /**
     * Banner calls return nothing, so results reach the caller only through bannerAdsListener.
     * With a null listener, a closed switch, a missing provider or an exception from the provider
     * leaves only the log line.
     */
    @JvmStatic
    fun showBanner(
        activity: FragmentActivity,
        mExpressContainer: FrameLayout,
        bannerAdsListener: BannerAdsListener? = null,
    ) {
        if (!isAdOpen(KEY_SHOW_BANNER)) {
            loge("showBanner: 在线开关配置关闭")
            bannerAdsListener?.onAdLoadError("----------在线开关配置关闭-----------")
            return
        }
        try {
            if (adsShowUtil != null) {
                adsShowUtil?.showBanner(activity, mExpressContainer, bannerAdsListener)
            } else {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                bannerAdsListener?.onAdLoadError("----------广告未配置,请检查adsShowUtil是否设置------------")
            }
        } catch (e: Exception) {
            bannerAdsListener?.onAdLoadError("error : ${e.message ?: ""}")
            loge("showBanner  error: ${e.message ?: ""}")
            e.printStackTrace()
        }
    }


    /**
     * Uses the provider registered under type rather than the current one.
     */
    @JvmStatic
    fun showBanner(
        type: String,
        activity: FragmentActivity,
        mExpressContainer: FrameLayout,
        bannerAdsListener: BannerAdsListener? = null,
    ) {
        if (!isAdOpen(KEY_SHOW_BANNER)) {
            loge("showBanner: 在线开关配置关闭")
            bannerAdsListener?.onAdLoadError("----------在线开关配置关闭-----------")
            return
        }
        try {
            if (adsShowUtilMap[type] != null) {
                adsShowUtilMap[type]?.showBanner(activity, mExpressContainer, bannerAdsListener)
            } else {
                bannerAdsListener?.onAdLoadError("----------广告未配置,请检查adsShowUtil是否设置-----------")
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
            }
        } catch (e: Exception) {
            bannerAdsListener?.onAdLoadError("error : ${e.message ?: ""}")
            loge("showBanner  error: ${e.message ?: ""}")
            e.printStackTrace()
        }
    }


    /**
     * Passes an ADSBannerConfigBean to the provider's config-taking showBanner.
     */
    @JvmStatic
    fun showBanner(
        activity: FragmentActivity,
        mExpressContainer: FrameLayout,
        config: ADSBannerConfigBean,
        bannerAdsListener: BannerAdsListener? = null,
    ) {
        if (!isAdOpen(KEY_SHOW_BANNER)) {
            loge("showBanner: 在线开关配置关闭")
            bannerAdsListener?.onAdLoadError("----------在线开关配置关闭-----------")
            return
        }
        try {
            if (adsShowUtil != null) {
                adsShowUtil?.showBanner(activity, mExpressContainer, config, bannerAdsListener)
            } else {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                bannerAdsListener?.onAdLoadError("----------广告未配置,请检查adsShowUtil是否设置-----------")
            }
        } catch (e: Exception) {
            bannerAdsListener?.onAdLoadError("error : ${e.message ?: ""}")
            loge("showBanner  error: ${e.message ?: ""}")
            e.printStackTrace()
        }
    }

    /**
     * Typed lookup combined with the banner config.
     */
    @JvmStatic
    fun showBanner(
        type: String,
        activity: FragmentActivity,
        mExpressContainer: FrameLayout,
        config: ADSBannerConfigBean,
        bannerAdsListener: BannerAdsListener? = null,
    ) {
        if (!isAdOpen(KEY_SHOW_BANNER)) {
            loge("showBanner: 在线开关配置关闭")
            bannerAdsListener?.onAdLoadError("----------在线开关配置关闭-----------")
            return
        }
        try {
            if (adsShowUtilMap[type] != null) {
                adsShowUtilMap[type]?.showBanner(
                    activity,
                    mExpressContainer,
                    config,
                    bannerAdsListener
                )
            } else {
                bannerAdsListener?.onAdLoadError("----------广告未配置,请检查adsShowUtil是否设置-----------")
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
            }
        } catch (e: Exception) {
            bannerAdsListener?.onAdLoadError("error : ${e.message ?: ""}")
            loge("showBanner  error: ${e.message ?: ""}")
            e.printStackTrace()
        }
    }


    /**
     * Shows a rewarded ad through the current provider, gated by the reward switch. It returns the
     * provider's Boolean, or false after onRewardAdFailedToLoad on each failure path.
     */
    @JvmStatic
    fun showRewardedAds(
        activity: FragmentActivity,
        listener: RewardedAdsListener,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_REWATD)) {
            loge("showRewardedAds: 在线开关配置关闭")
            listener.onRewardAdFailedToLoad("----------在线开关配置关闭-----------")
            return false
        }
        return try {
            if (adsShowUtil != null) {
                adsShowUtil?.showRewardedAds(activity, listener, *params) ?: false
            } else {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                listener.onRewardAdFailedToLoad("----------广告未配置,请检查adsShowUtil是否设置-----------")
                false
            }
        } catch (e: Exception) {
            listener.onRewardAdFailedToLoad("error : ${e.message ?: ""}")
            loge("showRewardedAds  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }


    /**
     * Typed lookup. The elvis branch both logs and notifies the listener before yielding false.
     */
    @JvmStatic
    fun showRewardedAds(
        type: String,
        activity: FragmentActivity,
        listener: RewardedAdsListener,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_REWATD)) {
            loge("showRewardedAds: 在线开关配置关闭")
            listener.onRewardAdFailedToLoad("----------在线开关配置关闭-----------")
            return false
        }
        return try {
            adsShowUtilMap[type]?.showRewardedAds(activity, listener, *params) ?: false.apply {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                listener.onRewardAdFailedToLoad("----------广告未配置,请检查adsShowUtil是否设置-----------")
            }
        } catch (e: Exception) {
            listener.onRewardAdFailedToLoad("error : ${e.message ?: ""}")
            loge("showRewardedAds  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }


    /**
     * Passes codeId to the current provider.
     */
    @JvmStatic
    fun showRewardedAds(
        activity: FragmentActivity,
        codeId: String,
        listener: RewardedAdsListener,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_REWATD)) {
            loge("showRewardedAds: 在线开关配置关闭")
            listener.onRewardAdFailedToLoad("----------在线开关配置关闭-----------")
            return false
        }
        return try {
            if (adsShowUtil != null) {
                adsShowUtil?.showRewardedAds(activity, codeId, listener, *params) ?: false
            } else {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                listener.onRewardAdFailedToLoad("----------广告未配置,请检查adsShowUtil是否设置-----------")
                false
            }
        } catch (e: Exception) {
            listener.onRewardAdFailedToLoad("error : ${e.message ?: ""}")
            loge("showRewardedAds  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }


    /**
     * Typed lookup with codeId.
     */
    @JvmStatic
    fun showRewardedAds(
        type: String,
        activity: FragmentActivity,
        codeId: String,
        listener: RewardedAdsListener,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_REWATD)) {
            loge("showRewardedAds: 在线开关配置关闭")
            listener.onRewardAdFailedToLoad("----------在线开关配置关闭-----------")
            return false
        }
        return try {
            adsShowUtilMap[type]?.showRewardedAds(activity, codeId, listener, *params)
                ?: false.apply {
                    loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                    listener.onRewardAdFailedToLoad("----------广告未配置,请检查adsShowUtil是否设置-----------")
                }
        } catch (e: Exception) {
            listener.onRewardAdFailedToLoad("error : ${e.message ?: ""}")
            loge("showRewardedAds  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }


    /**
     * Shows an interstitial gated three ways, in this order. First come the switch and pacing in
     * isAdOpen. Next is a persistent per-cid limit on how many times the ad was closed. Last is a
     * random draw against a percentage. The defaults are 5 closes and 100, and the remote JSON can
     * override both per cid. Only the current provider is used, and the caller's listener is
     * wrapped so that a close raises the count.
     */
    @JvmStatic
    fun showInteractionWithProbabilityNumLimit(
        cid: String,
        defaultNum: Int = 5,
        defaultProgram: Int = 100,
        activity: FragmentActivity,
        interactionAdsConfig: InteractionAdsConfig?,
        listener: InteractionListener? = null,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_INTERSTITIAL)) {
            loge("showInterstitial: 在线开关配置关闭")
            listener?.onAdFailed("showInterstitial: 在线开关配置关闭")
            return false
        }
        var closeLimit = defaultNum
        var program = defaultProgram

        // The JSON is an object keyed by cid, and each entry holds notLoadAfterSeveralTimesClose
        // and loadProgram. A missing or unreadable field keeps its default. A JSON that fails to
        // parse, or a cid entry that is not an object, keeps both defaults.
        adsRemoteConfig?.apply {
            if (this.interstitialAdsConfigJsonStr != null) {
                if (this.interstitialAdsConfigJsonStr!!.isBlank()) {
                    loge("插屏广告配置json为空 将直接使用默认配置 次数：${closeLimit}  概率：$program")
                } else {
                    loge("插屏广告配置点 $cid 存在 配置 次数：${this.interstitialAdsConfigJsonStr!!}")
                    try {
                        val jsonObject = JSONObject(this.interstitialAdsConfigJsonStr!!)
                        if (!jsonObject.has(cid)) {
                            loge("插屏广告配置点 $cid 不存在 将直接使用默认配置 次数：${closeLimit}  概率：$program")
                        } else {
                            val cidJsonObject = jsonObject.getJSONObject(cid)
                            // org.json's getInt also accepts numeric strings; anything else
                            // throws, and the current value is kept.
                            closeLimit = try {
                                cidJsonObject.getInt("notLoadAfterSeveralTimesClose")
                            } catch (e: Exception) {
                                e.printStackTrace()
                                closeLimit
                            }
                            program = try {
                                cidJsonObject.getInt("loadProgram")
                            } catch (e: Exception) {
                                e.printStackTrace()
                                program
                            }
                            loge("插屏广告配置点 $cid 存在 配置 次数：${closeLimit}  概率：$program")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }

        // The counter is kept per cid, and this object never resets it. Once the limit is reached,
        // that cid stays blocked on every later launch.
        val key = "${cid}_interstitial_ads_close_num"
        val closeNum = mmkv.decodeInt(key)
        // closeLimit -1 disables the limit. decodeInt gives 0 for an unseen key, so with the
        // default 5 the ad can be closed five times and the sixth call is refused. A limit of 0
        // blocks the cid from the start.
        if (closeLimit != -1 && closeNum >= closeLimit) {
            loge("插屏广告关闭次数已达标将不显示广告  当前${closeNum}  配置：$closeLimit")
            listener?.onAdFailed("插屏广告关闭次数已达标将不显示广告  当前${closeNum}  配置：$closeLimit")
            return false
        }
        loge("插屏广告关闭次数未达标将显示广告  当前${closeNum}  配置：$closeLimit")
        // randomValue is uniform over 0..100, and the ad shows when randomValue <= program. 100
        // always shows, and 50 shows 51 times in 101. 0 still shows when randomValue is 0, and a
        // negative value never shows.
        val randomValue = Random.nextInt(101)
        if (randomValue > program) {
            loge("本次插屏广告出现概率不满足配置将不显示广告  当前${randomValue}  配置：$program")
            listener?.onAdFailed("本次插屏广告出现概率不满足配置将不显示广告  当前${randomValue}  配置：$program")
            return false
        }
        loge("本次插屏广告出现概率满足配置将显示广告 当前${randomValue}  配置：$program")
        return try {
            if (adsShowUtil != null) {
                // The wrapper forwards every event to listener unchanged; only onAdClose adds the
                // MMKV write.
                adsShowUtil?.showInteraction(activity, interactionAdsConfig, object :
                    InteractionListener {
                    override fun onAdShow() {
                        listener?.onAdShow()
                    }

                    override fun onAdFailed(vararg error: Any) {
                        listener?.onAdFailed(*error)
                    }

                    override fun onAdReady() {
                        listener?.onAdReady()
                    }

                    override fun onAdClick() {
                        listener?.onAdClick()
                    }

                    // Only a close counts; failed or never-closed ads leave the counter alone.
                    // closeNum was read before showing, so overlapping shows for the same cid each
                    // write closeNum + 1 rather than adding up.
                    override fun onAdClose() {
                        mmkv.encode(key, closeNum + 1)
                        listener?.onAdClose()
                    }

                }, *params) ?: false
            } else {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                listener?.onAdFailed("广告未配置,请检查adsShowUtil是否设置")
                false
            }
        } catch (e: Exception) {
            listener?.onAdFailed("error : ${e.message ?: ""}")
            loge("showInteraction  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }


    /**
     * Plain interstitial with only the isAdOpen gate. Unlike
     * showInteractionWithProbabilityNumLimit, it neither counts closes nor draws a random number.
     */
    @JvmStatic
    fun showInteraction(
        activity: FragmentActivity,
        interactionAdsConfig: InteractionAdsConfig?,
        listener: InteractionListener? = null,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_INTERSTITIAL)) {
            loge("showInterstitial: 在线开关配置关闭")
            listener?.onAdFailed("showInterstitial: 在线开关配置关闭")
            return false
        }
        return try {
            if (adsShowUtil != null) {
                adsShowUtil?.showInteraction(
                    activity,
                    interactionAdsConfig,
                    listener,
                    *params
                ) ?: false
            } else {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                listener?.onAdFailed("广告未配置,请检查adsShowUtil是否设置-")
                false
            }
        } catch (e: Exception) {
            listener?.onAdFailed("error : ${e.message ?: ""}")
            loge("showInteraction  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }


    /**
     * Returns null when the switch is closed, when no provider is current, or when the provider
     * throws. Otherwise it returns the provider's request object; under the IAds default, that is
     * a DefaultInteractionAdLoadRequest built around the provider. Passing the gate can record a
     * pacing show, just as the show methods do.
     */
    @JvmStatic
    fun requestInteraction(context: Context, codeId: String?): InteractionAdLoadRequest? {
        if (!isAdOpen(KEY_SHOW_INTERSTITIAL)) {
            loge("showInterstitial: 在线开关配置关闭")
            return null
        }
        return try {
            adsShowUtil?.requestInteraction(context, codeId)
        } catch (e: Exception) {
            loge("showInteraction  error: ${e.message ?: ""}")
            e.printStackTrace()
            null
        }
    }


    /**
     * Typed lookup without codeId.
     */
    @JvmStatic
    fun showInteraction(
        type: String,
        activity: FragmentActivity,
        interactionAdsConfig: InteractionAdsConfig?,
        listener: InteractionListener? = null,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_INTERSTITIAL)) {
            loge("showInterstitial: 在线开关配置关闭")
            listener?.onAdFailed("showInterstitial: 在线开关配置关闭")
            return false
        }
        return try {
            adsShowUtilMap[type]?.showInteraction(
                activity,
                interactionAdsConfig,
                listener,
                *params
            ) ?: false.apply {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                listener?.onAdFailed("广告未配置,请检查adsShowUtil是否设置")
            }
        } catch (e: Exception) {
            listener?.onAdFailed("error : ${e.message ?: ""}")
            loge("showInteraction  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }


    /**
     * Passes codeId to the current provider.
     */
    @JvmStatic
    fun showInteraction(
        activity: FragmentActivity,
        interactionAdsConfig: InteractionAdsConfig?,
        codeId: String,
        listener: InteractionListener? = null,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_INTERSTITIAL)) {
            loge("showInterstitial: 在线开关配置关闭")
            listener?.onAdFailed("showInterstitial: 在线开关配置关闭")
            return false
        }
        return try {
            if (adsShowUtil != null) {
                adsShowUtil?.showInteraction(
                    activity,
                    interactionAdsConfig,
                    codeId,
                    listener,
                    *params
                ) ?: false
            } else {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                listener?.onAdFailed("广告未配置,请检查adsShowUtil是否设置")
                false
            }
        } catch (e: Exception) {
            listener?.onAdFailed("error : ${e.message ?: ""}")
            loge("showInteraction  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }


    /**
     * Typed lookup with codeId.
     */
    @JvmStatic
    fun showInteraction(
        type: String,
        activity: FragmentActivity,
        interactionAdsConfig: InteractionAdsConfig?,
        codeId: String,
        listener: InteractionListener? = null,
        vararg params: Any
    ): Boolean {
        if (!isAdOpen(KEY_SHOW_INTERSTITIAL)) {
            loge("showInterstitial: 在线开关配置关闭")
            listener?.onAdFailed("showInterstitial: 在线开关配置关闭")
            return false
        }
        return try {
            adsShowUtilMap[type]?.showInteraction(
                activity,
                interactionAdsConfig,
                codeId,
                listener,
                *params
            )
                ?: false.apply {
                    loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                    listener?.onAdFailed("广告未配置,请检查adsShowUtil是否设置")
                }
        } catch (e: Exception) {
            listener?.onAdFailed("error : ${e.message ?: ""}")
            loge("showInteraction  error: ${e.message ?: ""}")
            e.printStackTrace()
            false
        }
    }


    /**
     * Gated by the content switch. The return type is Any?. It returns Boolean false when the
     * switch is closed or no provider is current, and null when the provider throws. Otherwise it
     * returns whatever the provider returns, with false substituted for null. The listener is not
     * told about any of these failures here.
     */
    @JvmStatic
    fun showNativeNotificationAd(
        activity: FragmentActivity,
        listener: NativeNotificationAdListener
    ): Any? {
        if (!isAdOpen(KEY_SHOW_CONTENT)) {
            loge("showNativeNotificationAd: ")
            return false
        }
        return try {
            if (adsShowUtil != null) {
                adsShowUtil?.showNativeNotificationAd(activity, listener)
                    ?: false.apply {
                        loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                    }
            } else {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                false
            }
        } catch (e: Exception) {
            loge("showNativeNotificationAd  error: ${e.message ?: ""}")
            e.printStackTrace()
            null
        }
    }


    /**
     * Typed lookup with the same return values; a missing entry gives false.
     */
    @JvmStatic
    fun showNativeNotificationAd(
        type: String,
        activity: FragmentActivity,
        listener: NativeNotificationAdListener
    ): Any? {
        if (!isAdOpen(KEY_SHOW_CONTENT)) {
            loge("KEY_SHOW_CONTENT: 内容广告等于空")
            return false
        }
        return try {
            adsShowUtilMap[type]?.showNativeNotificationAd(activity, listener) ?: false.apply {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
            }
        } catch (e: Exception) {
            loge("showNativeNotificationAd  error: ${e.message ?: ""}")
            e.printStackTrace()
            null
        }
    }


    /**
     * Gated by the all-screen switch, and every failure path calls onLoadFail. The IAds method
     * returns Unit, so a successful call yields Unit rather than a Boolean. It returns false when
     * the switch is closed or no provider is current, and null when the provider throws.
     */
    @JvmStatic
    fun showFullScreenAd(
        activity: FragmentActivity,
        listener: FullScreenListener,
        vararg params: Any
    ): Any? {
        if (!isAdOpen(KEY_SHOW_ALLSCREEN)) {
            loge("showAllScreen: 在线开关配置关闭")
            listener.onLoadFail()
            return false
        }

        return try {
            if (adsShowUtil != null) {
                adsShowUtil?.showFullScreenAds(activity, listener, *params) ?: false.apply {
                    loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                    listener.onLoadFail()
                }
            } else {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                listener.onLoadFail()
                false
            }
        } catch (e: Exception) {
            loge("showNativeNotificationAd  error: ${e.message ?: ""}")
            listener.onLoadFail()
            e.printStackTrace()
            null
        }
    }


    /**
     * Typed lookup with the same results; a missing entry calls onLoadFail and yields false.
     */
    @JvmStatic
    fun showFullScreenAd(
        type: String,
        activity: FragmentActivity,
        listener: FullScreenListener,
        vararg params: Any
    ): Any? {
        if (!isAdOpen(KEY_SHOW_ALLSCREEN)) {
            loge("showAllScreen: 在线开关配置关闭")
            listener.onLoadFail()
            return false
        }
        return try {
            adsShowUtilMap[type]?.showFullScreenAds(activity, listener, *params) ?: false.apply {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                listener.onLoadFail()
            }
        } catch (e: Exception) {
            loge("showNativeNotificationAd  error: ${e.message ?: ""}")
            listener.onLoadFail()
            e.printStackTrace()
            null
        }
    }


    /**
     * Shows an info-flow express ad gated by KEY_SHOW_INFOFLOW. It returns false or the provider's
     * Boolean, and null when the provider throws. listener.onAdFailed is called with no arguments
     * on each failure.
     */
    @JvmStatic
    fun showNativeExpressAd(
        activity: FragmentActivity,
        mExpressContainer: FrameLayout,
        listener: ExpressListener?,
        vararg params: Any
    ): Any? {
        if (!isAdOpen(KEY_SHOW_INFOFLOW)) {
            loge("KEY_SHOW_INFOFLOW: 信息广告等于空")
            listener?.onAdFailed()
            return false
        }
        return try {
            if (adsShowUtil != null) {
                adsShowUtil?.showNativeExpressAd(
                    activity, mExpressContainer, listener, *params
                ) ?: false
            } else {
                loge("-----------广告未配置,请检查adsShowUtil是否设置-----------")
                listener?.onAdFailed()
                false
            }
        } catch (e: Exception) {
            loge("showNativeExpressAd  error: ${e.message ?: ""}")
            listener?.onAdFailed()
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads one meta-data entry from the app's own manifest. Numeric values come back from the
     * Bundle as numbers and toString turns them into text, so a channel declared as a number still
     * matches the string cases in setChannel. Any exception is printed and turned into null.
     */
    fun getMetaDataInApp(context: Context, key: String): String? {
        val packageName: String = context.packageName
        return try {
            // A missing key, or no meta-data at all, gives null.
            val appInfo = context.packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            appInfo.metaData?.get(key)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Every callback has an empty default, so an implementer overrides only the events it needs.
     * onRewardedLoaded(process) returns false unless overridden.
     */
    interface RewardedAdsListener {
        fun onSkippedVideo() {

        }

        fun onVideoError(vararg error: Any) {
        }

        fun onRewardVerify(vararg parameters: Any) {

        }

        fun onRewardAdFailedToLoad(vararg error: Any) {
        }

        fun onVideoComplete() {

        }

        fun onAdShow() {

        }

        fun onAdClose() {

        }

        fun onRewardedLoaded() {

        }


        fun onRewardedLoaded(process: AdProcess): Boolean = false
    }

    /**
     * Both callbacks are abstract, so implementers must handle failure and success. Success
     * delivers an AdProcess through which the holder can call showAds or cancel.
     */
    interface LoadAdsListener {
        fun onAdFailedToLoad(vararg error: Any)
        fun onLoaded(process: AdProcess)

    }

    /**
     * All callbacks default to empty bodies. Of these, this object calls only onAdFailedToLoad.
     */
    interface SplashAdsListener {
        fun onAdShow() {

        }

        fun onAdFailedToLoad(vararg error: Any) {

        }

        fun onTimeout() {

        }

        fun onAdDismissed() {

        }

        fun onAdLoaded() {

        }

    }

    /**
     * Callbacks default to empty bodies. showInteractionWithProbabilityNumLimit wraps an instance
     * to intercept onAdClose.
     */
    interface InteractionListener {

        fun onAdShow() {

        }

        fun onAdFailed(vararg error: Any) {

        }

        fun onAdReady() {

        }

        fun onAdClick() {

        }

        fun onAdClose() {

        }
    }


    /**
     * All members are abstract. The show methods in this object call only onLoadFail, with no
     * reason attached.
     */
    interface FullScreenListener {
        fun onAdShow()
        fun onLoadSuccess()
        fun onLoadFail()
        fun onAdError(code: Int, msg: String)
        fun onAdClose()
    }

    /**
     * Callbacks default to empty bodies. This object calls only onAdLoadError, passing either a
     * message string or the exception text.
     */
    interface BannerAdsListener {


        fun onAdShow() {

        }

        fun onAdLoadError(vararg error: Any) {

        }

        fun onAdLoaded() {

        }

        fun onAdClick() {

        }

        fun onAdClosed() {

        }
    }

    /**
     * Callbacks default to empty bodies. showNativeExpressAd calls onAdFailed with no arguments.
     */
    interface ExpressListener {
        fun onAdShow() {

        }

        fun onAdFailed(vararg error: Any) {

        }

        fun onAdLoad() {

        }

        fun onAdClick() {

        }

        fun onAdClose() {

        }
    }

    /**
     * The handle passed to LoadAdsListener.onLoaded and RewardedAdsListener.onRewardedLoaded;
     * whoever receives it chooses between showAds and cancel.
     */
    interface AdProcess {
        fun showAds()
        fun cancel()
    }

    /**
     * All members are abstract. onAdFailed takes an Int code instead of the vararg error used by
     * the other listeners.
     */
    interface NativeNotificationAdListener {
        fun onAdShown()
        fun onAdClosed()
        fun onAdClick()
        fun onAdFailed(code: Int)
    }

    /**
     * The contract each provider fulfils. Methods with bodies are optional: float and express ads
     * default to false, full-screen ads and pullSettingSuccess to doing nothing, and
     * requestInteraction to a DefaultInteractionAdLoadRequest around this provider. The rest must
     * be implemented. The varargs here are Any?, while AdsUtils forwards Any.
     */
    interface IAds {
        fun init(context: Context)

        fun pullSettingSuccess() {

        }

        /**
         * 应用开屏广告（ 启动页广告 ）
         */
        fun showOSAd(
            activity: FragmentActivity,
            fragmentContainerId: Int,
            listener: SplashAdsListener,
            vararg params: Any?
        ): Boolean

        fun showOSAd(
            activity: FragmentActivity,
            fragmentContainerId: Int,
            codeId: String,
            listener: SplashAdsListener,
            vararg params: Any?
        ): Boolean

        /**
         * 横幅广告
         */
        fun showBanner(
            activity: FragmentActivity,
            mExpressContainer: FrameLayout,
            bannerConfig: ADSBannerConfigBean,
            bannerAdsListener: BannerAdsListener? = null
        )

        fun showBanner(
            activity: FragmentActivity,
            mExpressContainer: FrameLayout,
            bannerAdsListener: BannerAdsListener? = null
        )


        fun showRewardedAds(
            activity: FragmentActivity,
            listener: RewardedAdsListener,
            vararg params: Any?
        ): Boolean

        fun showRewardedAds(
            activity: FragmentActivity,
            codeId: String,
            listener: RewardedAdsListener,
            vararg params: Any?
        ): Boolean

        /**
         * 插屏广告
         */
        fun requestInteraction(
            context: Context,
            codeId: String? = null,
        ): InteractionAdLoadRequest {
            return DefaultInteractionAdLoadRequest(this, codeId)
        }

        /**
         * 插屏广告
         */
        fun showInteraction(
            activity: FragmentActivity,
            interactionAdsConfig: InteractionAdsConfig?,
            listener: InteractionListener? = null,
            vararg params: Any?
        ): Boolean

        fun showInteraction(
            activity: FragmentActivity,
            interactionAdsConfig: InteractionAdsConfig?,
            codeId: String,
            listener: InteractionListener? = null,
            vararg params: Any?
        ): Boolean


        fun showFloatAd(
            activity: FragmentActivity,
            viewGroup: ViewGroup,
            listener: InteractionListener? = null,
            vararg params: Any?
        ): Boolean {
            return false
        }

        fun showFloatAd(
            activity: FragmentActivity,
            viewGroup: ViewGroup,
            codeId: String,
            listener: InteractionListener? = null,
            vararg params: Any?
        ): Boolean {
            return false
        }


        /**
         * 内容信息流广告
         */
        fun showNativeNotificationAd(
            activity: FragmentActivity,
            listener: NativeNotificationAdListener
        ): Any?

        fun showNativeExpressAd(
            activity: FragmentActivity,
            mExpressContainer: FrameLayout,
            listener: ExpressListener? = null,
            vararg params: Any?
        ): Boolean {
            return false
        }

        /**
         * 全屏广告
         */
        fun showFullScreenAds(
            activity: FragmentActivity,
            listener: FullScreenListener,
            vararg params: Any?
        ) {

        }

    }


    /**
     * Adds config storage and a one-shot init-state signal to IAds. A provider that returns true
     * from supportAdsInitState must call notifyAdsInitSuccess or notifyAdsInitFailure once its SDK
     * finishes. Until then, observers wait and awaitSdkInitialized waits up to its timeout.
     * Providers that keep the default false report NOT_SUPPORT immediately.
     */
    abstract class BaseAds : IAds {
        open fun supportAdsInitState(): Boolean = false

        /**
         * Starts at NONE and, in the code shown, changes only in notifyAdsInitState on the main
         * thread. Any value other than NONE is reported to later callers at once.
         */
        @AdsInitState
        private var adsInitState = AdsInitState.NONE
        val TAG: String = "BaseAds"

        /**
         * Shared by every observeAdsInitStateOneTimes caller waiting on this provider, and set to
         * null once the state has been delivered.
         */
        internal var adsInitStateLiveData: MutableLiveData<Int>? = null
        /**
         * Shared by every awaitSdkInitialized caller while the state is NONE; notifyAdsInitState
         * completes it and then drops it.
         */
        private var adsInitStateDeferred: CompletableDeferred<Int>? = null

        /**
         * Set by initSdk. Reading it before then throws UninitializedPropertyAccessException,
         * which init avoids by testing isInitialized.
         */
        lateinit var adsConfig: ADSConfig
        /**
         * True for null, empty or whitespace-only strings.
         */
        fun checkNull(msg: String?): Boolean {
            return msg.isNullOrBlank()
        }

        /**
         * AdsUtils.init calls this, so the config is stored before the provider's own init runs.
         */
        fun initSdk(context: Context, adsConfig: ADSConfig) {
            this.adsConfig = adsConfig
            AdsUtils.loge("-------------adsConfig:$adsConfig")
            init(context)
        }

        /**
         * The base version only logs when initSdk was bypassed and adsConfig is unset.
         */
        override fun init(context: Context) {
            if (!this::adsConfig.isInitialized)
                AdsUtils.loge("-------------请先设置AdsConfig")
        }

        /**
         * 在广告SDK初始化成功时调用
         */
        protected fun notifyAdsInitSuccess() {
            notifyAdsInitState(AdsInitState.SUCCESS)
        }

        /**
         * 在广告SDK初始化失败时调用
         */
        protected fun notifyAdsInitFailure() {
            notifyAdsInitState(AdsInitState.FAILURE)
        }

        /**
         * Re-posts itself to the main thread when called from elsewhere, because
         * MutableLiveData.value may only be set there. The state is stored first so later callers
         * read it directly. Then the waiting deferred is completed and the LiveData observers are
         * fed. Both holders are dropped last because each is single-use, so a second notify
         * changes adsInitState but finds no waiters.
         */
        private fun notifyAdsInitState(state: Int) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                GlobalScope.launch(Dispatchers.Main) {
                    notifyAdsInitState(state)
                }
                return
            }
            adsInitState = state
            adsInitStateDeferred?.complete(state)
            adsInitStateLiveData?.value = state
            adsInitStateDeferred = null
            adsInitStateLiveData = null
        }

        /**
         * 监听广告初始化结果
         * -2： [AdsInitState.NOT_SUPPORT]
         * 0： [AdsInitState.NONE]
         * 1： [AdsInitState.SUCCESS]
         * -1： [AdsInitState.FAILURE]
         */
        open fun observeAdsInitStateOneTimes(
            owner: LifecycleOwner,
            observer: Observer<Int>
        ) {
            // Unsupported and already-known states are delivered to observer synchronously,
            // without registering anything, so the owner's lifecycle plays no part in those cases.
            if (!supportAdsInitState()) {
                observer.onChanged(AdsInitState.NOT_SUPPORT)
                return
            }
            if (adsInitState != AdsInitState.NONE) {
                observer.onChanged(adsInitState)
                return
            }
            // Reuses the pending LiveData, so all waiting observers are fed by the single value
            // set in notifyAdsInitState.
            val liveData = adsInitStateLiveData ?: MutableLiveData<Int>()
            liveData.observe(
                owner,
                ObserveAdsInitStateOneTimesObserver(observer, liveData, this)
            )
            adsInitStateLiveData = liveData
        }

        /**
         * return -3：超时</br>
         * return -2： [AdsInitState.NOT_SUPPORT]</br>
         * return 0： [AdsInitState.NONE]</br>
         * return 1： [AdsInitState.SUCCESS]</br>
         * return -1： [AdsInitState.FAILURE]</br>
         */
        open suspend fun awaitSdkInitialized(timeMillis: Long): Int {
            // Uses the same early returns as observeAdsInitStateOneTimes; otherwise it waits on
            // the shared deferred. On timeout it returns TIME_OUT (-3), and the deferred stays in
            // place for other waiters and is still completed if the SDK reports later. A
            // timeMillis of 0 or less times out at once.
            if (!supportAdsInitState()) {
                return AdsInitState.NOT_SUPPORT
            }
            if (adsInitState != AdsInitState.NONE) {
                return adsInitState
            }
            return withTimeoutOrNull<Int>(timeMillis) {
                (adsInitStateDeferred ?: CompletableDeferred<Int>().also { adsInitStateDeferred = it }).await()
            } ?: AdsInitState.TIME_OUT
        }

        /**
         * The key in adsShowUtilMap, matched against the config's adsType; ADSType holds the
         * values.
         */
        abstract fun getAdsType(): String
        abstract fun isHaveOSAds(): Boolean
        open fun isHaveFloatAds(): Boolean {
            return false
        }

        abstract fun isHaveInteractionAds(): Boolean
        abstract fun isHaveBannerAds(): Boolean
        abstract fun isHaveNativeNotificationAd(): Boolean
        abstract fun isHaveRewardedAds(): Boolean
        /**
         * Defaults for providers that do not preload rewarded ads: -1 here and false from
         * rewardedAdsLoadSuccess.
         */
        open fun preLoadRewardedAd(): Int {
            return -1
        }

        open fun rewardedAdsLoadSuccess(): Boolean {
            return false
        }

        /**
         * A source-only annotation that serves as a holder for the provider type strings. NONE is
         * the empty string that setAdsShowUtil and updateAdsShowUtil treat as meaning no provider.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class ADSType {
            companion object {
                const val NONE = ""
                const val OPPO_ADS = "OPPO_ADS"
                const val XY_ADS = "XY_ADS"
                const val VIVO_ADS = "VIVO_ADS"
                const val AB_ADS = "AB_ADS"
                const val TT_ADS = "TT_ADS"
                const val TUIA_ADS = "TUIA_ADS"
                const val GOOGLE_ADS = "GOOGLE_ADS"
                const val GOOGLE_MAX_ADS = "GOOGLE_MAX_ADS"
                const val GOOGLE_AD_MANAGER = "GOOGLE_AD_MANAGER"
                const val TOPON_ADS = "TOPON_ADS"
                const val GroMore_ADS = "GroMore_ADS"
                const val HW_ADS = "HW_ADS"
                const val XIAOMI_ADS = "XIAOMI_ADS"
                const val BEIZI_ADS = "BEIZI_ADS"
                const val FS_ADS = "FS_ADS"
                const val VUNGLE_ADS = "VUNGLE_ADS"

                const val TOPON_OVERSEAS_ADS = "TOPON_OVERSEAS_ADS"
                const val ADHUB_ADS = "ADHUB_ADS"
                const val ROULAX_ADS = "ROULAX_ADS"
            }

        }

        /**
         * A source-only holder of id kind constants.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class ADSIdType {
            companion object {
                const val APP_ID = 1
                const val OS_ID = 2
                const val REWARDER_ID = 3
            }
        }

        /**
         * These are the values awaitSdkInitialized returns and observers receive; TIME_OUT comes
         * only from awaitSdkInitialized.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class AdsInitState {
            companion object {
                /**
                 * 未设置或未初始化
                 */
                const val NONE = 0

                /**
                 * 初始化成功
                 */
                const val SUCCESS = 1

                /**
                 * 初始化失败
                 */
                const val FAILURE = -1

                /**
                 * 超时
                 */
                const val TIME_OUT = -3

                /**
                 * 不支持
                 */
                const val NOT_SUPPORT = -2
            }
        }
    }



}
