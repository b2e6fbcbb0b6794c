/*
 * Base screen for the comment list of one post. It reads the post id from the launching URI and
 * lays comments out as numbered sections of a RecyclerAdapter. One input box either sends a
 * top-level comment or a reply. Subclasses supply the views and flags through the abstract
 * getters, and the presenter is asked to send, delete or report. The public on… methods apply the
 * outcome of those requests to the list. replyToId and replyIndex hold the current reply target;
 * lastSectionIndex and lastSectionHeader, recorded by setCommentsData, decide where a new
 * top-level comment goes.
 */
package cool.dingstock.circle.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.util.KeyboardUtils;
import cool.dingstock.appbase.widget.menupop.MenuItem;
import cool.dingstock.appbase.widget.menupop.MenuPopup;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.R;
import cool.dingstock.circle.presenter.CirclePresenter;
import cool.dingstock.circle.adapter.item.CircleCommentItem;
import cool.dingstock.circle.adapter.item.CircleDynamicItem;
import cool.dingstock.circle.adapter.item.head.CircleCommentsHead;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailUserBean;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicSectionBean;
import cool.dingstock.lib_base.util.ClipboardUtils;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Circle Comment 基类
 */
public abstract class CircleCommentBaseActivity<P extends CirclePresenter> extends DCActivity<P> {

    /**
     * Section index of the comment being replied to, set together with replyToId by the menu's
     * reply action; -1 means no reply target, and resetReply restores it.
     */
    protected int replyIndex = -1;

    /**
     * Header of the last section bean given to setCommentsData, recorded even when that section
     * was skipped for having no comments, so onCommentSuccess can recreate its head.
     */
    protected String lastSectionHeader;

    /**
     * Adapter section index of that last bean, already shifted by one when hasLeadingHeader is
     * true; new top-level comments are inserted here.
     */
    protected int lastSectionIndex;

    public static final int POST_SECTION_KEY = 0;

    /**
     * Read from the URI in initViews and handed to every comment item built by createCommentItem.
     */
    protected String mainId;

    public String getMainId() {
        return mainId;
    }

    protected RecyclerAdapter<RecyclerItem> adapter;


    protected abstract RecyclerView getRecyclerView();

    protected abstract TextView getSendButton();

    protected abstract EditText getInputEditText();

    protected abstract TextView getReplyHintView();

    /**
     * Page type string given to each comment item; when it equals "detail_sub", onCommentSuccess
     * inserts replies as new items instead of attaching them to their parent.
     */
    protected abstract String startUpdater();

    /**
     * When true, initRecyclerView shows the adapter's loading view until data arrives.
     */
    protected abstract boolean isStatusViewMissing();

    /**
     * 第一个 section 留给动态本身时为 true
     */
    protected boolean hasLeadingHeader() {
        // With true, sections from setCommentsData start at index 1, leaving section 0 for the
        // item that updateCommentCount reads at position (0, 0).
        return true;
    }

