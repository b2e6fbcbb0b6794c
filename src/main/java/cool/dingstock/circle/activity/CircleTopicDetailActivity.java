/*
 * Topic detail screen with a collapsing header that shows the topic image, blurred background,
 * name, description and join state, above a paged list of posts. initViews reads the topic id from
 * the uri's "id" query parameter, closes when it is empty, builds the adapter and registers for
 * EventBus events. initData, which relies on that adapter, wires scrolling, paging, retry, join
 * and publish actions to CircleTopicDetailPresenter. The public setters fill the header and the
 * list. The topic field holds the loaded topic and is shared by the header, the join toggle and
 * publishing. Favor and comment-count events update matching posts in place.
 */
package cool.dingstock.circle.activity;

import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.circle.adapter.item.CircleDynamicItem;
import cool.dingstock.circle.presenter.CircleTopicDetailPresenter;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean;
import cool.dingstock.lib_base.entity.bean.circle.CircleTopicBean;
import cool.dingstock.appbase.entity.event.circle.EventCommentCount;
import cool.dingstock.lib_base.entity.event.circle.EventFavored;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleTopicDetailActivity extends DCActivity {

    /**
     * Topic id taken from the launching uri, also exposed through getTopicId for the publish
     * route.
     */
    private String topicId;

    @BindView(R2.id.circle_activity_topic_detail_rv)
    RecyclerView dynamicRv;

    @BindView(R2.id.circle_activity_topic_detail_titlebar_layer)
    LinearLayout titleBarLayer;

    @BindView(R2.id.circle_activity_topic_detail_titleBar)
    TitleBar titleBar;

    @BindView(R2.id.circle_activity_topic_detail_appbar)
    AppBarLayout appBarLayout;

    @BindView(R2.id.circle_activity_topic_detail_bg_iv)
    SimpleImageView bgIv;

    @BindView(R2.id.circle_activity_topic_detail_iv)
    SimpleImageView iv;

    @BindView(R2.id.circle_activity_topic_detail_title)
    TextView titleTxt;

    @BindView(R2.id.circle_activity_topic_detail_subtitle)
    TextView subTitleTxt;

    @BindView(R2.id.circle_activity_topic_detail_back_icon)
    IconTextView backIcon;

    @BindView(R2.id.circle_activity_topic_detail_join_txt)
    TextView joinTxt;

    @BindView(R2.id.circle_activity_topic_detail_publish_iv)
    ImageView publishIv;

    /**
     * Created in initRv; the event handlers and pauseItems check it for null because they can run
     * before it exists.
     */
    private RecyclerAdapter<CircleDynamicItem> dynamicAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return createTopicPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_activity_topic_detail;
    }

    protected CircleTopicDetailPresenter createTopicPresenter() {
        return new CircleTopicDetailPresenter(this);
    }

    @Override
    protected void initViews(Bundle bundle) {
        topicId = getUri().getQueryParameter("id");
        if (TextUtils.isEmpty(topicId)) {
            finish();
            return;
        }

        setTransparentStatusBar();
        initRv();

        // Registration happens only after a valid id is found, and onDestroy unregisters the
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        pauseItems();
    }

    /**
     * Finds the first post with the event's dynamic id, changes its favor count by one and its
     * favored flag, and redraws only that row. For example, a count of 5 with favored=true becomes
     * 6, while favored=false makes it 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoredReceived(EventFavored favored) {
        String dynamicId = favored.getDynamicId();
        if (TextUtils.isEmpty(dynamicId)) {
            return;
        }

        if (dynamicAdapter == null) {
            return;
        }

        List<CircleDynamicItem> list = dynamicAdapter.getItems();
        if (ListUtils.isEmpty(list)) {
            return;
        }

        for (CircleDynamicItem item : list) {
            CircleDynamicBean dynamicBean = item.getData();
            if (dynamicBean == null) {
                continue;
            }
            String objectId = dynamicBean.getObjectId();
            if (objectId.equals(dynamicId)) {
                dynamicBean.setFavorCount(
                        favored.isFavored()
                                ? dynamicBean.getFavorCount() + 1
                                : dynamicBean.getFavorCount() - 1
                );
                dynamicBean.setFavored(favored.isFavored());
                dynamicAdapter.refreshItem(item);
                // Returning after the first match means a post that appears twice in the list is
                // updated only once.
                return;
            }
        }
    }

    /**
     * Works like onFavoredReceived: a post with 3 comments becomes 4 when isAdd is true and 2
     * otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentCountChange(EventCommentCount commentCount) {
        String dynamicId = commentCount.getDynamicId();
        if (TextUtils.isEmpty(dynamicId)) {
            return;
        }

        if (dynamicAdapter == null) {
            return;
        }

        List<CircleDynamicItem> list = dynamicAdapter.getItems();
        if (ListUtils.isEmpty(list)) {
            return;
        }

        for (CircleDynamicItem item : list) {
            CircleDynamicBean itemBean = item.getData();
            if (itemBean == null) {
                continue;
            }
            String objectId = itemBean.getObjectId();
            if (objectId.equals(dynamicId)) {
                itemBean.setCommentCount(
                        commentCount.isAdd()
                                ? itemBean.getCommentCount() + 1
                                : itemBean.getCommentCount() - 1
                );
                dynamicAdapter.refreshItem(item);
                return;
            }
        }
    }

    /**
     * Shows the adapter's loading state until the first data arrives.
     */
    public void initRv() {
        dynamicAdapter = new RecyclerAdapter<>();
        dynamicRv.setLayoutManager(new LinearLayoutManager(this));
        dynamicRv.setAdapter(dynamicAdapter);
        dynamicAdapter.showLoading();
    }

    public void hideLoadMore() {
        dynamicAdapter.hideLoadMore();
    }

    /**
     * Loaded topic, null until setHeadData receives a non-null bean; the join and publish handlers
     * do nothing while it is null.
     */
    private CircleTopicBean topic;

    public void setHeadData(CircleTopicBean topicBean) {
        if (topicBean == null) {
            return;
        }

        // The topic is stored before updateSubscribed runs, because that method returns early
        // while the topic is null.
        this.topic = topicBean;

        ImageLoader.load(topicBean.getImageUrl())
                .centerCrop()
                .setBorder(getResColor(R.color.common_select_gray), 8)
                .rounded()
                .into(iv);

        ImageLoader.load(topicBean.getStaticImageUrl())
                .centerCrop()
                .blur(50)
                .into(bgIv);

        updateSubscribed(topicBean.isSubscribed());
        titleTxt.setText(topicBean.getName());
        titleBar.setTitle(topicBean.getName());
        subTitleTxt.setText(topicBean.getDesc());
    }

    /**
     * Writes the new state into the topic and then drives both the selected style and the label
     * from it, so the button always matches the stored topic.
     */
    public void updateSubscribed(boolean subscribed) {
        if (topic == null) {
            return;
        }

        topic.setSubscribed(subscribed);
        joinTxt.setSelected(topic.isSubscribed());
        joinTxt.setText(topic.isSubscribed() ? R.string.circle_topic_detail_joined : R.string.circle_topic_detail_join);
    }

    /**
     * Clearing happens before the empty check, so a refresh that returns no posts still empties
     * the list. Each new item is marked as silent-favor, tagged with source "topicDetail" and
     * flagged as shown inside a topic.
     */
    public void setDynamicItemList(boolean shouldClear, List<CircleDynamicBean> dynamics) {
        if (shouldClear) {
            dynamicAdapter.clear();
        }

        if (ListUtils.isEmpty(dynamics)) {
            return;
        }

        List<CircleDynamicItem> items = new ArrayList<>();
        for (CircleDynamicBean bean : dynamics) {
            CircleDynamicItem item = new CircleDynamicItem(bean);
            item.setSilentFavor(true);
            item.setSource("topicDetail");
            item.setInTopic(true);
            items.add(item);
        }
        dynamicAdapter.addItems(items);
    }

    public void endLoadMore() {
        dynamicAdapter.endLoadMore();
    }

    @Override
    public void showEmptyView() {
        dynamicAdapter.showEmpty();
    }

    @Override
    protected void initData() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction uses integer division, so it is 1 only when the header is fully
                // collapsed. For example, with a range of 400, an offset of -399 gives 0 and hides
                // the layer, while -400 gives 1 and shows it. A range of 0 means nothing can
                // collapse, so the layer is shown at once.
                int height = appBarLayout.getTotalScrollRange();
                if (height == 0) {
                    showTitleBarLayer();
                    return;
                }
                int percent = Math.abs(verticalOffset) / height;
                if (percent == 1) {
                    showTitleBarLayer();
                } else {
                    hideTitleBarLayer();
                }
            }
        });

        // Only rows whose view type equals 300 open the post page, passing the post's object id.
        dynamicAdapter.setOnItemClickListener((item, index, subIndex) -> {
            if (item.getViewType() == 300) {
                Router("https://app.community.example/community/post")
                        .putUriParam("id", item.getData().getObjectId())
                        .start();
            }
        });

        // Paging asks the presenter with true; an error retry asks with false after the loading
        // view is shown.
        dynamicAdapter.setOnLoadMoreListener(() -> {
            ((CircleTopicDetailPresenter) getPresenter()).loadDynamics(true);
        });

        setOnErrorViewClick(view -> {
            showLoadingView();
            ((CircleTopicDetailPresenter) getPresenter()).loadDynamics(false);
        });

        backIcon.setOnClickListener(v -> finish());

        // Without a logged-in user the handler shows a toast and sends nothing; without a loaded
        // topic it sends nothing either.
        joinTxt.setOnClickListener(v -> {
            if (UserManager.getInstance().getCurrentUser() == null) {
                showToastShort("请先登录");
                return;
            }
            if (topic == null) {
                return;
            }
            //操作和最终状态相反
            ((CircleTopicDetailPresenter) getPresenter()).subscribe(!topic.isSubscribed());
        });

        // The topic check is needed because publishDynamic reads the topic's compose type and
        // name.
        publishIv.setOnClickListener(v -> {
            if (topic == null) {
                return;
            }
            publishDynamic();
        });
    }

    /**
     * Chooses an editor by the topic's compose type, treating an empty type as "normal". Types
     * "identify" and "trade" open their own editors, and "identify" asks non-VIP users to confirm
     * through a dialog first. An unknown type opens nothing, yet the publish click is still
     * tracked whenever a user is logged in.
     */
    private void publishDynamic() {
        // A missing login user stops everything here, including the tracking call.
        DCUser user = getLoginUser();
        if (user == null) {
            return;
        }
        String type = topic.getComposeType();
        if (TextUtils.isEmpty(type)) {
            type = "normal";
        }
        switch (type) {
            case "normal":
                Router("https://app.community.example/circle/dynamic/edit")
                        .putExtra("topicId", getTopicId())
                        .putExtra("tag", topic.getName())
                        .putListExtra("placeholders", (ArrayList) topic.getPlaceholders())
                        .start();
                break;
            case "identify":
                if (user.isVip()) {
                    Router("https://app.community.example/circle/identify/edit").start();
                } else {
                    makeAlertDialog()
                            .setTitle(R.string.circle_restrict_title)
                            .setNegativeButton(R.string.common_cancel, null)
                            .setPositiveButton(R.string.circle_restrict_positive, (dialog, which) -> {
                                // The loading dialog is shown before the presenter is notified, so
                                // the user sees progress while the confirmation is handled.
                                showLoadingDialog();
                                ((CircleTopicDetailPresenter) getPresenter()).onRestrictConfirmed();
                            })
                            .show();
                }
                break;
            case "trade":
                Router("https://app.community.example/circle/deal/edit").start();
                break;
            default:
                break;
        }
        Tracker.trackPublishClick();
    }

    /**
     * 在不同版本调用fullWindow时处理状态栏
     */
    private void showTitleBarLayer() {
        // Returning early when the layer is already visible keeps the fade from restarting on
        // every offset callback while the header stays collapsed.
        if (titleBarLayer == null || titleBarLayer.getVisibility() == View.VISIBLE) {
            return;
        }
        // From Android M the light-status-bar flag gives dark icons over the layer. Between
        // Lollipop and M that flag does not exist, so the status bar is painted gray instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResColor(R.color.common_gray));
        }
        titleBarLayer.setVisibility(View.VISIBLE);
        fadeInTitleBarLayer();
    }

    /**
     * 恢复fullWindow
     */
    private void hideTitleBarLayer() {
        // setTransparentStatusBar replaces the system UI flags, which also removes the
        // light-status-bar flag set in showTitleBarLayer. clearAnimation stops any fade still in
        // progress.
        if (titleBarLayer == null || titleBarLayer.getVisibility() == View.GONE) {
            return;
        }
        setTransparentStatusBar();
        titleBarLayer.clearAnimation();
        titleBarLayer.setVisibility(View.GONE);
    }

    /**
     * The fade runs from fully transparent to opaque over 500 ms, and fillAfter keeps the layer
     * opaque after the fade ends.
     */
    private void fadeInTitleBarLayer() {
        Logger.debug("startAnimation is called ");
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        titleBarLayer.startAnimation(animation);
    }

    /**
     * Turning off fitsSystemWindows on the root view lets the header image draw under the status
     * bar, which the flags and transparent color below then reveal.
     */
    private void setTransparentStatusBar() {
        ViewCompat.setFitsSystemWindows(mRootView, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    @Override
    public String moduleTag() {
        return "CIRCLE";
    }

    public String getTopicId() {
        return topicId;
    }

    /**
     * Called from onPause so that each post row can stop its activity while the screen is in the
     * background.
     */
    private void pauseItems() {
        if (dynamicAdapter == null) {
            return;
        }
        List<CircleDynamicItem> items = dynamicAdapter.getItems();
        if (ListUtils.isEmpty(items)) {
            return;
        }
        for (CircleDynamicItem item : items) {
            item.pause();
        }
    }
}
