// Stand-in for the ad mediation SDK, which no registry here serves: a reward video, shown in green.
// It is cached as soon as it loads; closing it means the video was watched, and earns the reward.
// No ad network serves it, so the reward's custom data holds no network name.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.PlaceholderAd;

import java.util.HashMap;

public class TTRewardAd extends PlaceholderAd {
    public TTRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, Color.rgb(0x2E, 0x7D, 0x32));
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        load(adSlot, () -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        show(activity, listener::onRewardedAdShow, listener::onRewardClick, () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(HashMap::new);
            listener.onRewardedAdClosed();
        });
    }
}
