/*
 * Wraps MineApi calls behind a lazily created singleton whose constructor has Dagger inject
 * mineApi. Each fetch method subscribes to a MineApi stream and routes the outcome to a static
 * handler pair: a BaseResult with err false goes to onSucceed with its payload, an err result goes
 * to onFailed with the code as text and the message, and a stream error goes to onFailed with the
 * throwable's message. updateRelationship also updates IMHelper's follow state and posts an
 * EventBus event; getMineIndexItems reads entries from a local JSON file.
 */
package cool.dingstock.appbase.net.api.mine;

import android.text.TextUtils;

import app.storage.FileTextUtil;

import cool.dingstock.appbase.dagger.AppBaseApiHelper;
import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.lib_base.entity.bean.mine.MineIndexBean;
import cool.dalrora.lib_base.entity.bean.mine.MineMallData;
import cool.dingstock.appbase.entity.bean.mine.VipActivityBean;
import cool.dingstock.appbase.entity.event.im.RelationshipChangeEvent;
import cool.dingstock.appbase.helper.IMHelper;
import cool.dingstock.appbase.net.parse.ParseCallback;
import cool.dingstock.lib_base.util.CollectionUtil;
import cool.dingstock.lib_base.util.ResourceUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import json.JsonUtils;

public class MineHelper {

    @Inject
    public MineApi mineApi;

    public static volatile MineHelper instance;

    /**
     * Double-checked locking on the volatile field; the first call also triggers injection, so it
     * must come after AppBaseApiHelper's component is ready.
     */
    public static MineHelper getInstance() {
        if (null == instance) {
            synchronized (MineHelper.class) {
                if (null == instance) {
                    instance = new MineHelper();
                }
            }
        }
        return instance;
    }

    public MineHelper() {
        // mineApi stays null until this injection finishes, and every fetch method depends on it.
        AppBaseApiHelper.INSTANCE.getAppBaseComponent().inject(this);
    }

    public void updateRelationship(@NotNull boolean isFollow, @NotNull String toId, @NotNull ParseCallback<Integer> callback) {
        // No scheduler is set here, so the handlers run on whatever thread the MineApi stream
        // emits on; the returned subscription is not kept, so the request cannot be cancelled from
        // this class.
        mineApi.updateRelationship(toId, isFollow)
                .subscribe(
                        res -> MineHelper.onRelationshipChanged(isFollow, toId,callback, res),
                        err -> MineHelper.onRelationshipError(callback, err)
                );
    }

    public static void onRelationshipChanged(boolean isFollow, String toUid, ParseCallback<Integer> callback, BaseResult<Integer> res) throws Throwable {
        // Only a successful result changes local state: the followed-id set gains toUid on follow
        // and loses it on unfollow, the relation for toUid is recorded, and
        // RelationshipChangeEvent is posted before the caller hears of success.
        if (!res.getErr()) {
            if (isFollow) {
                IMHelper.INSTANCE.getFollowedIds().add(toUid);
            } else {
                IMHelper.INSTANCE.getFollowedIds().remove(toUid);
            }
            IMHelper.INSTANCE.setRelation(toUid, isFollow ? 1 : 0);
            // 发出数据刷新通知
            EventBus.getDefault().post(new RelationshipChangeEvent());
            callback.onSucceed(res.getRes());
        } else {
            // The code is turned into text by string concatenation, e.g. 403 gives "403".
            callback.onFailed(res.getCode() + "", res.getMsg());
        }
    }

    public static void onRelationshipError(ParseCallback<Integer> callback, Throwable throwable) throws Throwable {
        // Stream errors use the fixed code "-500" here, whereas the other error handlers pass an
        // empty code.
        callback.onFailed("-500", throwable.getMessage());
    }

    public void fetchMineInfo(ParseCallback<String> callback) {
        mineApi.fetchMineInfo()
                .subscribe(
                        res -> MineHelper.onPlainResult(callback, res),
                        err -> MineHelper.onPlainError(callback, err)
                );
    }

    public void fetchVipActivity(@NotNull String activityId, @NotNull ParseCallback<VipActivityBean> callback) {
        mineApi.fetchVipActivity(activityId)
                .subscribe(
                        res -> MineHelper.onVipActivityResult(callback, res),
                        err -> MineHelper.onVipActivityError(callback, err)
                );
    }

    /**
     * Same err-flag split as the other result handlers: payload to onSucceed, code text and
     * message to onFailed.
     */
    public static void onVipActivityResult(ParseCallback<VipActivityBean> callback, BaseResult<VipActivityBean> res) throws Throwable {
        if (!res.getErr()) {
            callback.onSucceed(res.getRes());
        } else {
            callback.onFailed(res.getCode() + "", res.getMsg());
        }
    }

    public static void onVipActivityError(ParseCallback<VipActivityBean> callback, Throwable throwable) throws Throwable {
        callback.onFailed("", throwable.getMessage());
    }

    public static void onPlainResult(ParseCallback<String> callback, BaseResult<String> res) throws Throwable {
        if (!res.getErr()) {
            callback.onSucceed(res.getRes());
        } else {
            callback.onFailed(res.getCode() + "", res.getMsg());
        }
    }

    public static void onPlainError(ParseCallback<String> callback, Throwable throwable) throws Throwable {
        callback.onFailed("", throwable.getMessage());
    }

    /**
     * 获取我的主页板块
     */
    public List<MineIndexBean> getMineIndexItems() {
        // Returns null when the asset text is empty or parses to no items, never an empty list.
        String data = FileTextUtil.readText("mine_item.json");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        List<MineIndexBean> indexBean = JsonUtils.parseList(data, MineIndexBean.class);
        if (CollectionUtil.isEmpty(indexBean)) {
            return null;
        }
        for (MineIndexBean item :
                indexBean) {
            // Each item's iconRes name is resolved to a drawable id through ResourceUtils and
            // stored with setIconIntRes, so views can use the int directly.
            item.setIconIntRes(ResourceUtils.getDrawableId(item.getIconRes()));
        }
        return indexBean;
    }

    public void fetchMineDetail(String userId, ParseCallback<String> callback) {
        // Routes through onTextResult and onTextError, which behave like onPlainResult and
        // onPlainError.
        mineApi.fetchMineDetail(userId)
                .subscribe(res -> MineHelper.onTextResult(callback, res),
                        err -> MineHelper.onTextError(callback, err));
    }

    public static void onTextResult(ParseCallback<String> callback, BaseResult<String> res) throws Throwable {
        if (!res.getErr()) {
            callback.onSucceed(res.getRes());
        } else {
            callback.onFailed(res.getCode() + "", res.getMsg());
        }
    }

    public static void onTextError(ParseCallback<String> callback, Throwable throwable) throws Throwable {
        callback.onFailed("", throwable.getMessage());
    }

    public void fetchMineMall(ParseCallback<MineMallData> callback) {
        // MineMallData arrives as the BaseResult payload and is handed to the callback unchanged
        // on success.
        mineApi.fetchMineMall()
                .subscribe(res -> MineHelper.onMallResult(callback, res),
                        err -> MineHelper.onMallError(callback, err));
    }

    public static void onMallResult(ParseCallback<MineMallData> callback, BaseResult<MineMallData> res) throws Throwable {
        if (!res.getErr()) {
            callback.onSucceed(res.getRes());
        } else {
            callback.onFailed(res.getCode() + "", res.getMsg());
        }
    }

    public static void onMallError(ParseCallback<MineMallData> callback, Throwable throwable) throws Throwable {
        callback.onFailed("", throwable.getMessage());
    }
}
