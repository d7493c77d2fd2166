/*
 * Loads and plays rewarded video ads through the mediation SDK and forwards each stage to
 * AppActivity.listenerMSDK_Video as event strings such as loadSuccess, show, finish, reward, close
 * and loadFail. showView plays a ready ad at once. Otherwise it sets isAutoPlayer and starts a
 * load, waiting for the SDK config first if needed. When the video material is cached, the ad is
 * shown if isAutoPlayer is still set. Closing an ad clears isAutoPlayer and preloads the next one,
 * so a later showView can play from cache. userId and media_extra go into each load request, so
 * the preload after a close reuses the last values given to showView.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MRewardVideo {
    private TTRewardAd mttRewardAd;//激励广告
    /**
     * Passed to AdSlot.Builder.setOrientation; init sets it from AppConfig.VERTICAL, and it stays
     * 1 if init is never called.
     */
    private int orientation=1;//1竖屏 2横屏
    public String userId="";
    public String media_extra="";

    private boolean loadSuccess=false;

    /**
     * Set from a showView call until the ad closes; while set, a freshly cached ad is played
     * straight away and video errors are reported to the game.
     */
    private boolean isAutoPlayer=false;

    public void init() {
        userId="";
        media_extra="";
        isAutoPlayer=false;
        if(AppConfig.VERTICAL){
            orientation = 1;
        }else{
            orientation = 2;
        }
    }

    /**
     * isAutoPlayer is set before the cache check so that, when no ad is ready, the load started
     * here plays the ad once cached. New userId and media_extra values reach only a new load; an
     * ad already cached keeps the values of the request that loaded it.
     */
    public void showView(String userId,String media_extra) {
        isAutoPlayer=true;
        this.userId=userId;
        this.media_extra=media_extra;
        if(loadSuccess&&mttRewardAd!=null&&mttRewardAd.isReady()) {
            Log.d(AppConfig.TAG, "有缓存，开始播放");
           mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        }else{
            Log.d(AppConfig.TAG, "无缓存，加载");
            loadAdWithCallback();
        }
    }

    /**
     * callback is true when this is called from the cache callback; then a not-ready ad is only
     * logged, so no new load is started from inside a load callback.
     */
    private void showAd(boolean callback) {
        if(loadSuccess&&mttRewardAd!=null&&mttRewardAd.isReady()) {
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        }else{
            Log.d(AppConfig.TAG, "请先加载广告 loadSuccess="+loadSuccess+",mttRewardAd="+mttRewardAd+", mttRewardAd.isReady():"+(mttRewardAd!=null&&mttRewardAd.isReady()));
            if(!callback) {
                loadAdWithCallback();
            }
        }
    }

    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {

        //激励视频广告展示
        @Override
        public void onRewardedAdShow() {
            Log.d(AppConfig.TAG, "激励视频广告展示onRewardedAdShow");
            //可以获取广告平台信息
            int adNetworkPlatformId=mttRewardAd.getAdNetworkPlatformId();
            String adNetworkRitId = mttRewardAd.getAdNetworkRitId();
            String preEcpm = mttRewardAd.getPreEcpm();
            Log.e(AppConfig.TAG, "视频广告  信息 adNetworkPlatformId: "+adNetworkPlatformId+"   adNetworkRitId："+adNetworkRitId+"   preEcpm: "+preEcpm);
            AppActivity.listenerMSDK_Video("show","{'adId':'"+adNetworkRitId+"','ecpm':'"+preEcpm+"','platformId':"+adNetworkPlatformId+"}");
        }

        //激励视频广告点击
        @Override
        public void onRewardClick() {
            Log.d(AppConfig.TAG, "激励视频广告点击onRewardClick");
            AppActivity.listenerMSDK_Video("click");
        }

        //激励视频广告关闭
        @Override
        public void onRewardedAdClosed() {
            Log.d(AppConfig.TAG, "激励视频广告关闭 onRewardedAdClosed");
            AppActivity.listenerMSDK_Video("close");
            //重新加载一个
            isAutoPlayer=false;
            loadAd();
        }

        //激励视频广告播放完成
        @Override
        public void onVideoComplete() {
            Log.d(AppConfig.TAG, "激励视频播放完毕 onVideoComplete");
            AppActivity.listenerMSDK_Video("finish");
        }

        @Override
        public void onVideoError() {
            Log.d(AppConfig.TAG, "激励视频播放失败onVideoError");
            // Reported only while isAutoPlayer is set, that is between a showView call and the
            // ad's close.
            if(isAutoPlayer) {
                AppActivity.listenerMSDK_Video("error");
            }
        }

        //激励视频广告校验
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // customData can be null; when adnName is gdt the passed-through transId is logged,
            // and any other or missing name is ignored. The reward event below is sent whether or
            // not custom data exists.
            Map<String, Object> customData = rewardItem.getCustomData();
            if (customData != null) {
                String adnName =(String) customData.get("adnName");
                // A null adnName is mapped to an empty string because switching on a null String
                // throws NullPointerException.
                switch (adnName == null ? "" : adnName) {
                    case "gdt":
                        //广点通平台：记录透传的transId
                        String gdTransId = (String) customData.get("transId");
                        Logger.d(AppConfig.TAG, "rewardItem gdt: " + gdTransId);
                        break;
                    default:
                        break;
                }
            }
            Log.d(AppConfig.TAG, "激励视频播放完毕，验证是否有效发放奖励的回调 onRewardVerify");
            AppActivity.listenerMSDK_Video("reward");

        }

        @Override
        public void onSkippedVideo() {
            Log.d(AppConfig.TAG, "激励视频广告不存在该回调");
        }

    };

    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback () {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    /**
     * With the config missing, it registers a callback that calls loadAd once the config arrives.
     * Callers learn the outcome only through listenerMSDK_Video events.
     */
    private void loadAdWithCallback() {
        //第一步：检查config配置是否存在
        if (TTMediationAdSdk.configLoadSuccess()) {
            //第二步：加载广告
            loadAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册配置拉取的回调，在回调中加载广告
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }

    }

    private void loadAd() {
        // Builds a new TTRewardAd on every load, replacing the previous one; the reward name and
        // an amount of 1 are fixed, and media_extra is passed through under both the pangle and
        // gdt keys.
        mttRewardAd = new TTRewardAd(AppActivity.activity, AppConfig.ARewardedVideoID);
        //视频配置
        TTVideoOption ttVideoOption=VideoOptionUtil.getTTVideoOption();
        //透传参数
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", media_extra);
        customData.put("gdt", media_extra);
        AdSlot.Builder adBuilder = new AdSlot.Builder()
                //传入视频相关的参数
                .setTTVideoOption(ttVideoOption)
                .setRewardName("金币").setRewardAmount(1)
                //用户id
                .setUserID(userId)
                .setCustomData(customData)
                //设置广告的横竖屏
                .setOrientation(orientation);
        mttRewardAd.loadRewardAd(adBuilder.build(), new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                loadSuccess=true;
                Log.e(AppConfig.TAG, "加载成功 load RewardVideo ad success !"+mttRewardAd.isReady());
                // A load callback without a ready ad is reported as loadFail, although loadSuccess
                // stays true.
                if(loadSuccess&&mttRewardAd!=null&&mttRewardAd.isReady()) {
                    AppActivity.listenerMSDK_Video("loadSuccess");
                }else{
                    Log.e(AppConfig.TAG, "视频加载不成功");
                    AppActivity.listenerMSDK_Video("loadFail");
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(AppConfig.TAG, "激励视频素材缓存成功！ onRewardVideoCached...."+"缓存成功"+mttRewardAd.isReady());
                //素材缓存成功后，若在等待播放则展示广告
                loadSuccess=true;
                if(isAutoPlayer) {
                    showAd(true);
                }
            }
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // Clearing loadSuccess makes the next showView start a new load; isAutoPlayer
                // stays set, so a later successful cache would still play.
                loadSuccess=false;
                Log.e(AppConfig.TAG, "加载失败 load RewardVideo ad error : " + adError.code + ", " + adError.message);
                AppActivity.listenerMSDK_Video("loadFail","{'code':'"+adError.code+"','message':'"+adError.message+"'}");
            }
        });
    }
}
