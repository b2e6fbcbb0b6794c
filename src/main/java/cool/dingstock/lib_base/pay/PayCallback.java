package cool.dingstock.lib_base.pay;

/**
 * Receives how a payment ended: success, failure with the payment service's code and message,
 * or cancellation by the user.
 */
public interface PayCallback {
    void onSucceed();

    void onFailed(String errorCode, String errorMsg);

    void onCancel();
}
