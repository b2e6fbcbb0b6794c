/*
 * Shows a single post with its comment thread and lets the user reply. The presenter built in
 * createPresenter loads the data and pushes it back through setPostData, addComments and the
 * load-more switches. The post becomes the header of section 0, and comments are appended to the
 * section at lastSectionIndex, which the base comment activity supplies. The views bound here
 * reach that base class through the getter overrides, which give it the send button, input field
 * and reply hint.
 */
package cool.dingstock.circle.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.R;
import cool.dingstock.circle.presenter.CircleDynamicDetailPresenter;
import cool.dingstock.circle.adapter.item.CircleDynamicItem;
import cool.dingstock.circle.adapter.item.head.CircleCommentsHead;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情界面。
 */
public class CircleDynamicDetailActivity extends CircleCommentBaseActivity {
    @BindView(R.id.circle_activity_comment_common_titleBar)
    TitleBar titleBar;

    @BindView(R.id.circle_activity_comment_common_rv)
    RecyclerView rv;

    @BindView(R.id.circle_dynamic_detail_et)
    EditText commentEt;

    @BindView(R.id.circle_dynamic_detail_comment_txt)
    TextView commentTxt;

    @BindView(R.id.circle_dynamic_detail_mentioned_txt)
    TextView mentionedTxt;

    @Override
    protected int getLayoutId() {
        return R.layout.circle_activity_comment_common;
    }

    /**
     * Delegates to a separate factory so a subclass can supply its own
     * CircleDynamicDetailPresenter; the click lambdas below cast getPresenter() to that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createDetailPresenter();
    }

    protected CircleDynamicDetailPresenter createDetailPresenter() {
        return new CircleDynamicDetailPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Shows the loading state before any data has arrived.
        showLoadingView();

        titleBar.setTitle("动态详情");
    }

    @Override
    protected void initData() {
        super.initData();

        // Retrying from the error view restores the loading state and asks the presenter to load
        // everything again.
        setOnErrorViewClick(view -> {
            showLoadingView();
            ((CircleDynamicDetailPresenter) getPresenter()).reload();
        });

        // Scrolling to the end of the list asks the presenter for the next page of comments.
        adapter.setOnLoadMoreListener(() -> {
            ((CircleDynamicDetailPresenter) getPresenter()).loadMore();
        });
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return rv;
    }

    @Override
    protected TextView getSendButton() {
        return commentTxt;
    }

    @Override
    protected EditText getInputEditText() {
        return commentEt;
    }

    @Override
    protected TextView getReplyHintView() {
        return mentionedTxt;
    }

    public void setPostData(CircleDynamicBean dynamic) {
        if(dynamic == null){
            return;
        }

        // Detail mode with collapsing turned off shows the post in full.
        CircleDynamicItem dynamicItem = new CircleDynamicItem(dynamic);
        dynamicItem.setDetailMode(true);
        dynamicItem.setCollapsed(false);

        adapter.setSectionHeader(0, dynamicItem);
    }

    public void addComments(List<CircleDynamicDetailCommentsBean> bean) {
        if (ListUtils.isEmpty(bean)) {
            return;
        }

        // The comments header is added only while the comment section is still empty and a header
        // text exists, so later pages do not add it again. For example, a first page of 10
        // comments sets the header and appends 10 items, and the next page only appends.
        if (ListUtils.isEmpty(adapter.getSectionItems(lastSectionIndex)) && !TextUtils.isEmpty(lastSectionHeader)) {
            adapter.setSectionHeader(lastSectionIndex, new CircleCommentsHead(lastSectionHeader));
        }

        List<RecyclerItem> items = new ArrayList<>();
        for (CircleDynamicDetailCommentsBean item : bean) {
            items.add(createCommentItem(item));
        }

        adapter.addSectionItems(lastSectionIndex, items);
    }

    public void closeLoadMore() {
        adapter.loadMoreComplete();
    }

    @Override
    public void showEmptyView() {
        adapter.showEmptyView();
    }

    /**
     * Finishes the pending load-more first and then turns it back on, so the next scroll to the
     * bottom can fetch another page.
     */
    public void openLoadMore() {
        adapter.loadMoreComplete();
        adapter.enableLoadMore();
    }

    public void hideLoadMore() {
        adapter.hideLoadMore();
    }

    @Override
    protected String startUpdater() {
        return "normal";
    }

    @Override
    protected boolean isStatusViewMissing() {
        return true;
    }
}
