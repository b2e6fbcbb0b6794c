/*
 * Keeps the app config the server hands out (GET /xserver/home/appconfig) and answers the
 * config-driven lookups of the screens: cloud URLs by key, link resolving, the share config and
 * flags read from the config. The last config fetched is stored as JSON text in ConfigSPHelper
 * under KEY_APP_CONFIG, so it is there at the next start before the new fetch returns.
 */
package config;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import cool.dingstock.appbase.dagger.AppBaseApiHelper;
import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.appbase.entity.bean.common.CommonConfigEntity;
import cool.dingstock.appbase.entity.bean.config.ConfigData;
import cool.dingstock.appbase.entity.bean.config.ShareConfig;
import cool.dingstock.appbase.entity.bean.home.bp.MoutaiBean;
import cool.dingstock.appbase.entity.bean.mine.MineVipChargeEntity;
import cool.dingstock.appbase.mvvm.activity.ECloudUrl;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.parse.ParseCallback;
import cool.dingstock.lib_base.entity.bean.mine.MineIndexBean;
import cool.dingstock.lib_base.stroage.ConfigSPHelper;
import cool.dingstock.lib_base.util.ResourceUtils;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import router.RouteBuilder;

public class ConfigManager {

    public static final String KEY_APP_CONFIG = "app_config_json";
    /** Common-info key of the link the price page turns into a QR code. */
    public static final String KEY_PRICE_LINK = "priceQrLink";

    public static final ConfigManager instance = new ConfigManager();

    @Inject
    public CommonApi commonApi;

    private final Gson gson = new Gson();
    private JsonObject rawConfig;
    private ConfigData configData;
    private List<ShareConfig> shareConfigs;

    private ConfigManager() {
        AppBaseApiHelper.INSTANCE.getAppBaseComponent().inject(this);
        loadStored();
        refresh();
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    private void loadStored() {
        try {
            String json = ConfigSPHelper.getInstance().getString(KEY_APP_CONFIG);
            if (!TextUtils.isEmpty(json)) {
                setRaw(JsonParser.parseString(json).getAsJsonObject());
            }
        } catch (Exception ignore) {
        }
    }

    private synchronized void setRaw(JsonObject raw) {
        rawConfig = raw;
        configData = gson.fromJson(raw, ConfigData.class);
    }

    /**
     * Fetches the app config and the share config again; a failed fetch keeps what is held.
     */
    public void refresh() {
        commonApi.appConfig().subscribe(result -> {
            if (!result.getErr() && result.getRes() != null) {
                setRaw(result.getRes());
                ConfigSPHelper.getInstance().putString(KEY_APP_CONFIG, result.getRes().toString());
            }
        }, e -> { });
        commonApi.shareConfig().subscribe(result -> {
            if (!result.getErr() && result.getRes() != null) {
                shareConfigs = result.getRes();
            }
        }, e -> { });
    }

    /** The held config, or null before any was fetched or stored. */
    public ConfigData getConfigData() {
        return configData;
    }

    /** The held config; an empty one (every field unset) before any was fetched or stored. */
    public ConfigData getConfig() {
        ConfigData data = configData;
        return data != null ? data : gson.fromJson("{}", ConfigData.class);
    }

    private JsonElement raw(String key) {
        JsonObject raw = rawConfig;
        return raw == null ? null : raw.get(key);
    }

    private boolean rawBoolean(String key) {
        JsonElement e = raw(key);
        try {
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        } catch (Exception ignore) {
            return false;
        }
    }

    /** Whether the config marks this build as under store review (config key "review"). */
    public boolean isReview() {
        return rawBoolean("review");
    }

    /** Whether the config hides the monitor tab (config key "monitorHidden"). */
    public boolean isMonitorHidden() {
        return rawBoolean("monitorHidden");
    }

    /** The moutai zone settings (config key "moutai"); an empty one when unset. */
    public MoutaiBean getMoutai() {
        JsonElement e = raw("moutai");
        return gson.fromJson(e == null || e.isJsonNull() ? new JsonObject() : e, MoutaiBean.class);
    }

    /** The mine page's menu entries (config key "mineMenu"); empty when unset. */
    public List<MineIndexBean> getMineMenuList() {
        JsonElement e = raw("mineMenu");
        if (e == null || !e.isJsonArray()) {
            return new ArrayList<>();
        }
        List<MineIndexBean> list = gson.fromJson(e, new TypeToken<List<MineIndexBean>>() { }.getType());
        for (MineIndexBean item : list) item.setIconIntRes(ResourceUtils.getDrawableId(item.getIconRes()));
        return list;
    }

    public List<ShareConfig> getShareConfigs() {
        return shareConfigs;
    }

    private static <T> void deliver(Flowable<BaseResult<T>> call, ParseCallback<T> callback) {
        call.subscribe(result -> {
            if (!result.getErr() && result.getRes() != null) {
                callback.onSucceed(result.getRes());
            } else {
                callback.onFailed("" + result.getCode(), result.getMsg());
            }
        }, e -> callback.onFailed("-500", "" + e.getMessage()));
    }

    private void urlOf(String key, ParseCallback<String> callback) {
        commonApi.commonConfig(key).subscribe(result -> {
            CommonConfigEntity entity = result.getRes();
            if (!result.getErr() && entity != null) {
                callback.onSucceed(entity.getUrl());
            } else {
                callback.onFailed("" + result.getCode(), result.getMsg());
            }
        }, e -> callback.onFailed("-500", "" + e.getMessage()));
    }

    /** The URL stored under key in the common info. */
    public void fetchConfig(String key, ParseCallback<String> callback) {
        urlOf(key, callback);
    }

    /** The link the price page shows as a QR code. */
    public void fetchConfig(ParseCallback<String> callback) {
        urlOf(KEY_PRICE_LINK, callback);
    }

    public void fetchInfo(String key, ParseCallback<String> callback) {
        urlOf(key, callback);
    }

    public void request(String key, ParseCallback<String> callback) {
        urlOf(key, callback);
    }

    public void requestCloudUrl(String type, ParseCallback<MineVipChargeEntity> callback) {
        deliver(commonApi.cloudUrl(type), callback);
    }

    /** Opens the URL stored under key, with suffix appended. */
    public void openPage(Context context, String key, String suffix) {
        urlOf(key, new ParseCallback<String>() {
            @Override
            public void onSucceed(String url) {
                new RouteBuilder(context, url + (suffix == null ? "" : suffix)).start();
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                Toast.makeText(context, TextUtils.isEmpty(errorMsg) ? errorCode : errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void openCloudUrl(Context context, ECloudUrl type) {
        openPage(context, type.getUrl(), "");
    }

    public void openECloudUrl(Context context, ECloudUrl type) {
        openCloudUrl(context, type);
    }

    /** Resolves a pasted link or shared text to the app link it stands for. */
    public void resolveLink(String link, ParseCallback<String> callback) {
        deliver(commonApi.resolveLink(link), callback);
    }

    public void parseLink(String link, ParseCallback<String> callback) {
        resolveLink(link, callback);
    }

    public void resolveShortLink(String link, ParseCallback<String> callback) {
        resolveLink(link, callback);
    }

    /** Activates VIP with an invite code; the reply text is the server's message. */
    public void submitInviteCode(String code, ParseCallback<String> callback) {
        deliver(commonApi.activateCode(code), callback);
    }
}
