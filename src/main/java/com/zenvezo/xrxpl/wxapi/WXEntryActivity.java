/*
 * Receives WeChat SDK callbacks and forwards a successful login code to AppActivity. onCreate
 * hands the launching intent to the shared AppActivity.wxApi, which calls back onReq or onResp.
 * onResp reads the shared AppActivity.ReqState to decide whether a successful response is a login,
 * then resets that state and closes the activity.
 */
package com.zenvezo.xrxpl.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		try {
			// Passes the WeChat intent to onReq/onResp. Exceptions are printed, and the activity closes.
			AppActivity.wxApi.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
    }
 
    @Override
    public void onReq(BaseReq req) {
    	Log.d(AppConfig.TAG, "onPayFinish, errCode = ");
    }

    @Override
    public void onResp(BaseResp resp) {
		Log.d(AppConfig.TAG, "微信回调"+resp.errCode);
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				//ReqState 0 为登录授权
				if (AppActivity.ReqState == 0) {
					// The cast depends on ReqState being 0 only for a login request; any other
					// response type here would throw ClassCastException.
					SendAuth.Resp sendResp = (SendAuth.Resp) resp;
					//发送请求的唯一标识符
					String code = sendResp.code;
					//发送成功
					AppActivity.listener_weiXin(code);
				}
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				//发送取消
				Log.e(AppConfig.TAG, "发送取消");
				//取消时继续按被拒绝记录
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				//发送被拒绝
				Log.e(AppConfig.TAG, "请求被拒绝");
				break;
			default:
				Log.e(AppConfig.TAG, "发送返回");
				break;
		}
		

		// Reset after every response, whatever its code, so a later response is not treated as a
		// login unless ReqState is set to 0 again.
		AppActivity.ReqState = -1;
		finish();
    }
}
