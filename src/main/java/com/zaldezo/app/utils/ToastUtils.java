/*
 * Shows short centered toasts through one shared Toast, so a new message replaces the current text
 * instead of queueing. toastOnUI posts the call to the main thread.
 */
package com.zaldezo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.zaldezo.app.App;

public class ToastUtils {
    private static Toast mToast;

    /**
     * The context argument is not used; the toast is always built on the application instance.
     */
    private static void toast(Context context, String message) {
        if (mToast == null) {
            mToast = Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void toast(String msg) {
        // Null or empty messages are ignored.
        if (!TextUtils.isEmpty(msg))
            toast(App.getInstance(), msg);
    }

    /**
     * ui线程show toast
     *
     * @param activity activity
     * @param msg      msg
     */
    public static void toastOnUI(Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(msg);
            }
        });
    }


    /**
     * Returns null until the first toast has been shown.
     */
    public static Toast getmToast() {
        if (mToast != null) {
            return mToast;
        }
        return null;
    }

}
