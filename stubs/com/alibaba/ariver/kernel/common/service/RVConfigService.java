/*
 * Stand-in for the Ariver (mini-program container) SDK: the container's switches and settings,
 * read as strings or parsed as JSON.
 */
package com.alibaba.ariver.kernel.common.service;

import com.alibaba.ariver.kernel.common.Proxiable;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public interface RVConfigService extends Proxiable {

    String getConfig(String key, String defaultValue);

    boolean getConfigBoolean(String key, boolean defaultValue);

    JSONArray getConfigJSONArray(String key);

    JSONObject getConfigJSONObject(String key);
}
