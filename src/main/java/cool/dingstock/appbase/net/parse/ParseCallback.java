/*
 * Result callback of the helper-style requests: the data on success, or the server's code (as
 * text) and message on failure. A Java interface, so Kotlin implementers may declare the
 * parameters nullable or not.
 */
package cool.dingstock.appbase.net.parse;

public interface ParseCallback<T> {

    void onSucceed(T data);

    void onFailed(String errorCode, String errorMsg);
}
