/*
 * Builds the bridge reply envelope, a JSON object with the keys err, msg, code and res.
 */
package cool.dingstock.tinyapp.bridge

import com.alibaba.fastjson.JSONObject

class MpaasBridgeEvent {

    private var data: Any? = null
    private var msg: String = ""
    private var code = -1

    /**
     * res comes from the stored data, which stays null on a fresh instance, as DcJsApiPlugin uses
     * it.
     */
    fun buildErrorResult(msg: String, code: Int = -1): JSONObject {
        var theJsonObjectLess = JSONObject()
        theJsonObjectLess.put("err",true)
        theJsonObjectLess.put("msg",msg)
        theJsonObjectLess.put("code",code)
        theJsonObjectLess.put("res",data)
        return theJsonObjectLess
    }

    /**
     * Stores param as data before writing it to res. code is always -1 on success.
     */
    fun buildSuccessResult(param: Any?): JSONObject {
        data = param;
        var theJsonObjectLess = JSONObject()
        theJsonObjectLess.put("err",false)
        theJsonObjectLess.put("msg","")
        theJsonObjectLess.put("code",-1)
        theJsonObjectLess.put("res",data)
        return theJsonObjectLess
    }

}
