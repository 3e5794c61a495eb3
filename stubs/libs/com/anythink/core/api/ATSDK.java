// Stand-in for the TopOn (AnyThink) SDK: ATSDK, the SDK's global setup. Keeps what the app sets; no ad network is reached.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Keeps each setting in a static field; init only records the id and key, and logs only if debug
 * logging was switched on first.
 */
public class ATSDK {
    static String appId;
    static String appKey;
    static boolean networkLogDebug;
    static int personalizedAdStatus;

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void integrationChecking(Context context) {
        Log.i("anythink", "integration: appId=" + appId + " package=" + context.getPackageName());
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("{\"model\":\"" + Build.MODEL + "\",\"package\":\"" + context.getPackageName() + "\"}");
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
        if (networkLogDebug) Log.i("anythink", "init " + appId);
    }
}
