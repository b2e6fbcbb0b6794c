/*
 * Stand-in for the Ariver (mini-program container) SDK: the outcome of a plugin list update.
 */
package com.alibaba.ariver.resource.api.appinfo;

import com.alibaba.ariver.resource.api.models.PluginModel;

import java.util.List;

public interface UpdatePluginsCallback {

    void onSuccess(List<PluginModel> plugins);

    void onError(UpdateAppException exception);
}
