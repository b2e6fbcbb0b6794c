/*
 * Holds process-wide home-page state and helpers behind a lazily created singleton.
 * fetchTaobaoTimestamp runs an asynchronous OkHttp GET and reports the parsed timestamp or the IO
 * error through TaoBaoTimestampBack. getHomeTabs builds the tab list from one of four local JSON
 * files, chosen by the monitor-hidden config flag and the new-home-tab A/B flag, and reorders it
 * for logged-in users. homeData is an in-memory slot that callers set and read.
 */
package cool.dingstock.appbase.net.api.home;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import config.ConfigManager;

import com.google.gson.Gson;

import cool.dalrora.appbase.entity.bean.TaobaoTimeStamp;
import cool.dingstock.lib_base.entity.bean.home.HomeData;
import cool.dingstock.appbase.entity.bean.home.HomeGotemBean;
import cool.dalrora.lib_base.entity.bean.home.HomeTabBean;
import cool.dalrora.appbase.helper.AbTestHelper;
import cool.dingstock.appbase.helper.AccountAwareHelper;
import cool.dingstock.appbase.net.parse.ParseCallback;
import cool.dingstock.lib_base.util.CollectionUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.storage.FileTextUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import json.JsonUtils;

public class HomeHelper {
    //首页数据
    public HomeData homeData;

    public static final String MONITOR_TAG = "monitor";

    /**
     * The static httpClient is assigned only here, so fetchTaobaoTimestamp needs some HomeHelper
     * to have been constructed first, which getInstance ensures; each new construction replaces
     * the shared client.
     */
    public HomeHelper() {
        httpClient = new OkHttpClient();
    }

    public interface TaoBaoTimestampBack {
        void success(String timeStamp);

        void onFailure(Exception e);
    }

    public volatile static HomeHelper instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked null test see a fully built
     * object, and the second test inside the lock stops two threads from both constructing one.
     */
    public static HomeHelper getInstance() {
        if (null == instance) {
            synchronized (HomeHelper.class) {
                if (null == instance) {
                    instance = new HomeHelper();
                }
            }
        }
        return instance;
    }

    public static OkHttpClient httpClient;

    /**
     * 获取淘宝时间戳
     */
    public void fetchTaobaoTimestamp(TaoBaoTimestampBack back) {
        Request request = new Request.Builder().url("https://api.m.taobao.com/rest/api3.do?api=mtop.common.getTimestamp").build();
        try {
            // enqueue returns at once; both callbacks run later on an OkHttp worker thread, so
            // TaoBaoTimestampBack is called off the caller's thread.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    back.onFailure(e);
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    String t;
                    try {
                        String result = Objects.requireNonNull(response.body()).string();
                        // The body is parsed with Gson into TaobaoTimeStamp, and success receives the
                        // string found at data.t.
                        TaobaoTimeStamp stamp = new Gson().fromJson(result,
                                TaobaoTimeStamp.class);
                        t = stamp.getData().getT();
                    } catch (Exception e) {
                        back.onFailure(e);
                        return;
                    }
                    back.success(t);
                }
            });
        } catch (Exception ignore) {

        }
    }

    public void requestGotemList(int cursor, @NonNull ParseCallback<List<HomeGotemBean>> callback) {
        callback.onFailed("", "");
    }

    /**
     * 获取本地首页tab
     */
    public List<HomeTabBean> getHomeTabs() {
        boolean monitor = ConfigManager.getInstance().isMonitorHidden();
        String data;
        if (AbTestHelper.INSTANCE.isNewHomeTab()) {
            if (monitor) {
                //滤除监控功能
                data = FileTextUtil.readText("home_tab_new_without_monitor.json");
            } else {
                data = FileTextUtil.readText("home_tab_new.json");
            }
        } else {
            if (monitor) {
                //滤除监控功能
                data = FileTextUtil.readText("home_tab_without_monitor.json");
            } else {
                data = FileTextUtil.readText("home_tab.json");
            }
        }
        // An empty or missing asset yields null rather than an empty list, as does a parse with no
        // items, so callers must check for null.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        List<HomeTabBean> items = JsonUtils.parseList(data, HomeTabBean.class);
        if (CollectionUtil.isEmpty(items)) {
            return null;
        }
        // With monitoring shown and a user logged in, the first tab trades places with index 2 in
        // the new layout or index 1 in the old, e.g. old [A, B, C] becomes [B, A, C]; the file
        // must hold at least 3 or 2 tabs, or swap throws IndexOutOfBoundsException.
        if (!monitor && AccountAwareHelper.getInstance().isLoggedIn()) {
            if (AbTestHelper.INSTANCE.isNewHomeTab()) {
                Collections.swap(items, 0, 2);
            } else {
                Collections.swap(items, 0, 1);
            }
        }
        return items;
    }

    public HomeData getHomeData() {
        return homeData;
    }

    public void setHomeData(HomeData homeData) {
        this.homeData = homeData;
    }
}
