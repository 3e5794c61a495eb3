/*
 * Application subclass that sets up process-wide state at startup: it records the start time,
 * starts MMKV storage, fixes the screen design width at 360 dp, starts the face renderer, copies
 * face templates on a background thread, and notes whether the device language is Chinese. Ads are
 * set up here only if the user agreement flag is already stored; otherwise other code must call
 * initAds later. loginOut clears stored preferences except two flags and restarts the main screen
 * in a new task.
 */
package com.zaldezo.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import cn.leo.magic.screen.MagicScreenAdapter;

import com.zaldezo.app.activity.MainActivity;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.app.utils.ThreadHelper;
import com.belroro.ads.ADSConfig;
import com.belroro.ads.AdBannerView;
import com.belroro.ads.AdsUtils;
import com.ralbenex.toponoverseasads.TopOnAdsUtil;
import com.blankj.utilcode.util.LogUtils;
import com.faceunity.FURenderer;
import com.faceunity.utils.FileUtils;
import com.tencent.mmkv.MMKV;

import java.util.Locale;

public class App extends Application {

    private static int appName;
    /**
     * Assigned in onCreate and null before it runs, so getInstance and loginOut depend on the
     * Application having been created.
     */
    static App app;
    private static boolean showChinese;


    public static String appId = "YOUR_APP_ID";

    /**
     * Process start time as a decimal string of epoch milliseconds, set once per onCreate.
     */
    public static String time = "";

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        time = "" + System.currentTimeMillis();
        MMKV.initialize(this);
        //初始化当前设计稿的总宽度
        MagicScreenAdapter.initDesignWidthInDp(360);
        FURenderer.initFURenderer(this);
        // The template copy runs on the helper thread so onCreate does not block on asset copying.
        ThreadHelper.getInstance().execute(() -> FileUtils.copyAssetsChangeFaceTemplate(this));
        // Only the language code is compared, so any Chinese locale, such as zh-TW as well as
        // zh-CN, sets the flag.
        if (Locale.getDefault().getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
            showChinese = true;
        }
        // Without a stored agreement, ad setup is skipped at startup.
        if (SharePreUtils.getUserAgreement()) {
            initAds(this);
        }
    }


    public static void initAds(Context context) {
        AdsUtils.setShowLog(BuildConfig.DEBUG);



            AdsUtils.setChannel(context);

        // Both callbacks only log the outcome; returning null satisfies the callback's function
        // type.
        AdsUtils.pullRemoteConfig(context, "YOUR_REMOTE_CONFIG_ID", () -> {
            LogUtils.e("test_fxr", "广告信息拉取成功");
            return null;
        }, () -> {
            LogUtils.e("test_fxr", "广告信息拉取失败");
            return null;
        });
        // Compiled resource ids are the defaults; a failed package lookup is swallowed and leaves
        // them in place.
        int appIcon = R.drawable.ic_logo;
        int appName = R.string.app_name;
        int appTitle = R.string.app_name;
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appName = packInfo.applicationInfo.labelRes;
            appIcon = packInfo.applicationInfo.icon;
            // The title reuses the label resource, so name and title always match.
            appTitle = appName;
        } catch (Throwable throwable) {
        }

        AdsUtils.init(context, new ADSConfig.Builder().setAppInfo(context.getString(appName), appName, appTitle, appIcon)
                .setAdsAppID("YOUR_ADS_APP_ID")
                .setAdsOSID("YOUR_ADS_OS_ID")
                .setAdsBannerID("YOUR_ADS_BANNER_ID")
                .setAdsInteractionID("YOUR_ADS_INTERACTION_ID")
                .setAdsAppKey("YOUR_ADS_APP_KEY")
                .build(), new TopOnAdsUtil(), new AdBannerView.AdBannerViewDelegate() {
            // Every delegate method returns null, false or 0, or does nothing, so no custom banner
            // view, size or placeholder is supplied.
            @Override
            public Size showBannerAd(int type, AppCompatActivity mActivity, FrameLayout container, AdsUtils.BannerAdsListener bannerAdsListener) {
                return null;
            }

            @Override
            public Size showBannerAd(int type, ComponentActivity mActivity, FrameLayout container, AdsUtils.BannerAdsListener bannerAdsListener) {
                return null;
            }

            @Override
            public boolean isDefaultPreLoadPlaceholder(int type) {
                return false;
            }

            @Override
            public View getPlaceholderView(int type) {
                return null;
            }

            @Override
            public void bindPlaceholder(int type, View view) {

            }

            @Override
            public int getPlaceholderLayoutRes(int type) {
                return 0;
            }

            @Override
            public Size getCodeSize(int type) {
                return null;
            }

            @Override
            public boolean isSwitchAd() {
                return false;
            }
        });

    }

    public static App getInstance() {
        return app;
    }

    public static boolean isShowChinese() {
        return showChinese;
    }


    public static void loginOut() {
        // Both flags are read before the clear wipes them, then written back so they survive
        // logout.
        boolean first = SharePreUtils.getFirst();
        boolean isShow = SharePreUtils.getGradeShowed();
        SharePreUtils.getEditor().clear().apply();
        SharePreUtils.setGradeShowed(isShow);
        SharePreUtils.setFirst(first);
        // NEW_TASK is needed to start an activity from the Application context, and CLEAR_TASK
        // removes the existing back stack.
        Intent intent = new Intent(App.getInstance(), MainActivity.class);
        //在新任务中启动，并关闭已经打开的Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        //重新打开一个新的Activity
        App.getInstance().startActivity(intent);

    }
}
