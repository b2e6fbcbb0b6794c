/*
 * Runs two blocking checks for updates and reports only through the caller's callback. updateApp
 * asks the host's MRResourceNetworkProxy for app versions and stores each one in AppInfoStorage
 * before reporting success. validatePlugins looks up the plugin descriptions kept locally through
 * RVPluginResourceManager. In both, a null service from RVProxy is handled like an empty answer.
 */
package com.mpaas.mriver.resource.biz.appinfo;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppException;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppPluginsCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppParam;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.ariver.resource.api.proxy.RVPluginResourceManager;
import com.mpaas.mriver.resource.api.MRResourceNetworkProxy;
import com.mpaas.mriver.resource.storage.dbdao.AppInfoStorage;

import java.util.List;
import java.util.Map;

/**
 * Does the work of NebulaAppUpdater on its executor thread. Error codes as NebulaAppUpdater's:
 * "0" nothing asked for, "1" no answer or an empty one.
 */
class AppUpdateHelper {

    /**
     * Asks the resource server for the requested apps' versions and keeps them in AppInfoStorage.
     */
    void updateApp(UpdateAppParam param, UpdateAppCallback callback) {
        Map<String, String> requestApps = param.getRequestApps();
        // An empty request fails with "0" before any network call is made.
        if (requestApps == null || requestApps.isEmpty()) {
            if (callback != null) {
                callback.onError(new UpdateAppException("0", "no app info"));
            }
            return;
        }
        MRResourceNetworkProxy network = RVProxy.get(null, MRResourceNetworkProxy.class, true);
        // This blocks the calling thread; when no proxy is registered, versions stays null and
        // leads to error "1".
        Map<String, String> versions = network == null ? null : network.requestAppVersions(requestApps);
        RVLogger.d("MRV.AriverRes:AppUpdateHelper", "updateApp " + requestApps.keySet() + " result: " + versions);
        if (versions == null || versions.isEmpty()) {
            if (callback != null) {
                callback.onError(new UpdateAppException("1", "rpc result appInfo empty"));
            }
            return;
        }
        // The versions are saved before onSuccess, so a callback that reads AppInfoStorage already
        // sees them.
        for (Map.Entry<String, String> entry : versions.entrySet()) {
            AppInfoStorage.getInstance().saveAppVersion(entry.getKey(), entry.getValue());
        }
        if (callback != null) {
            callback.onSuccess(versions);
        }
    }

    /**
     * Answers the kept descriptions of the plugins; an error when one of them is not kept.
     */
    static void validatePlugins(List<String> pluginIds, UpdateAppPluginsCallback callback) {
        // Without a callback there is no one to tell, so the lookup is skipped.
        if (callback == null) {
            return;
        }
        if (pluginIds == null || pluginIds.isEmpty()) {
            callback.onError(new UpdateAppException("0", "no plugin info"));
            return;
        }
        RVPluginResourceManager manager = RVProxy.get(null, RVPluginResourceManager.class, true);
        List<PluginModel> plugins = manager == null ? null : manager.getPluginModelList(pluginIds);
        // A shorter list means at least one plugin is not kept; for example, ids [a, b] with only
        // a kept gives 1 < 2 and error "1".
        if (plugins == null || plugins.size() < pluginIds.size()) {
            callback.onError(new UpdateAppException("1", "plugins not available: " + pluginIds));
            return;
        }
        callback.onSuccess(plugins);
    }
}
