/*
 * Implements IAppUpdater by moving app and plugin update work onto executors and reporting through
 * optional callbacks. updateApp marks each requested app id as protected in AppInfoStorage, then
 * runs AppUpdateHelper.updateApp either inline or on an executor, and afterwards unprotects the
 * same ids. updatePlugin wraps its single param in a list and goes through updatePlugins. On a
 * network executor, updatePlugins requests plugin info, reports success or error, and saves the
 * returned models. One AppUpdateHelper is created lazily and reused by every call.
 */
package com.mpaas.mriver.resource.biz.appinfo;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.RVTraceUtils;
import com.alibaba.ariver.resource.api.appinfo.IAppUpdater;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppException;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppParam;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppPluginsCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdatePluginCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdatePluginParam;
import com.alibaba.ariver.resource.api.appinfo.UpdatePluginsCallback;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.ariver.resource.api.proxy.RVPluginResourceManager;
import com.mpaas.mriver.resource.api.MRResourceNetworkProxy;
import com.mpaas.mriver.resource.api.legacy.LegacyPluginInfoRes;
import com.mpaas.mriver.resource.api.util.MRResourceUtil;
import com.mpaas.mriver.resource.storage.dbdao.AppInfoStorage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NebulaAppUpdater implements IAppUpdater {
    /**
     * Created on first use; read it only through the synchronized getHelper.
     */
    private AppUpdateHelper helper = null;

    /**
     * Synchronized on this updater, so concurrent executor threads create only one helper.
     */
    private synchronized AppUpdateHelper getHelper() {
        if (helper == null) {
            helper = new AppUpdateHelper();
        }
        return helper;
    }

    /**
     * The unprotect loop runs only after helper.updateApp returns; if that call throws, neither
     * the unprotect loop nor the trace end runs.
     */
    private void doUpdateApp(final UpdateAppParam param, @Nullable UpdateAppCallback callback, Set<String> apps) {
        RVTraceUtils.traceBeginSection("NXAppUpdater_updateApp");
        getHelper().updateApp(param, callback);
        for (String app : apps) {
            AppInfoStorage.getInstance().unProtectApp(app);
        }
        RVTraceUtils.traceEndSection("NXAppUpdater_updateApp");
    }

    private void doValidatePlugins(final List<String> pluginIds, @Nullable UpdateAppPluginsCallback callback) {
        RVTraceUtils.traceBeginSection("NXAppUpdater_validPlugin");
        // Called only so that the helper gets created; validatePlugins is static.
        getHelper();
        AppUpdateHelper.validatePlugins(pluginIds, callback);
        RVTraceUtils.traceEndSection("NXAppUpdater_validPlugin");
    }

    @Override
    public void updateApp(final UpdateAppParam param, @Nullable UpdateAppCallback callback) {
        ExecutorType executorType;
        // A forced update targets URGENT, which is needed for the inline path below; any other
        // update targets NETWORK.
        if (param.isForce()) {
            executorType = ExecutorType.URGENT;
        } else {
            executorType = ExecutorType.NETWORK;
        }
        // Keys are copied into a new set, so the later unprotect loop works on exactly these ids;
        // a null map leaves the set empty and nothing is protected.
        Set<String> apps = new HashSet<>();
        if (param.getRequestApps() != null) {
            apps.addAll(param.getRequestApps().keySet());
        }
        // Protection happens on the caller's thread before scheduling, so the apps are already
        // protected when the update task starts.
        for (String app : apps) {
            AppInfoStorage.getInstance().protectApp(app);
        }

        // Running inline needs all three of: an URGENT target, a current schedule type of
        // BIZ_SPECIFIC, URGENT or URGENT_DISPLAY, and the config nebulax_app_updater_sync set to
        // yes. For example, a forced update called from an URGENT thread with the config at yes
        // runs here, so the callback fires before updateApp returns. A non-forced update always
        // goes to the NETWORK executor.
        String scheduleType = ExecutorUtils.getCurrentScheduleType();
        if (executorType == ExecutorType.URGENT
                && (TextUtils.equals(scheduleType, "BIZ_SPECIFIC") || TextUtils.equals(scheduleType, "URGENT") || TextUtils.equals(scheduleType, "URGENT_DISPLAY"))
                && TextUtils.equals(MRResourceUtil.getConfigWithProcessCache("nebulax_app_updater_sync"), "yes")) {
            RVLogger.d("MRV.AriverRes:NebulaAppUpdater", "currentScheduleType =" + scheduleType + ", target executor is urgent。sync run");
            doUpdateApp(param, callback, apps);
        } else {
            ExecutorUtils.execute(executorType,
                    new Runnable() {
                        @Override
                        public void run() {
                            doUpdateApp(param, callback, apps);
                        }
                    });
        }
    }

    @Override
    public void updateAppPluginList(final List<String> pluginIds, @Nullable final UpdateAppPluginsCallback callback) {
        // Validation always runs on the URGENT executor, whatever the caller's thread.
        ExecutorUtils.execute(ExecutorType.URGENT,
                new Runnable() {
                    @Override
                    public void run() {
                        doValidatePlugins(pluginIds, callback);
                    }
                });
    }

    @Override
    public void updatePlugin(final UpdatePluginParam pluginParam, @Nullable final UpdatePluginCallback pluginCallback) {
        // A null pluginParam leaves the list null, which requestPluginInfos reports as error code
        // 0.
        List<UpdatePluginParam> updatePluginParams = null;
        if (pluginParam != null) {
            updatePluginParams = new ArrayList<>(1);
            updatePluginParams.add(pluginParam);
        }
        updatePlugins(updatePluginParams, new UpdatePluginsCallback() {
            @Override
            public void onSuccess(List<PluginModel> models) {
                if (pluginCallback != null) {
                    // Only the first model is passed on; a null or empty list yields null, and two
                    // models yield the first.
                    PluginModel pluginModel = models == null || models.isEmpty() ? null : models.get(0);
                    pluginCallback.onSuccess(pluginModel);
                }
            }

            @Override
            public void onError(UpdateAppException exception) {
                if (pluginCallback != null) {
                    pluginCallback.onError(exception);
                }
            }
        });
    }

    @Override
    public void updatePlugins(final List<UpdatePluginParam> updatePluginParams, @Nullable final UpdatePluginsCallback callback) {
        // The request and both callbacks run on the NETWORK executor thread, not on the caller's.
        ExecutorUtils.execute(ExecutorType.NETWORK,
                new Runnable() {
                    @Override
                    public void run() {
                        requestPluginInfos(updatePluginParams, callback);
                    }
                });
    }

    private static void requestPluginInfos(List<UpdatePluginParam> updatePluginParams, UpdatePluginsCallback callback) {
        if (updatePluginParams != null && !updatePluginParams.isEmpty()) {
            // Builds a summary used only in the log line below: each request appears as
            // hostAppId-pluginId-requiredVersion-targetVersion-experienceFlag followed by a space.
            StringBuilder plugins = new StringBuilder();
            for (UpdatePluginParam pluginParam : updatePluginParams) {
                plugins.append(pluginParam.getHostAppId()).append("-")
                        .append(pluginParam.getPluginId()).append("-")
                        .append(pluginParam.getRequiredVersion()).append("-")
                        .append(pluginParam.getTargetVersion()).append("-")
                        .append(pluginParam.getExperienceFlag()).append(" ");
            }
            // Fetches plugin info through the MRResourceNetworkProxy implementation returned by
            // RVProxy.
            LegacyPluginInfoRes pluginModel = RVProxy.get(MRResourceNetworkProxy.class).requestPluginInfos(updatePluginParams);
            RVLogger.d("MRV.AriverRes:NebulaAppUpdater", "requestPluginModel " + plugins.toString() + " result: " + pluginModel);
            // A null result and an empty plugin list both report error code 1, each with its own
            // message, and save nothing.
            if (pluginModel == null) {
                if (callback != null) {
                    callback.onError(new UpdateAppException("1", "rpc result pluginInfo = null"));
                }
                return;
            }
            if (pluginModel.plugins == null || pluginModel.plugins.isEmpty()) {
                if (callback != null) {
                    callback.onError(new UpdateAppException("1", "rpc result plugins empty"));
                }
                return;
            }
            // The callback runs before the models are saved, so onSuccess code cannot assume
            // savePluginModelList has run; if the callback throws, the save is skipped.
            if (callback != null) {
                callback.onSuccess(pluginModel.plugins);
            }
            RVProxy.get(RVPluginResourceManager.class).savePluginModelList(pluginModel.plugins);
        } else {
            // Null or empty input reports error code 0 without making any network request.
            RVLogger.d("MRV.AriverRes:NebulaAppUpdater", "updatePluginInternal updatePluginParams Empty");
            if (callback != null) {
                callback.onError(new UpdateAppException("0", "no app info"));
            }
        }
    }
}
