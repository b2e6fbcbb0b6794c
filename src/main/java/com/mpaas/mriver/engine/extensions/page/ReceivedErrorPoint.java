/*
 * Extension point that is handed a page error as a fastjson JSONObject.
 */
package com.mpaas.mriver.engine.extensions.page;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.fastjson.JSONObject;

public interface ReceivedErrorPoint extends Extension {

    void onReceivedError(JSONObject error);
}