    @Override
    public String moduleTag() {
        return "CIRCLE";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // An empty id only logs a warning; setup continues and items receive the empty id.
        mainId = getUri().getQueryParameter("");
        if (TextUtils.isEmpty(mainId)) {
            Logger.warn("onCreate but mainId = null ");
        }

        // The adapter is created here, and initData registers listeners on it, so this must have
        // run before initData.
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Pressing delete on an already empty box drops the reply target; returning false leaves
        // normal key handling to the EditText.
        getInputEditText().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(inputText)) {
                resetReply();
            }
            return false;
        });

        getInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text disables send and clears the reply. Whitespace-only text disables
                // send but keeps the reply target. Otherwise the trimmed text is kept, e.g. "  hi
                // " is stored as "hi" and send is enabled.
                inputText = charSequence.toString();
                if (TextUtils.isEmpty(inputText)) {
                    getSendButton().setEnabled(false);
                    getSendButton().setTextColor(parseColor(""));
                    resetReply();
                } else {
                    inputText = inputText.trim();
                    if (TextUtils.isEmpty(inputText)) {
                        getSendButton().setEnabled(false);
                        getSendButton().setTextColor(parseColor(""));
                    } else {
                        getSendButton().setEnabled(true);
                        getSendButton().setTextColor(getResColor(R.color.white));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Tapping a comment opens the same menu as its menu button; no menu appears when the item
        // has no content view to anchor it.
        adapter.setOnItemClickListener((item, sectionIndex, itemIndex) -> {
            if (item.getViewType() == 10231) {
                CircleCommentItem commentItem = (CircleCommentItem) item;
                TextView menuAnchorView = commentItem.getContentView();
                if (menuAnchorView == null) {
                    return;
                }
                showCommentMenu(menuAnchorView, sectionIndex, itemIndex, commentItem.getData());
            }
        });

        // Sends only for a logged-in user and non-empty trimmed text; replyToId is passed as is,
        // null when no reply target is set.
        getSendButton().setOnClickListener(v -> {
            if (getLoginUser() == null) {
                return;
            }
            if (TextUtils.isEmpty(inputText)) {
                return;
            }
            getPresenter().sendComment(inputText, replyToId);
        });

        // Touching the list hides the keyboard; returning false lets scrolling and item clicks go
        // on.
        getRecyclerView().setOnTouchListener((v, ev) -> {
            KeyboardUtils.hideKeyboard(getContext(), getInputEditText());
            return false;
        });
    }

    private void initRecyclerView() {
        adapter = new RecyclerAdapter<>();
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        getRecyclerView().setAdapter(adapter);

        if (isStatusViewMissing()) {
            adapter.showLoadingView();
        }
    }

    /**
     * Rebuilds the list from scratch. Example with a leading header: beans A("Hot", 2 comments)
     * and B("New", none) give section 1 with head "Hot" and two items. B is skipped, but
     * lastSectionIndex becomes 2 and lastSectionHeader "New"; no empty view, because A was added.
     */
    public void setCommentsData(List<CircleDynamicSectionBean> sectionBeans) {
        adapter.clear();

        if (ListUtils.isEmpty(sectionBeans)) {
            adapter.showEmptyView();
            return;
        }

        // Stays true only when every bean lacks a header or comments, which then shows the empty
        // view.
        boolean needShowNoComment = true;
        for (CircleDynamicSectionBean bean : sectionBeans) {
            String sectionKey = bean.getHeader();
            int sectionIndex = sectionBeans.indexOf(bean);
            if (hasLeadingHeader()) {
                sectionIndex++;
            }
            List<CircleDynamicDetailCommentsBean> comments = bean.getComments();
            // The last bean is recorded before the skip check, so new comments target it even when
            // it is currently empty.
            if (sectionBeans.indexOf(bean) == sectionBeans.size() - 1) {
                lastSectionIndex = sectionIndex;
                lastSectionHeader = sectionKey;
            }
            if (TextUtils.isEmpty(sectionKey) || ListUtils.isEmpty(comments)) {
                continue;
            }
            needShowNoComment = false;
            adapter.setSectionHead(sectionIndex, new CircleCommentsHead(sectionKey));
            List<RecyclerItem> list = new ArrayList<>();
            for (CircleDynamicDetailCommentsBean commentsBean : comments) {
                list.add(createCommentItem(commentsBean));
            }
            adapter.addSectionItems(sectionIndex, list);
        }

        if (needShowNoComment) {
            adapter.showEmptyView();
        }
    }

    /**
     * Builds one comment row and wires its menu button to showCommentMenu with the row's own
     * section and item indices.
     */
    protected CircleCommentItem createCommentItem(CircleDynamicDetailCommentsBean commentsBean) {
        CircleCommentItem item = new CircleCommentItem(commentsBean);
        item.setMainId(getMainId());
        item.setPageType(startUpdater());

        item.setOnMenuClickListener((commentItem, sectionIndex, itemIndex) ->
                showCommentMenu(commentItem.getContentView(), sectionIndex, itemIndex, commentItem.getData()));

        return item;
    }


    /**
     * Builds the long-press style menu for one comment. The delete, reply, copy and report ids are
     * matched in the click switch below.
     */
    private void showCommentMenu(View menuAnchorView, final int sectionIndex, final int itemIndex, final CircleDynamicDetailCommentsBean commentsBean) {

        final CircleDynamicDetailUserBean userBean = commentsBean.getUser();
        DCUser currentUser = UserManager.getInstance().getCurrentUser();
        boolean thisIsCurrentUser = false;
        String commenterNickName = null;

        if (userBean != null) {
            if (currentUser != null) {
                // Stays false when either the comment's user or the current user is missing, so
                // such viewers get the reply, copy and report menu.
                thisIsCurrentUser = currentUser.getObjectId().equals(userBean.getObjectId());
            }
            commenterNickName = userBean.getNickName();
        }

        MenuPopup menuPopup = new MenuPopup(this);
        menuPopup.setStyle(0);

        List<MenuItem> items = new ArrayList<>();

        // 自己的评论只能删除，他人的评论可回复、复制、举报
        if (thisIsCurrentUser) {
            MenuItem deleteItem = new MenuItem("");
            deleteItem.setId(10);
            items.add(deleteItem);
        } else {
            MenuItem replyItem = new MenuItem("");
            replyItem.setId(12);
            items.add(replyItem);

            MenuItem copyItem = new MenuItem("");
            copyItem.setId(11);
            items.add(copyItem);

            MenuItem reportItem = new MenuItem("");
            reportItem.setId(13);
            items.add(reportItem);
        }

        menuPopup.setItems(items);
        menuPopup.show(menuAnchorView);

        // Effectively final copy so the click lambda can capture the nickname.
        String finalCommenterNickName = commenterNickName;
        menuPopup.setOnMenuItemClickListener((v, menuItem) -> {
            switch (menuItem.getId()) {
                case 10:
                    // The indices captured when the menu opened go with the request and are the
                    // ones onCommentDelSuccess receives.
                    getPresenter().deleteComment(commentsBean.getObjectId(), sectionIndex, itemIndex);
                    break;
                case 11:
                    ClipboardUtils.copy(commentsBean.getContent());
                    showToastShort("");
                    break;
                case 12:
                    // Without a nickname no reply target is set; the click is still consumed.
                    if (TextUtils.isEmpty(finalCommenterNickName)) {
                        return true;
                    }
                    KeyboardUtils.showKeyboard(this, getInputEditText());
                    getInputEditText().requestFocus();
                    replyToId = commentsBean.getObjectId();
                    // Stores the section so onCommentSuccess searches only that section for the
                    // parent comment.
                    replyIndex = sectionIndex;
                    getReplyHintView().setVisibility(View.VISIBLE);
                    getReplyHintView().setText("@" + finalCommenterNickName);
                    break;
                case 13:
                    getPresenter().reportComment(commentsBean.getObjectId());
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * Object id of the comment being replied to; null for a top-level comment.
     */
    protected String replyToId;
    /**
     * Latest input, trimmed unless it was empty; null after clearInput.
     */
    private String inputText;

    /** The send button's text colour for a colour string; an empty one gives the plain text colour. */
    private int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return getResColor(R.color.common_txt_color2);
        }
        return android.graphics.Color.parseColor(color);
    }

    /**
     * Setting the text to empty also fires the watcher, which disables the send button and resets
     * the reply once more.
     */
    private void clearInput() {
        resetReply();
        getInputEditText().setText("");
        inputText = null;
    }

    private void resetReply() {
        getReplyHintView().setVisibility(View.GONE);
        getReplyHintView().setText("");
        replyToId = null;
        replyIndex = -1;
    }

    /**
     * A null result only closes the keyboard and clears the input. Otherwise the post's count goes
     * up by one, and the head of an empty last section is recreated when its header is known.
     */
    public void onCommentSuccess(CircleDynamicDetailCommentsBean commentsBean) {
        KeyboardUtils.hideKeyboard(this, getInputEditText());

        if (commentsBean == null) {
            clearInput();
            return;
        }

        updateCommentCount(true);

        if (ListUtils.isEmpty(adapter.getSectionItems(lastSectionIndex)) && !TextUtils.isEmpty(lastSectionHeader)) {
            adapter.setSectionHead(lastSectionIndex, new CircleCommentsHead(lastSectionHeader));
        }

        // Reply outside "detail_sub" pages: the parent is searched in section replyIndex. On a
        // match its sub count goes up (2 becomes 3), the new bean is appended to its sub comments,
        // and the row is refreshed.
        if (!TextUtils.isEmpty(replyToId) && !startUpdater().equals("detail_sub")) {
            List<RecyclerItem> itemList = adapter.getSectionItems(replyIndex);
            if (ListUtils.isEmpty(itemList)) {
                Logger.debug("mentionedSectionKey ItemList empty ..");
                // Returns before clearInput, so the typed text and reply target stay in place.
                return;
            }
            for (RecyclerItem sectionItem : itemList) {
                if (sectionItem.getViewType() == 10231) {
                    CircleCommentItem item = (CircleCommentItem) sectionItem;
                    CircleDynamicDetailCommentsBean bean = item.getData();
                    if (bean == null) {
                        continue;
                    }
                    if (replyToId.equals(bean.getObjectId())) {
                        int count = bean.getSubCommentsCount() + 1;
                        bean.setSubCommentsCount(count);
                        ArrayList<CircleDynamicDetailCommentsBean> commentsBeans = bean.getSubComments();
                        if (ListUtils.isEmpty(commentsBeans)) {
                            commentsBeans = new ArrayList<>();
                        }
                        commentsBeans.add(commentsBean);
                        bean.setSubComments(commentsBeans);
                        adapter.refreshSectionItem(replyIndex, item);
                        break;
                    }
                }
            }
        } else {
            CircleCommentItem newItem = new CircleCommentItem(commentsBean);
            // Top-level comments, and every reply on "detail_sub" pages, are inserted at position
            // 0 of the last section.
            adapter.addSectionItem(lastSectionIndex, 0, newItem);
        }

        clearInput();

    }

    public void onCommentFailed(String msg) {
        showToastShort(msg);
    }


    /**
     * Empty ids are ignored. Otherwise the count drops by one, the row is removed, and the whole
     * section goes once its last row is gone.
     */
    public void onCommentDelSuccess(String objectId, int sectionIndex, int itemIndex) {
        if (TextUtils.isEmpty(objectId)) {
            return;
        }
        updateCommentCount(false);
        adapter.removeSectionItem(sectionIndex, itemIndex);
        List<RecyclerItem> section = adapter.getSectionItems(sectionIndex);
        if (ListUtils.isEmpty(section)) {
            adapter.removeSection(sectionIndex);
        }
    }

    public void onCommentDelFailed(String msg) {
        showToastShort(msg);
    }


    /**
     * Acts only when section 0, item 0 exists and has view type 300. Example: a count of 5 becomes
     * 6 after a comment and 4 after a delete; nothing stops it from dropping below zero.
     */
    private void updateCommentCount(boolean increase) {
        RecyclerItem item = adapter.getSectionItem(0, 0);
        if (item == null) {
            return;
        }
        if (item.getViewType() == 300) {
            CircleDynamicItem dynamicItem = (CircleDynamicItem) item;
            int number = dynamicItem.getData().getCommentCount();
            if (increase) {
                number += 1;
            } else {
                number -= 1;
            }
            dynamicItem.getData().setCommentCount(number);
            adapter.refreshItem(dynamicItem);
        }
    }


}
