/*
 * Stand-in for the Ariver (mini-program container) SDK: told about a resource the container fetched for a page.
 */
package com.alibaba.ariver.engine.api.point.network;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;

public interface WebResourceResponseHandlePoint extends Extension {

    void onHandleResponse(String url, boolean fromCache, boolean isMainDoc, InputStream data,
                          String mimeType, JSONObject context);
}
