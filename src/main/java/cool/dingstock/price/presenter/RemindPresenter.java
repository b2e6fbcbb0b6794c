/*
 * Sends one reminder to the server behind a loading dialog. On success it shows a toast and
 * finishes the activity. On failure it shows the server's message and leaves the screen open for
 * another try.
 */
package cool.dingstock.price.presenter;

import java.util.List;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.lib_base.api.PriceApi;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.price.activity.PriceRemindActivity;

/**
 * Saves a price reminder set on the reminder screen and closes the screen once the server has it.
 */
public class RemindPresenter extends BasePresenter<PriceRemindActivity> {

    public RemindPresenter(PriceRemindActivity activity) {
        super(activity);
    }

    public void saveRemind(String productId, String type, String size, String sizeTypeId, List<String> platformIds, String price) {
        // The dialog is shown before the request, and both callbacks hide it while the activity is
        // still active.
        getView().showLoadingDialog();
        PriceApi.getInstance().saveRemind(productId, type, size, sizeTypeId, platformIds, price, new ApiCallback<String>() {
            @Override
            public void onSucceed(String data) {
                if (!isViewActive()) return;
                getView().hideLoadingDialog();
                getView().showToastShort("设置成功");
                // The screen closes only after the server has accepted the reminder.
                getView().finish();
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                if (!isViewActive()) return;
                getView().hideLoadingDialog();
                getView().showToastShort(errorMsg);
            }
        });
    }
}
