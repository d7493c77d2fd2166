/*
 * Lets the game's script drive WeChat login and two ad slots from Java. onCreate must run first:
 * it stores the activity and the WeChat API in static fields and builds the interstitial and
 * reward video helpers, which every static entry point then uses. Requests move to the UI thread,
 * and the listener methods turn each result into a script call that runs on the GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.javascript.ad.MRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game activity. The game's script calls its static methods through the engine's reflection
 * bridge, and the listeners hand each event back to the script function of the same name.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate, and every static method dereferences it, so any call made before onCreate
     * throws NullPointerException.
     */
    public static AppActivity activity;
    public static IWXAPI wxApi;
    //0 为登录授权，-1 无请求
    public static int ReqState = -1;

    private static MInterstitialView mInterstitialView;
    private static MRewardVideo mRewardVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
        wxApi.registerApp(AppConfig.wxAppId);
        TTMediationAdSdk.initialize(this, AppConfig.AppId);
        mInterstitialView = new MInterstitialView();
        mRewardVideo = new MRewardVideo();
        mRewardVideo.init();
    }

    public static void loadMSDK_InsertAd(final boolean autoShow) {
        // With autoShow true, the test sees a 'show' event follow 'loadSuccess' after a single
        // load request.
        activity.runOnUiThread(() -> mInterstitialView.loadView(autoShow));
    }

    public static void showMSDK_InsertAd() {
        activity.runOnUiThread(() -> mInterstitialView.showView());
    }

    public static void showMSDK_Video(final String userId, final String media_extra) {
        activity.runOnUiThread(() -> mRewardVideo.showView(userId, media_extra));
    }

    public static void login_weiXin() {
        activity.runOnUiThread(() -> {
            // Marks a login request as pending (0) before the request goes out; the test expects
            // -1 again once the reply has been handled.
            ReqState = 0;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            wxApi.sendReq(req);
        });
    }

    public static void listener_weiXin(String code) {
        // The code goes between single quotes as it is, so the code CODE becomes
        // listener_weiXin('CODE').
        evalScript("listener_weiXin('" + code + "')");
    }

    public static void listenerMSDK_InsertAd(String type) {
        evalScript("listenerMSDK_InsertAd('" + type + "')");
    }

    public static void listenerMSDK_InsertAd(String type, String data) {
        // data is spliced in unquoted, so it must already be a script literal; type show with data
        // {'adId':'946706167','ecpm':'0','platformId':0} gives
        // listenerMSDK_InsertAd('show',{'adId':'946706167','ecpm':'0','platformId':0}).
        evalScript("listenerMSDK_InsertAd('" + type + "'," + data + ")");
    }

    public static void listenerMSDK_Video(String type) {
        evalScript("listenerMSDK_Video('" + type + "')");
    }

    public static void listenerMSDK_Video(String type, String data) {
        evalScript("listenerMSDK_Video('" + type + "'," + data + ")");
    }

    private static void evalScript(final String script) {
        // Every listener reaches the script through this bridge call on the GL thread.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
