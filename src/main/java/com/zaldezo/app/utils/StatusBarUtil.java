/*
 * Sets the status bar colour and switches the status bar's icons and text to dark.
 */
package com.zaldezo.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;

/**
 * 状态栏颜色与浅色模式
 */
public class StatusBarUtil {

    /**
     * @param statusBarAlpha 0~255，叠加在颜色上的黑色透明度
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar backgrounds drawn, or the colour set
        // below does not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The alpha is scaled to a 0..1 blend ratio toward black: 0 keeps the colour, 255 gives
        // pure black, and 128 lands about halfway between them.
        window.setStatusBarColor(ColorUtils.blendARGB(color, Color.BLACK, statusBarAlpha / 255f));
    }

    /**
     * 状态栏文字和图标改为深色
     */
    public static void setLightMode(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }
}
