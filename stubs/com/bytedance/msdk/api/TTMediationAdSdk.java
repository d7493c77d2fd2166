// Stand-in for the ad mediation SDK, which no registry here serves: its config loads on the main
// looper, a moment after the app initialises it, and each callback registered meanwhile hears of it once.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {
    static final String TAG = "TTMediationAdSdk";
    private static final long CONFIG_LOAD_MILLIS = 500;
    private static boolean configLoaded;
    private static final List<TTSettingConfigCallback> callbacks = new ArrayList<>();

    public static void initialize(Context context, String appId) {
        configLoaded = false;
        Log.d(TAG, "initialize appId=" + appId + " for " + context.getPackageName());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            configLoaded = true;
            List<TTSettingConfigCallback> waiting = new ArrayList<>(callbacks);
            callbacks.clear();
            for (TTSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        }, CONFIG_LOAD_MILLIS);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        callbacks.add(callback);
    }
}
