/*
 * Process-wide settings access through a lazily created singleton that gets its AccountApi from
 * the app-base component. It fetches a remote setting by key and reports the outcome through a
 * ParseCallback. It reads the settings-page layout from a local JSON file. It reads and writes
 * user preferences (the do-not-disturb window, sound, autoplay and monitor options) under fixed
 * ConfigSPHelper keys. Each getter and its setter share one key string, so changing the key on one
 * side alone makes the stored value unreadable.
 */
package cool.dingstock.appbase.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cool.dingstock.appbase.dagger.AppBaseApiHelper;
import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.appbase.entity.bean.setting.DisturbBean;
import cool.dingstock.appbase.entity.bean.setting.SettingSection;
import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.parse.ParseCallback;
import cool.dingstock.lib_base.json.JSONHelper;
import cool.dingstock.lib_base.stroage.ConfigFileHelper;
import cool.dingstock.lib_base.stroage.ConfigSPHelper;
import cool.dingstock.lib_base.util.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

public class SettingHelper {


    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile SettingHelper instance;
    /**
     * Filled by the component's inject call in the constructor, not through a constructor
     * parameter.
     */
    @Inject
    AccountApi accountApi;

    private SettingHelper() {
        // inject runs before the instance is published, so accountApi is set by the time any
        // caller reaches requestSetting.
        AppBaseApiHelper.INSTANCE.getAppBaseComponent().inject(this);
    }

    public static SettingHelper getInstance() {
        // The first check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (SettingHelper.class) {
                if (instance == null) {
                    instance = new SettingHelper();
                }
            }
        }
        return instance;
    }

    public void requestSetting(String key, @NonNull ParseCallback<String> callback) {
        // No scheduler is chosen here, so the callback runs on whichever thread the fetchSetting
        // stream emits on.
        accountApi.fetchSetting(key).subscribe(result -> handleSuccess(callback, result), e -> handleFailure(callback, e));

    }

    /**
     * Server-side errors arrive as a normal result with err set. The numeric code is turned into
     * text, so code 401 becomes "401" and is passed to onFailed with the message. On success, res
     * is cast to String, so it must hold a String.
     */
    private static void handleSuccess(ParseCallback callback, BaseResult result) throws Throwable {
        if (!result.getErr()) {
            callback.onSucceed((String) result.getRes());
        } else {
            callback.onFailed("" + result.getCode(), result.getMsg());
        }
    }

    private static void handleFailure(ParseCallback callback, Throwable e) throws Throwable {
        // Stream errors carry no result code, so onFailed receives an empty string as the code
        // along with the exception message.
        callback.onFailed("", e.getMessage());
    }



    /**
     * Returns null both when the file content is empty and when it parses to an empty list, so
     * callers only need to check for null.
     */
    public List<SettingSection> loadSettingItems() {
        String config = ConfigFileHelper.readFile("setting_item.json");
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        List<SettingSection> list = JSONHelper.fromJsonList(config, SettingSection.class);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list;
    }

    public DisturbBean getDisturbSettings() {
        DisturbBean bean = new DisturbBean();
        // Start and end times read as 0 when nothing has been stored yet.
        bean.setStartTime(ConfigSPHelper.getInstance().getInt("disturb_start_time", 0));
        bean.setEndTime(ConfigSPHelper.getInstance().getInt("disturb_end_time", 0));
        bean.setSwitchStatus(ConfigSPHelper.getInstance().getBoolean("disturb_switch"));
        return bean;
    }

    /**
     * Start and end are written as two separate puts, with no check that start comes before end.
     */
    public void setDisturbTime(int startTime, int endTime) {
        ConfigSPHelper.getInstance().putInt("disturb_start_time", startTime);
        ConfigSPHelper.getInstance().putInt("disturb_end_time", endTime);
    }

    public void setDisturbSwitch(boolean enabled) {
        ConfigSPHelper.getInstance().putBoolean("disturb_switch", enabled);
    }

    public boolean isDefaultOpenSound() {
        return ConfigSPHelper.getInstance().getBoolean("default_open_sound");
    }

    public void setDefaultOpenSound(boolean enabled) {
        ConfigSPHelper.getInstance().putBoolean("default_open_sound", enabled);
    }


    public boolean isWifiAutoPlay() {
        // The two wifi options pass true as their default, while the cellular options below use
        // the one-argument getBoolean.
        return ConfigSPHelper.getInstance().getBoolean("wifi_auto_play", true);
    }

    public void setWifiAutoPlay(boolean enabled) {
        ConfigSPHelper.getInstance().putBoolean("wifi_auto_play", enabled);
    }

    public boolean isWifiAutoGif() {
        return ConfigSPHelper.getInstance().getBoolean("wifi_auto_gif", true);
    }

    public void setWifiAutoGif(boolean enabled) {
        ConfigSPHelper.getInstance().putBoolean("wifi_auto_gif", enabled);
    }

    public boolean isCellularAutoPlay() {
        return ConfigSPHelper.getInstance().getBoolean("cellular_auto_play");
    }

    public void setCellularAutoPlay(boolean enabled) {
        ConfigSPHelper.getInstance().putBoolean("cellular_auto_play", enabled);
    }

    public boolean isCellularAutoGif() {
        return ConfigSPHelper.getInstance().getBoolean("cellular_auto_gif");
    }

    public void setCellularAutoGif(boolean enabled) {
        ConfigSPHelper.getInstance().putBoolean("cellular_auto_gif", enabled);
    }

    public boolean isMonitorTabFirst(){
        // This key is camelCase, unlike its neighbours; it must stay exactly as written or saved
        // values are lost.
        return ConfigSPHelper.getInstance().getBoolean("monitorTabFirst");
    }

    public void setMonitorTabFirst(boolean enabled){
        ConfigSPHelper.getInstance().putBoolean("monitorTabFirst", enabled);
    }

    public boolean isMonitorDirectLink(){
        return ConfigSPHelper.getInstance().getBoolean("monitor_direct_link");
    }

    public void setMonitorDirectLink(boolean enabled){
        ConfigSPHelper.getInstance().putBoolean("monitor_direct_link", enabled);
    }


}
