/*
 * Stand-in for the mPaaS transport SDK: a response, by its status code and body.
 */
package com.alipay.mobile.common.transport;

public class Response {

    private final int code;
    private final byte[] body;

    public Response(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public byte[] getBody() {
        return body;
    }
}
