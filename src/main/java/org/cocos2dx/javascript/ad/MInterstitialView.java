/*
 * Loads and shows one interstitial ad through the mediation SDK and reports its lifecycle to
 * AppActivity.listenerMSDK_InsertAd as event strings such as loadSuccess, loadFail, show, click
 * and close. loadView loads at once if the SDK config is present. Otherwise it registers a
 * callback that loads once the config arrives. The load callback sets isLoadSuccess and, when
 * autoShow is true, calls showView straight away; otherwise the caller invokes showView later.
 * mInterstitialAd is replaced on each load, so showView and the listener act on the latest ad.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    private TTInterstitialAd mInterstitialAd;

    /**
     * Set true by a successful load and false by a failed one, but never cleared after a show, so
     * showView also checks the ad's own isReady.
     */
    private boolean isLoadSuccess=false;
    public boolean autoShow=true;

    public void loadView(Boolean autoAd) {
        // Stored before loading because the load callback reads it later to decide whether to show
        // at once; a null autoAd would throw here when unboxed into the primitive field.
        autoShow=autoAd;
        //第一步：检查config配置是否存在
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册配置拉取的回调，在回调中调用loadInteractionAd方法
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }

    }

    public void showView() {
        if(mInterstitialAd!=null){
            Log.e(AppConfig.TAG, "isLoadSuccess="+isLoadSuccess+",mInterstitialAd.isload="+mInterstitialAd.isReady());
        }
        // When any check fails only a debug log is written: no event reaches AppActivity and no
        // reload starts, so the caller must call loadView again.
        if(isLoadSuccess&&mInterstitialAd!=null&&mInterstitialAd.isReady()) {
            //第三步：展示广告
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            //在activity上展示插屏
            mInterstitialAd.showAd(AppActivity.activity);
        }else{
          Log.d(AppConfig.TAG, "显示插屏失败");
        }
    }
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback () {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };

    /**
     * Creates a fresh TTInterstitialAd on each call, dropping any previous one, and requests style
     * type 1 with the shared video option and the AInsertWidth by AInsertHeight image size, 600 by
     * 900.
     */
    private void loadInteractionAd() {
        //第二步：加载广告
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        //视频配置
        TTVideoOption ttVideoOption=VideoOptionUtil.getTTVideoOption();

        //广告样式类型 1
        AdSlot adSlot= new AdSlot.Builder().setAdStyleType(1).setTTVideoOption(ttVideoOption)
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight).build();
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                isLoadSuccess=true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 " + "load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果："+(mInterstitialAd.isReady()?"有":"没有"));
                // If the SDK reports a load but isReady is false, the game receives loadFail
                // instead of loadSuccess, and no auto show happens.
                if(isLoadSuccess&&mInterstitialAd!=null&&mInterstitialAd.isReady()) {
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    if(autoShow){
                        showView();
                    }
                }else{
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }

            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                isLoadSuccess=false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 " + "load interaction ad error : " + adError.code + ", " + adError.message);
                // Failure detail goes as a second argument built from the error, e.g. code 5 with
                // message timeout gives {'code':'5','message':'timeout'}.
                AppActivity.listenerMSDK_InsertAd("loadFail","{'code':'"+adError.code+"','message':'"+adError.message+"'}");
            }
        });
    }
    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");
            //可以获取广告平台信息
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId();
            String preEcpm = mInterstitialAd.getPreEcpm();
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: "+adNetworkPlatformId+"   adNetworkRitId："+adNetworkRitId+"   preEcpm: "+preEcpm);
            // platformId is left unquoted because it is an int, while adId and ecpm are strings
            // wrapped in single quotes.
            AppActivity.listenerMSDK_InsertAd("show","{'adId':'"+adNetworkRitId+"','ecpm':'"+preEcpm+"','platformId':"+adNetworkPlatformId+"}");
        }

        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            AppActivity.listenerMSDK_InsertAd("close");
        }

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }
    };
}
