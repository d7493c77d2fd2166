// Stand-in for the ad mediation SDK, which no registry here serves: what its interstitial and reward
// ads share. A load needs an active network and reports on the main looper; the ad is then ready until
// it shows, as a full-screen dialog with one solid placeholder view that the player can tap and close.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

public abstract class PlaceholderAd {
    public static final int ERROR_NO_NETWORK = 40001;

    private final Context context;
    private final String adUnitId;
    private final int color;
    private boolean ready;

    protected PlaceholderAd(Context context, String adUnitId, int color) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.color = color;
    }

    protected void load(AdSlot slot, Runnable loaded, Consumer<AdError> failed) {
        Log.d(TTMediationAdSdk.TAG, "load " + adUnitId + ": " + slot);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                ready = true;
                loaded.run();
            } else {
                failed.accept(new AdError(ERROR_NO_NETWORK, "no active network"));
            }
        });
    }

    protected void show(Activity activity, Runnable shown, Runnable clicked, Runnable closed) {
        if (!ready) {
            Log.d(TTMediationAdSdk.TAG, "show " + adUnitId + ": not ready");
            return;
        }
        ready = false;
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setTextSize(48);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> clicked.run());
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
        shown.run();
    }

    public boolean isReady() {
        return ready;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getPreEcpm() {
        return "0";
    }
}
