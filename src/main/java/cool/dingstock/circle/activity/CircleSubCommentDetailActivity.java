/*
 * Shows one top-level comment together with its sub comments. The parent comment arrives as JSON
 * in the "comment" intent extra, and an optional "module" string arrives alongside it; the screen
 * closes when the JSON is missing or cannot be parsed. CircleSubCommentDetailPresenter loads the
 * sub comments. The base class renders them through setCommentsData, and this class then inserts
 * the parent comment at position 0 as a "detail_main" item. The views bound here are handed to the
 * base class as the list, send button, input box and reply hint.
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
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.circle.adapter.item.CircleCommentItem;
import cool.dingstock.circle.presenter.CircleSubCommentDetailPresenter;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean;
import json.JsonUtils;
import java.util.List;

public class CircleSubCommentDetailActivity extends CircleCommentBaseActivity {

    /**
     * Raw "module" extra, exposed through getModule; it may be null when the extra is absent.
     */
    private String module;

    /**
     * Parent comment parsed in initViews; it stays null if parsing failed and the activity is
     * finishing.
     */
    private CircleDynamicDetailCommentsBean mainComment;

    @BindView(R2.id.circle_activity_comment_common_titleBar)
    TitleBar titleBar;

    @BindView(R2.id.circle_activity_comment_common_rv)
    RecyclerView rv;

    @BindView(R2.id.circle_dynamic_detail_et)
    EditText commentEt;

    @BindView(R2.id.circle_dynamic_detail_comment_txt)
    TextView commentTxt;

    @BindView(R2.id.circle_dynamic_detail_mentioned_txt)
    TextView mentionedTxt;

    /**
     * The presenter is built by initRecyclerView, so subclasses can override that method to supply
     * a different presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return initRecyclerView();
    }

    public String getModule() {
        return module;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_activity_comment_common;
    }

    protected CircleSubCommentDetailPresenter initRecyclerView() {
        return new CircleSubCommentDetailPresenter(this);
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        // The module is read before the emptiness checks, so it is set even on a path that
        // finishes early.
        String mainCommentJson = getIntent().getStringExtra("comment");
        module = getIntent().getStringExtra("module");
        if (TextUtils.isEmpty(mainCommentJson)) {
            finish();
            return;
        }
        // A null result from fromJson means the JSON did not map to the bean, which is handled
        // like a missing extra.
        mainComment = JsonUtils.fromJson(mainCommentJson, CircleDynamicDetailCommentsBean.class);
        if (mainComment == null) {
            finish();
            return;
        }
        titleBar.setTitle("评论详情");

        showLoadingView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Tapping the error view shows the loading state again before asking the presenter to
        // reload, so a retry never leaves the error view on screen.
        setOnErrorViewClick(view -> {
            showLoadingView();
            ((CircleSubCommentDetailPresenter) getPresenter()).reload();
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

    /**
     * The base class places the sub comments first, and the parent item is then inserted at index
     * 0 on every call.
     */
    @Override
    public void setCommentsData(List subComments) {
        super.setCommentsData(subComments);

        //处理第一个section
        setFirstSectionHeadData();
    }

    /**
     * Wraps the parent comment in an item typed "detail_main" so the adapter can render it
     * differently from the sub comment rows beneath it.
     */
    public void setFirstSectionHeadData() {
        CircleCommentItem item = new CircleCommentItem(mainComment);
        item.setType("detail_main");
        adapter.addItem(0, item);
    }

    /**
     * Returns an empty string instead of null when no parent comment was parsed, so callers can
     * build requests without a null check.
     */
    public String getMainCommentId() {
        if (mainComment == null) {
            return "";
        }
        return mainComment.getObjectId();
    }

    /**
     * Returns the tag "detail_sub", which the base class receives for this screen.
     */
    @Override
    protected String startUpdater() {
        return "detail_sub";
    }

    @Override
    protected boolean isStatusViewMissing() {
        return false;
    }
}
