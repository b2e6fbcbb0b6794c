/*
 * Unchecked exception; a null or empty message becomes its class name.
 */
package cool.dingstock.appbase.exception;

import android.text.TextUtils;

public class MVPNotBindException extends RuntimeException {

    public MVPNotBindException(String msg) {
        super(TextUtils.isEmpty(msg) ? "MVPNotBindException" : msg);
    }
}
