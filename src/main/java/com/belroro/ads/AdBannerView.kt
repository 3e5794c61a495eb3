/*
 * Hosts a banner ad inside a FrameLayout: a placeholder layer sits under an ad container, XML
 * attributes set the tag, size, aspect ratio and placeholder, and the global
 * AdsUtils.adBannerDelegate fills the container once the view's lifecycle owner reaches ON_CREATE.
 * The delegate is read again from AdsUtils at each step. If it is null or its switch is off, the
 * view hides on the next create, resume or showAds call. Delegate callbacks then move between
 * states: onAdShow swaps the placeholder for the ad and copies the ad's height, and onAdClosed
 * brings the placeholder back or hides the view. onMeasure keeps the view at an aspect ratio taken
 * from XML or returned by the delegate.
 */
package com.belroro.ads

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.annotation.IntDef
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.math.abs

/**
 * The same instance is both the lifecycle observer registered on attach and the BannerAdsListener
 * handed to the delegate, so lifecycle events and ad callbacks change the same fields.
 */
open class AdBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver,
    AdsUtils.BannerAdsListener {


    /**
     * Fallback size, read only when the delegate's getCodeSize returns null and isUseInitSize is
     * set; only its height is applied, as dp.
     */
    var initSize: Size? = null
    /**
     * Found by unwrapping the context on attach; it is preferred over the lifecycle source when
     * the ad is first shown.
     */
    private var compatActivity: ComponentActivity? = null
    private var viewLifecycleOwner: LifecycleOwner? = null
    /**
     * Becomes true on the first ON_CREATE with the switch on. refresh and showAds do nothing
     * before that, and later ON_CREATE events never call showAd again.
     */
    private var isInitialized = false
    /**
     * Lower layer holding the placeholder; onAdShow hides it and onAdClosed shows it again when
     * preloading is on.
     */
    private val placeholderFrameLayer: FrameLayout by lazy { FrameLayout(context) }
    /**
     * Container passed to the delegate; after an ad shows, its measured height becomes this view's
     * height.
     */
    val adsFrameLayout: FrameLayout by lazy { FrameLayout(context) }
    /**
     * Passed to every delegate call so one delegate can serve several placements; 0 when no tag
     * attribute is set.
     */
    @AdTag
    private var adTag: Int = 0
    /**
     * When true, ON_CREATE sets the height from the code size and delays the listener's load()
     * until a layout pass gives a nonzero height.
     */
    private var isUseInitSize: Boolean = false
    /**
     * A null value or a non-positive side turns the ratio logic in onMeasure off.
     */
    private var aspectRatio: Size? = null

    /**
     * Decides whether init builds a placeholder and whether onAdClosed shows it instead of hiding
     * the whole view; setPlaceholder forces it to true.
     */
    private var isPreLoadPlaceholder = false
    /**
     * Layout inflated as the placeholder; 0 means the delegate is asked for a ready-made View
     * instead.
     */
    private var placeholderLayoutRes = 0
    private var placeholderLayout: View? = null

    var adsBannerViewListener: AdBannerViewListener? = null


    /**
     * Lets callers fill in the placeholder view's contents; the default bind does nothing.
     */
    interface PlaceholderViewHolder {
        fun bind(view: View){

        }
    }
    /**
     * load fires once under isUseInitSize when the view has height; hide fires on a missing
     * delegate, switch off, exception or ad close; show fires on onAdShow.
     */
    interface AdBannerViewListener {
        fun load()
        fun hide()
        fun show()
    }

    private var placeholderViewHolder: PlaceholderViewHolder? = null

    /**
     * If a placeholder already exists it is bound at once; otherwise setPlaceholder binds it
     * later.
     */
    fun setPlaceholderViewHolder(placeholderViewHolder: PlaceholderViewHolder) {
        this.placeholderViewHolder = placeholderViewHolder
        placeholderLayout?.let {
            placeholderViewHolder.bind(it)
        }
    }

    /**
     * Runs only when preloading is on; an inflated layout wins over a delegate view, and with
     * neither nothing is added.
     */
    fun initPlaceholder() {
        if (isPreLoadPlaceholder) {
            if (placeholderLayoutRes != 0) {
                // attachToRoot is false so the view gets layout params from this parent but is
                // added to placeholderFrameLayer by setPlaceholder.
                val view = LayoutInflater.from(context).inflate(placeholderLayoutRes, this, false)
                setPlaceholder(view)
            } else {
                AdsUtils.adBannerDelegate?.getPlaceholderView(adTag)?.also {
                    setPlaceholder(it)
                }
            }
        }
    }

    /**
     * The holder and the delegate bind the view before it replaces any earlier placeholder, so the
     * layer never holds more than one child.
     */
    fun setPlaceholder(view: View) {
        this.isPreLoadPlaceholder = true
        placeholderViewHolder?.bind(view)
        AdsUtils.adBannerDelegate?.bindPlaceholder(adTag, view)
        placeholderLayout = view
        placeholderFrameLayer.removeAllViews()
        placeholderFrameLayer.addView(view)
    }


    /**
     * Adding the placeholder first puts the ad container above it in FrameLayout's drawing order.
     */
    fun initFrameView() {
        addView(placeholderFrameLayer)
        addView(adsFrameLayout)
    }

    /**
     * Attributes are read before initFrameView and initPlaceholder because the placeholder depends
     * on adTag, the preload flag and the layout resource; the delegate defaults apply only if the
     * delegate is set before the view is inflated.
     */
    init {
        attrs?.apply {
            val obtainStyledAttributes = context.obtainStyledAttributes(this, R.styleable.AdBannerView)

            // 初始化自定义组件
            adTag = obtainStyledAttributes.getInt(R.styleable.AdBannerView_customTag, 0)
            // customTag takes precedence; adTag is read only when customTag is missing or 0.
            if (adTag == 0) {
                adTag = obtainStyledAttributes.getInt(R.styleable.AdBannerView_adTag, 0)
            }
            // This flag only fills initSize; isUseInitSize decides separately whether that size is
            // used.
            if (obtainStyledAttributes.getBoolean(R.styleable.AdBannerView_isInitSize, false)) {
                setInitSize()
            }
            isUseInitSize = obtainStyledAttributes.getBoolean(R.styleable.AdBannerView_isUseInitSize, false)
            // Size.parseSize expects "WxH" or "W*H"; a string that fails to parse leaves
            // aspectRatio null.
            obtainStyledAttributes.getString(R.styleable.AdBannerView_aspectRatio)?.let {
                try {
                    aspectRatio = Size.parseSize(it)
                } catch (e: Exception) {
                    //解析失败
                }
            }
            // Without the attribute, both values come from the delegate for this tag, or false and
            // 0 when no delegate is set.
            isPreLoadPlaceholder = obtainStyledAttributes.getBoolean(R.styleable.AdBannerView_isPreLoadPlaceholder, AdsUtils.adBannerDelegate?.isDefaultPreLoadPlaceholder(adTag) ?: false)
            placeholderLayoutRes = obtainStyledAttributes.getResourceId(R.styleable.AdBannerView_placeholderLayout, AdsUtils.adBannerDelegate?.getPlaceholderLayoutRes(adTag) ?: 0)
            obtainStyledAttributes.recycle()
        }
        initFrameView()
        initPlaceholder()
    }

    /**
     * Rounds half up for positive input, for example 152px at density 3 gives 50.67 + 0.5,
     * truncated to 51.
     */
    open fun px2dp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * For example 75dp at density 2.75 gives 206.25 + 0.5, truncated to 206px.
     */
    open fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Picks a fixed size per ad type; a type not listed, or a null adsShowUtil, leaves initSize as
     * it was.
     */
    fun setInitSize() {
        when (AdsUtils.adsShowUtil?.getAdsType()) {
            AdsUtils.BaseAds.ADSType.VIVO_ADS -> {
                initSize = Size(375, 81)
            }

            AdsUtils.BaseAds.ADSType.TT_ADS -> {
                initSize = Size(375, 75)
            }

            AdsUtils.BaseAds.ADSType.XY_ADS -> {
                initSize = Size(375, 81)
            }

            AdsUtils.BaseAds.ADSType.GOOGLE_ADS -> {
                initSize = Size(375, 75)
            }

            AdsUtils.BaseAds.ADSType.OPPO_ADS -> {
                initSize = Size(375, 75)
            }

            AdsUtils.BaseAds.ADSType.VUNGLE_ADS -> {
                initSize = Size(375, 81)
            }

            AdsUtils.BaseAds.ADSType.XIAOMI_ADS -> {
                initSize = Size(375, 81)
            }

            AdsUtils.BaseAds.ADSType.FS_ADS -> {
                initSize = Size(375, 75)
            }

            AdsUtils.BaseAds.ADSType.HW_ADS -> {
                initSize = Size(375, 57)
            }
        }
    }

    /**
     * 显示广告
     */
    protected open fun showAd(activity: ComponentActivity, delegate: AdBannerViewDelegate) {
        // A non-null size from the delegate replaces the XML aspect ratio for later measure
        // passes; null keeps the current one.
        delegate.showBannerAd(adTag, activity, adsFrameLayout, this)?.also {
            this.aspectRatio = it
        }
    }

    /**
     * 监听声明周期
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Because the observer is added on attach, addObserver replays ON_CREATE even when the
        // owner is already created, and each reattach delivers it again.
        if (event == Lifecycle.Event.ON_CREATE) {
            AdsUtils.loge("AdBannerView====>开始加载banner广告--$adTag ${AdsUtils.adBannerDelegate}")
            try {
                val mAdsDelegate = AdsUtils.adBannerDelegate
                if (mAdsDelegate == null) {
                    AdsUtils.loge("AdBannerView====>Banner代理为空， bannerView隐藏")
                    adsBannerViewListener?.hide()
                    // GONE frees the space, unlike the INVISIBLE used when the switch turns off
                    // after init.
                    this.visibility = GONE
                    return
                }
                // 是否开始加载广告
                if (mAdsDelegate.isSwitchAd()) {
                    AdsUtils.loge("AdBannerView====>Banner开关已打开")
                    //判断是否需要使用初始化的尺寸
                    if (isUseInitSize) {
                        AdsUtils.loge("AdBannerView====>Banner使用固定初始化尺寸")
                        // The listener stays registered until a layout pass gives this view a
                        // nonzero height; then load() fires once and the listener removes itself.
                        viewTreeObserver.addOnGlobalLayoutListener(object :
                                ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    AdsUtils.loge(
                                        "AdBannerView====>onGlobalLayout, ${this@AdBannerView.width} ${this@AdBannerView.height}"
                                    )
                                    if (height != 0) {
                                        adsBannerViewListener?.load()
                                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    }
                                }
                            })
                        AdsUtils.loge("AdBannerView====>Banner开始设置尺寸")
                        AdsUtils.loge("AdBannerView====>Banner初始化尺寸：${initSize ?: "null"}")
                        //尺寸，如果代理为空就使用默认的尺寸
                        val codeSize = AdsUtils.adBannerDelegate?.let { delegate ->
                            val size = delegate.getCodeSize(adTag)
                            AdsUtils.loge("AdBannerView====>Banner代理尺寸：${size ?: "null"}")
                            size
                        } ?: initSize
                        //尺寸已经切换到dp单位，直接修改高度，适配手机
                        codeSize?.run {
                            // Only the height changes, converted from dp, for example 75 at
                            // density 3 becomes 225px; the width stays whatever the layout gives.
                            layoutParams.height = dp2px(context, this.height.toFloat())
                            requestLayout()
                        }
                    }
                    // The flag is set before the activity lookup, so this path calls showAd at
                    // most once per view.
                    if (!isInitialized) {
                        isInitialized = true
                        (compatActivity ?: source as? ComponentActivity)?.run {
                            showAd(this, mAdsDelegate)
                            this@AdBannerView.visibility = VISIBLE
                        }
                    }
                } else {
                    // After init the view becomes INVISIBLE and keeps its space; before init only
                    // the listener is told and visibility is left as is.
                    if (isInitialized) {
                        adsBannerViewListener?.hide()
                        this.visibility = INVISIBLE
                    } else {
                        adsBannerViewListener?.hide()
                    }
                }
            } catch (e: Exception) {
                // Any exception from the delegate only tells the listener to hide; visibility is
                // left unchanged.
                adsBannerViewListener?.hide()
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // Each resume re-checks the delegate and switch.
            refresh()
        }
    }

    /**
     * Posted so it runs after the current event or layout pass; it removes both layers and
     * collapses the height to 0.
     */
    fun hideBanner() {
        post {
            this.removeAllViews()
            val layoutParams = layoutParams
            layoutParams.height = 0
            requestLayout()
        }
    }

    /**
     * Only collapses the banner when the delegate is gone or switched off; turning the switch back
     * on does not re-show anything here.
     */
    fun refresh() {
        if (isInitialized) {
            val mAdsDelegate = AdsUtils.adBannerDelegate
            if (mAdsDelegate == null) {
                AdsUtils.loge("AdBannerView====>Banner代理为空， bannerView隐藏")
                adsBannerViewListener?.hide()
                hideBanner()
                this.visibility = GONE
                return
            }
            if (!mAdsDelegate.isSwitchAd()) {
                adsBannerViewListener?.hide()
                hideBanner()
                this.visibility = GONE
            }
        }
    }


    /**
     * Lets a caller request another ad after the first one; before ON_CREATE initialized the view,
     * or with the switch off, it does nothing.
     */
    fun showAds(activity: ComponentActivity) {
        if (isInitialized) {
            val mAdsDelegate = AdsUtils.adBannerDelegate
            if (mAdsDelegate == null) {
                AdsUtils.loge("AdBannerView====>Banner代理为空， bannerView隐藏")
                adsBannerViewListener?.hide()
                hideBanner()
                this.visibility = GONE
                return
            }
            if (mAdsDelegate.isSwitchAd()) {
                showAd(activity, mAdsDelegate)
            }
        }
    }


    override fun onAdLoaded() {
        AdsUtils.loge("AdBannerView====>adBannerView--onAdLoaded")
    }

    override fun onAdClick() {
    }

    override fun onAdLoadError(vararg error: Any) {
        AdsUtils.loge("AdBannerView====>adBannerView--onAdLoadError")
    }

    override fun onAdShow() {
        // The placeholder is hidden first so the ad container alone sets the height read in the
        // layout listener below.
        placeholderFrameLayer.visibility = View.GONE
        AdsUtils.loge(
            "AdBannerView====>onAdShow--当前view宽度${adsFrameLayout.height}  ad高度" + adsFrameLayout.getChildAt(
                0
            )?.height
        )
        // Waits for one layout pass of the container, copies its height to this view if they
        // differ, then removes itself whether or not a resize happened.
        adsFrameLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    AdsUtils.loge(
                        "addOnGlobalLayoutListener-  ${this@AdBannerView.height} 当前view高度${adsFrameLayout.height}  ad高度" + adsFrameLayout.getChildAt(
                            0
                        )?.height
                    )
                    if (this@AdBannerView.height != adsFrameLayout.height) {
                        layoutParams.height = adsFrameLayout.height
                        requestLayout()
                    }
                    adsFrameLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        adsBannerViewListener?.show()
    }

    /**
     * With preloading on, the view stays visible and the placeholder reappears in place of the ad;
     * otherwise the whole view is hidden.
     */
    override fun onAdClosed() {
        AdsUtils.loge("AdBannerView====>-onAdClosed")
        adsBannerViewListener?.hide()
        if (isPreLoadPlaceholder) {
            placeholderFrameLayer.visibility = View.VISIBLE
        } else {
            //关闭广告
            this.visibility = GONE
        }
    }

    /**
     * The observer is registered only when the context unwraps to a ComponentActivity; the
     * lifecycle owner comes from the view tree and may differ from that activity.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compatActivity = context.getActivity()
        if (compatActivity == null) {
            AdsUtils.loge("onAttachedToWindow  compatActivity is null")
            return
        }
        viewLifecycleOwner = findViewTreeLifecycleOwner()
        viewLifecycleOwner?.lifecycle?.addObserver(this)
        AdsUtils.loge("onAttachedToWindow", "$viewLifecycleOwner")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing on detach pairs with the add on attach, so a reattached view is not observed
        // twice.
        viewLifecycleOwner?.lifecycle?.removeObserver(this)

    }

    /**
     * Implemented by the host app and read from AdsUtils.adBannerDelegate at every step above.
     */
    interface AdBannerViewDelegate {

        fun isSwitchAd(): Boolean
        fun showBannerAd(tag: Int, activity: AppCompatActivity, container: FrameLayout, listener: AdsUtils.BannerAdsListener): Size?
        fun showBannerAd(tag: Int, activity: ComponentActivity, container: FrameLayout, listener: AdsUtils.BannerAdsListener): Size? {
            (activity as? AppCompatActivity)?.also {
                // Only AppCompatActivity instances reach the abstract overload; any other activity
                // falls through to null, which leaves aspectRatio unchanged.
                return showBannerAd(tag, it, container, listener)
            }
            return null
        }

        /**
         * banner尺寸
         */
        fun getCodeSize(tag: Int): Size?

        /**
         * 获取占位图
         */
        fun getPlaceholderView(tag: Int): View? = null


        /**
         * The default 0 makes initPlaceholder fall back to getPlaceholderView.
         */
        fun getPlaceholderLayoutRes(tag: Int): Int = 0

        /**
         * 是否默认预加载占位图
         */
        fun isDefaultPreLoadPlaceholder(tag: Int): Boolean = false


        /**
         * 绑定占位图View
         */
        fun bindPlaceholder(tag: Int, view: View) {
            // Optional: Implement this method if needed
        }
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches a ComponentActivity,
     * returning null when the chain ends without one, as it does for an application context.
     */
    private fun Context.getActivity(): ComponentActivity? {
        return when (this) {
            is ComponentActivity -> this
            is ContextWrapper -> baseContext.getActivity()
            else -> null
        }
    }


    /**
     * Source-only IntDef limiting adTag to 0 to 11 for lint; nothing checks the value at runtime,
     * so an XML tag outside the range is accepted.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(AdTag.DEFAULT, AdTag.ONE, AdTag.TWO, AdTag.THREE, AdTag.FOUR, AdTag.FIVES, AdTag.SIX, AdTag.SEVEN, AdTag.EIGHT, AdTag.NINE, AdTag.TEN, AdTag.ELEVEN)
    annotation class AdTag {

        companion object {
            const val DEFAULT = 0

            const val ONE = 1

            const val TWO = 2

            const val THREE = 3

            const val FOUR = 4

            const val FIVES = 5

            const val SIX = 6

            const val SEVEN = 7

            const val EIGHT = 8

            const val NINE = 9

            const val TEN = 10

            const val ELEVEN = 11
        }
    }


    /**
     * Runs after the default measurement and changes only a dimension that is not EXACTLY; when
     * both specs are exact, the specs win over the ratio.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val ratio = aspectRatio ?: return
        // 检查宽高值是否有效
        if (ratio.width <= 0 || ratio.height <= 0) {
            return
        }

        val aspectRatioValue = ratio.width.toFloat() / ratio.height

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val widthNotExact = widthMode != MeasureSpec.EXACTLY
        val heightNotExact = heightMode != MeasureSpec.EXACTLY

        // 处理宽或高不是精确值时的情况
        if (widthNotExact || heightNotExact) {
            // Passing the measured size as both the desired and maximum value keeps it, except
            // that EXACTLY forces the spec size.
            var adjustedWidth = resolveAdjustedSize(measuredWidth, measuredWidth, widthMeasureSpec)
            var adjustedHeight = resolveAdjustedSize(measuredHeight, measuredHeight, heightMeasureSpec)

            // 检查当前宽高比是否已经符合要求
            val currentRatio =
                (adjustedWidth - paddingLeft - paddingRight).toFloat() / (adjustedHeight - paddingTop - paddingBottom).toFloat()
            // Measure passes that already match the ratio, within the float tolerance, keep the
            // default result.
            if (abs(currentRatio - aspectRatioValue) < 1e-7) {
                return
            }

            var ratioApplied = false

            // 根据不同的不精确情况调整宽度或高度
            if (widthNotExact) {
                // For example, a 375x75 ratio (5.0) and 100px of content height with no padding
                // give widthByRatio 500, which is used if it fits within the resolved width.
                val widthByRatio =
                    ((adjustedHeight - paddingTop - paddingBottom) * aspectRatioValue).toInt() + paddingLeft + paddingRight
                // When the height is exact, the width is re-resolved from widthByRatio, capped by
                // the spec and the measured width.
                if (!heightNotExact) {
                    adjustedWidth = resolveAdjustedSize(widthByRatio, measuredWidth, widthMeasureSpec)
                }
                if (widthByRatio <= adjustedWidth) {
                    adjustedWidth = widthByRatio
                    ratioApplied = true
                }
            }

            // Height is adjusted only if the width was not. For example, exact width 1080,
            // measured height 300 and ratio 5 give heightByRatio 216, which fits, so the result is
            // 1080x216.
            if (!ratioApplied && heightNotExact) {
                val heightByRatio =
                    ((adjustedWidth - paddingLeft - paddingRight) / aspectRatioValue).toInt() + paddingTop + paddingBottom
                if (!widthNotExact) {
                    adjustedHeight = resolveAdjustedSize(heightByRatio, measuredHeight, heightMeasureSpec)
                }
                if (heightByRatio <= adjustedHeight) {
                    adjustedHeight = heightByRatio
                }
            }

            setMeasuredDimension(adjustedWidth, adjustedHeight)
        }
    }

    /**
     * 根据测量模式和尺寸规范调整大小
     *
     * @param desiredSize 期望的尺寸
     * @param maxSize 最大允许的尺寸
     * @param measureSpec 测量规范
     * @return 调整后的尺寸
     */
    private fun resolveAdjustedSize(desiredSize: Int, maxSize: Int, measureSpec: Int): Int {
        // UNSPECIFIED caps the desired size at maxSize, AT_MOST caps it at both the spec size and
        // maxSize, and EXACTLY ignores it and returns the spec size.
        var result = desiredSize
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        when (specMode) {
            MeasureSpec.UNSPECIFIED -> result = result.coerceAtMost(maxSize)
            MeasureSpec.AT_MOST -> result = result.coerceAtMost(specSize).coerceAtMost(maxSize)
            MeasureSpec.EXACTLY -> result = specSize
        }
        return result
    }

}
