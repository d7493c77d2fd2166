// Stand-in for the ad mediation SDK, which no registry here serves: an interstitial, shown in blue.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.PlaceholderAd;

public class TTInterstitialAd extends PlaceholderAd {
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, Color.rgb(0x15, 0x65, 0xC0));
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        load(adSlot, callback::onInterstitialLoad, callback::onInterstitialLoadFail);
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        show(activity, listener::onInterstitialShow, listener::onInterstitialAdClick, listener::onInterstitialClosed);
    }
}
