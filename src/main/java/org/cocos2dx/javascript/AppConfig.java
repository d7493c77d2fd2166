/*
 * Gathers app-wide settings as static fields: the log tag, app and SDK IDs, ad placement IDs,
 * version values and ad sizes. Two fields, wxAppId and VERTICAL, are not final and can be changed
 * at run time; the rest are constants.
 */
package org.cocos2dx.javascript;

public class AppConfig {
    public static final Boolean isDebugLog = false;
    public static final String TAG = "AD_TAG";
    public static final String AppId = "YOUR_APP_ID";
    public static final String GamePackageName = "com.zenvezo.xrxpl";
    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY";
    public static final String ASplashID = "887565729";
    public static final String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID";
    public static final String Organization = "YOUR_ORGANIZATION";
    public static final String ASplash_CSJ_Code_ID = "";
    /**
     * Placement IDs are passed to the ad constructors, for example AInterstitialID to
     * TTInterstitialAd in MInterstitialView and ARewardedVideoID to TTRewardAd in MRewardVideo.
     */
    public static final String AInterstitialID = "946706167";
    public static final String ABannerID = "946611049";
    public static final String ANativeID = "";
    public static final String ARewardedVideoID = "946706168";
    public static final String FullvideoID = "946706169";
    public static final String shumeisetAppId = "default";
    public static String wxAppId = "YOUR_WX_APP_ID";
    public static final String GameName = "夏日小飘流";
    public static final String AppKey = "";
    public static final String PublicKey = "";
    public static final String GameCode = "3";
    public static final String GameCodeName = "1.0.3";
    public static final String JLInitId = "YOUR_JL_APP_ID";
    public static final String JLChannel = "xiarixiaopiaoliu";
    public static final String UMInitId = "YOUR_UMENG_APP_KEY";
    public static final String AppName = "夏日小飘流";
    public static final String ASplash_CSJ_AD_ID = "693079";
    /**
     * Interstitial image size, passed to AdSlot.Builder.setImageAdSize by MInterstitialView.
     */
    public static final int AInsertWidth = 600;
    public static final int AInsertHeight = 900;
    public static final int ABannerWidth = 600;
    public static final int ABannerHeight = 90;
    /**
     * MRewardVideo.init reads this to choose orientation 1 when true or 2 when false for reward ad
     * slots, so it must be set before init is called.
     */
    public static boolean VERTICAL = true;


}
