/*
 * Unchecked exception; a null or empty message becomes its class name.
 */
package cool.dingstock.appbase.exception;

import android.text.TextUtils;

public class RvAdapterException extends RuntimeException {

    public RvAdapterException(String msg) {
        super(TextUtils.isEmpty(msg) ? "RvAdapterException" : msg);
    }
}
