/*
 * Stand-in for the Ariver (mini-program container) SDK: the outcome of checking an app's plugins: their kept descriptions,
 * or why the check failed.
 */
package com.alibaba.ariver.resource.api.appinfo;

import com.alibaba.ariver.resource.api.models.PluginModel;

import java.util.List;

public interface UpdateAppPluginsCallback {

    void onSuccess(List<PluginModel> plugins);

    void onError(UpdateAppException exception);
}
