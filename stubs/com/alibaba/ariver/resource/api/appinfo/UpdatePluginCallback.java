/*
 * Stand-in for the Ariver (mini-program container) SDK: the outcome of one plugin update.
 */
package com.alibaba.ariver.resource.api.appinfo;

import com.alibaba.ariver.resource.api.models.PluginModel;

public interface UpdatePluginCallback {

    void onSuccess(PluginModel plugin);

    void onError(UpdateAppException exception);
}
