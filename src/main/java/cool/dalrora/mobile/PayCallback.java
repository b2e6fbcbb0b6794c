/*
 * Receives a payment's result: success, failure with a code, or cancellation.
 */
package cool.dalrora.mobile;

public interface PayCallback {
    void onSucceed(String msg);
    void onFailed(String sysCode, String msg);
    void onCancel();
}
