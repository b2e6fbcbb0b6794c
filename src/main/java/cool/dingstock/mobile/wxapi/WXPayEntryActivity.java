/*
 * Receives the WeChat SDK's payment result and forwards it to one PayCallback held in a static
 * field. The caller registers the callback with setMPayCallback before starting a payment. This
 * activity then hands its launching intent, or any later one from onNewIntent, to the SDK, which
 * calls onResp. Each delivered result clears the callback, so one registration gets at most one
 * outcome.
 */
package cool.dingstock.mobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cool.dingstock.lib_base.R;
import cool.dingstock.lib_base.pay.PayCallback;
import cool.dingstock.lib_base.util.Logger;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    /**
     * Static, so a callback set before this activity exists is still seen once it starts; all
     * instances share it.
     */
    private static PayCallback callback;

    public static void setMPayCallback(PayCallback mCallback) {
        callback = mCallback;
    }

    public WXPayEntryActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_activity_empty);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return the newest intent rather than the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response is logged, before any type filtering.
        Logger.log("onPayFinish, errCode = " + resp.errCode);
        // Responses of any type other than 5 are ignored, and the activity stays open.
        if (resp.getType() != 5) {
            return;
        }
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            handlePayResult(resp);
            // The activity finishes after the callback, so the empty screen closes once the result
            // is delivered.
            finish();
        }
    }

    private void handlePayResult(BaseResp baseResp) {

        if (callback == null) {
            return;
        }
        // Example: errCode -1 calls onFailed("-1", errStr), and errCode -2 calls onCancel. An
        // unlisted code such as -3 gives onFailed with the fixed UNKOWN_ERROR_CODE pair.
        switch (baseResp.errCode) {
            case 0:
                callback.onSucceed();
                break;
            case -1:
                callback.onFailed(String.valueOf(baseResp.errCode), baseResp.errStr);
                break;
            case -2:
                callback.onCancel();
                break;
            default:
                callback.onFailed("UNKOWN_ERROR_CODE", "UNKOWN_ERROR_CODE");
                break;
        }
        // Cleared so that a later response cannot reach a callback that already got its result.
        callback = null;
    }
}
