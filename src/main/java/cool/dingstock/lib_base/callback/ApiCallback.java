package cool.dingstock.lib_base.callback;

/**
 * The answer to a request: the result on success, or the error code and message.
 */
public interface ApiCallback<T> {
    void onSucceed(T data);

    void onFailed(String errorCode, String errorMsg);
}
