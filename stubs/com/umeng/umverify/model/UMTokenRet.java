// Stand-in for the Umeng one-click login (umverify) SDK: one result as the SDK reports it, a JSON
// object with "code", "msg" and, on success, "token".
package com.umeng.umverify.model;

import org.json.JSONObject;

public class UMTokenRet {

    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    /** The result in ret; an unreadable text gives a result with no code. */
    public static UMTokenRet fromJson(String ret) {
        UMTokenRet result = new UMTokenRet();
        try {
            JSONObject json = new JSONObject(ret);
            result.code = json.optString("code", null);
            result.msg = json.optString("msg", null);
            result.token = json.optString("token", null);
        } catch (Exception ignore) {
        }
        return result;
    }

    /** The JSON text of a result. */
    public static String toJson(String code, String msg, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            if (token != null) {
                json.put("token", token);
            }
        } catch (Exception ignore) {
        }
        return json.toString();
    }
}
