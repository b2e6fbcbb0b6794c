/*
 * Stand-in for the Ariver (mini-program container) SDK: the outcome of an app update: the apps now known (id to version), or
 * why it failed.
 */
package com.alibaba.ariver.resource.api.appinfo;

import java.util.Map;

public interface UpdateAppCallback {

    void onSuccess(Map<String, String> apps);

    void onError(UpdateAppException exception);
}
