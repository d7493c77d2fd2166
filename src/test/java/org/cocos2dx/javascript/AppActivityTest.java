/*
 * Drives AppActivity under Robolectric the way the game's script would, then checks what the
 * script hears by reading the lines the bridge logs under its tag. Each test builds a fresh
 * activity in launch. Timed work, such as the SDK's config load and posted ad load results, runs
 * only when idle advances the main looper's clock. Ad dialogs are found through ShadowDialog and
 * are tapped or dismissed to play out click and close. A WeChat reply is faked by sending a
 * response bundle to the game's package and then building WXEntryActivity from the intent that
 * send started.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvezo.xrxpl.wxapi.WXEntryActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Runs each job from the game activity, as the game's script would, and reads what reaches the script. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity app;

    @Before
    public void launch() {
        // Echoes log output to stdout, so a failing run shows every script the bridge received.
        ShadowLog.stream = System.out;
        // setup() creates, starts and resumes the activity, so onCreate has set the statics and
        // started the SDK's config load.
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Only the bridge's tag is read, so SDK lines such as load logs are left out; the list
        // keeps the order in which scripts were evaluated.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    private static void idle() {
        // One second of looper time covers the stub SDK's 500 ms config delay plus any posted load
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Clicks the one view the ad dialog holds, the first child of its content frame.
     */
    private static void tapAd(Dialog dialog) {
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    @Test
    public void startSetsUpWeChatAndTheAdSdk() {
        assertSame(app, AppActivity.activity);
        assertNotNull(AppActivity.wxApi);
        // Right after launch the config load is still pending; it needs the looper to advance.
        assertFalse(TTMediationAdSdk.configLoadSuccess());
        idle();
        assertTrue(TTMediationAdSdk.configLoadSuccess());
    }

    @Test
    public void interstitialLoadsAfterTheConfigShowsAndReportsTapAndClose() {
        // Called before the config has loaded; after one idle, both loadSuccess and show have
        // reached the script because autoShow is true.
        AppActivity.loadMSDK_InsertAd(true);
        idle();
        assertEquals(List.of("listenerMSDK_InsertAd('loadSuccess')",
                "listenerMSDK_InsertAd('show',{'adId':'946706167','ecpm':'0','platformId':0})"), scripts());
        Dialog ad = ShadowDialog.getLatestDialog();
        tapAd(ad);
        ad.dismiss();
        idle();
        // subList(2, 4) skips the two load events already checked.
        assertEquals(List.of("listenerMSDK_InsertAd('click')", "listenerMSDK_InsertAd('close')"),
                scripts().subList(2, 4));
    }

    @Test
    public void rewardVideoPlaysOnceCachedRewardsOnCloseAndPreloadsTheNext() {
        // No load was requested first, yet showing still yields a load and then a show.
        AppActivity.showMSDK_Video("user1", "extra1");
        idle();
        assertEquals(List.of("listenerMSDK_Video('loadSuccess')",
                "listenerMSDK_Video('show',{'adId':'946706168','ecpm':'0','platformId':0})"), scripts());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // Dismissing the video yields finish, reward and close, then a fresh loadSuccess as the
        // next video is preloaded.
        assertEquals(List.of("listenerMSDK_Video('finish')", "listenerMSDK_Video('reward')",
                "listenerMSDK_Video('close')", "listenerMSDK_Video('loadSuccess')"), scripts().subList(2, 6));
        // No idle is needed here: the preloaded video shows at once, as the seventh script.
        AppActivity.showMSDK_Video("user1", "extra2");
        assertEquals("listenerMSDK_Video('show',{'adId':'946706168','ecpm':'0','platformId':0})",
                scripts().get(6));
    }

    /**
     * Packs a SendAuth response carrying the code CODE into a bundle and sends it to the game's
     * package. The token extra is then put on the started intent by hand before WXEntryActivity is
     * created from it.
     */
    private static WXEntryActivity answerFromWeChat(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "CODE";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppConfig.GamePackageName;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(AppActivity.activity, args);
        // Robolectric records the intent that send started instead of launching it.
        Intent answer = shadowOf(AppActivity.activity.getApplication()).getNextStartedActivity();
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();
    }

    @Test
    public void weChatLoginHandsTheCodeToTheScript() {
        AppActivity.login_weiXin();
        // No idle is needed: the test already runs on the main thread, so runOnUiThread runs the
        // work at once.
        assertEquals(0, AppActivity.ReqState);
        WXEntryActivity entry = answerFromWeChat(BaseResp.ErrCode.ERR_OK);
        assertEquals(List.of("listener_weiXin('CODE')"), scripts());
        // Handling the reply sets the request state back to -1.
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledLoginSendsNoCode() {
        AppActivity.login_weiXin();
        WXEntryActivity entry = answerFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled reply sends nothing to the script, but the state is still cleared and the
        // entry activity still finishes.
        assertEquals(List.of(), scripts());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void interstitialShownBeforeAnyLoadShowsNothing() {
        // Idling first lets the config load, so the only reason nothing shows is that no ad was
        // loaded.
        idle();
        AppActivity.showMSDK_InsertAd();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of(), scripts());
    }

    @Test
    public void loadWithNoNetworkSendsLoadFail() {
        idle();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the stub's load fails with code 40001.
        shadowOf(manager).setActiveNetworkInfo(null);
        AppActivity.loadMSDK_InsertAd(true);
        AppActivity.showMSDK_Video("user1", "extra1");
        idle();
        // Both slots report loadFail, with the error's code and message passed as a script object.
        assertEquals(List.of("listenerMSDK_InsertAd('loadFail',{'code':'40001','message':'no active network'})",
                "listenerMSDK_Video('loadFail',{'code':'40001','message':'no active network'})"), scripts());
    }
}
