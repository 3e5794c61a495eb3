// Stand-in for MagicScreenAdapter (cn.leo.magic.screen): scales the display density so the screen is the design width in dp wide.
package cn.leo.magic.screen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class MagicScreenAdapter {
    private MagicScreenAdapter() {
    }

    /**
     * Adapts the application's resources now and every activity's resources as it is created
     * (before its views are inflated). The application is the one the running process holds.
     */
    public static void initDesignWidthInDp(int designWidthInDp) {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        adapt(app.getResources().getDisplayMetrics(), designWidthInDp);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity.getResources().getDisplayMetrics(), designWidthInDp);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adapt(DisplayMetrics metrics, int designWidthInDp) {
        float density = metrics.widthPixels / (float) designWidthInDp;
        metrics.scaledDensity = metrics.scaledDensity / metrics.density * density;
        metrics.density = density;
        metrics.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
