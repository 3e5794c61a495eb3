package com.belroro.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

abstract class BaseSplashAdsFragment : Fragment() {
    /**
     * 开屏广告加载容器，用于存储开屏广告的View。
     */
    lateinit var mSplashContainer: ViewGroup
    lateinit var logoArea: View
    lateinit var llLogoArea: View
    lateinit var adsConfig: ADSConfig
    var codeId:String? = null
    var mForceGoMain = false
    var listener: AdsUtils.SplashAdsListener? = null
        set(value) {
            // Any non-null listener is wrapped in a new delegating object, so the getter returns
            // the wrapper, not the instance assigned; null clears it.
            field = value?.let { object : SplashAdsListenerWrapper(it) {} }
        }
    open class SplashAdsListenerWrapper(listener: AdsUtils.SplashAdsListener) : AdsUtils.SplashAdsListener by listener
    /**
     * Callback for Fragment.onCreateView()
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_splash_ads, container, false)
        try {
            // 初始化开屏广告参数
            adsConfig.run {
                // 初始化开屏广告参数
                view.findViewById<ImageView>(R.id.iv_app_icon).setImageResource(appIconResID)
                view.findViewById<TextView>(R.id.tv_app_name).setText(appNameResId)
                view.findViewById<TextView>(R.id.tv_app_copyright).setText(copyrightResId)
            }
            mSplashContainer = view.findViewById(R.id.splash_container)
            logoArea = view.findViewById(R.id.logo_area)
            llLogoArea = view.findViewById(R.id.ll_logo_area)

            //加载开屏广告
            startAds(view)
        } catch (e: Exception) {
            // The view is still returned after this, so the host learns of the failure through the
            // listener rather than from a thrown exception.
            listener?.onAdFailedToLoad("e init ${e.message ?: ""}")
            AdsUtils.loge("showOSAd onCreateView error: ${e.message ?: ""}")
            e.printStackTrace()

        }
        return view
    }
    override fun onResume() {
        super.onResume()
        if (mForceGoMain) {
            listener?.onAdDismissed()
        }
    }
    abstract fun startAds(rootLayout: View)
    override fun onStop() {
        super.onStop()
        //标记页面已停止，返回时在onResume中直接回调onAdDismissed
        mForceGoMain = true
    }
}
