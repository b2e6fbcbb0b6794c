/*
 * Stand-in for the Ariver (mini-program container) SDK: why an app or plugin update failed: a code and a message.
 */
package com.alibaba.ariver.resource.api.appinfo;

public class UpdateAppException extends Exception {

    private final String code;

    public UpdateAppException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
