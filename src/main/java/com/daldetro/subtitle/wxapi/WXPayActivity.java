/*
 * Receives WeChat Pay results. onCreate and onNewIntent hand each incoming intent to the WeChat
 * API with this activity as the handler. onResp shows a toast based on the error code, posts "pay"
 * on the payment-change event only on success, and then closes the activity.
 */
package com.daldetro.subtitle.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.LogUtils;
import com.daldetro.subtitle.utils.AppConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(
				WXPayActivity.this, APP_ID);
		// handleIntent calls back into onReq or onResp on this activity with the result carried by
		// the intent.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current when the activity is relaunched while still alive, and
		// handleIntent then processes the new result.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		LogUtils.logError("支付onReq结果:"+req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
		int result = resp.errCode;
		LogUtils.logError("支付结果:"+resp.toString());
		if (result == BaseResp.ErrCode.ERR_OK) {
			Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
			LiveEventBus.get(AppConstants.payChangeKey,String.class).post("pay");
		} else if (result == BaseResp.ErrCode.ERR_USER_CANCEL) {
			Toast.makeText(this, "您取消了支付", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT)
					.show();
		}

		// The activity finishes for every outcome, so it never stays on screen.
		this.finish();
	}

}
