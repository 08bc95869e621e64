/*
 * Receives WeChat's payment answer through the SDK's handleIntent, in onCreate or onNewIntent,
 * posts it on the event bus and closes. An intent the SDK does not handle closes the screen at
 * once.
 */
package com.renterel.dms.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import top.sydedor.dms.core.AppService;

/**
 * WeChat returns here after a payment; the result goes to PayActivity as a WxPayCallBack.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests from WeChat are ignored here, and this method does not finish the screen.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay answers are posted; errCode becomes the callback's type, so ERR_OK (0) means
        // success, while every answer type still finishes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            AppService.getBus().post(new WxPayCallBack(resp.errCode, resp.errStr));
        }
        finish();
    }
}
