/*
 * Shows one comment of a circle post and handles taps on it. bindViews fills in the commenter, the
 * relative time and the text, then bindLike and bindReplies draw the like state and up to two
 * replies from the bound comment bean. A like tap sends the toggled state to the server and, once
 * the server accepts it, updates the bean and redraws the like views. A long press passes the item
 * and its section position to the menu listener, and a tap on a reply or on the count row opens
 * the replies page. pageType and type are read during binding, so they must be set before the item
 * is bound.
 */
package cool.dingstock.circle.adapter.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailUserBean;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.R;
import cool.dingstock.lib_base.util.TimeUtils;
import http.HttpManager;
import json.JsonUtils;

/**
 * One comment of the circle's comment screens (circle_item_dynamic_comment): the commenter, the
 * time, the text (a reply shows whom it answers), the like button and its first replies with a
 * "共N条回复" row that opens all of them. A long press on the text asks the owner for the comment's
 * menu. The type says where it is shown: "detail_main" is the comment itself on its replies page.
 */
public class CircleCommentItem extends RecyclerItem<CircleDynamicDetailCommentsBean> {

    public static final int VIEW_TYPE = 10231;

    /** The circle's page of a comment's replies. */
    static final String SUB_COMMENTS = "https://app.dalrora.net/community/subComments";

    /** Replies shown under a comment before the "all replies" row. */
    private static final int SHOWN_REPLIES = 2;

    public interface OnMenuClickListener {
        void onMenuClick(CircleCommentItem item, int sectionIndex, int itemIndex);
    }

    @BindView(R.id.circle_item_dynamic_comment_user_iv)
    SimpleImageView userIv;
    @BindView(R.id.circle_item_dynamic_comment_username_txt)
    TextView userNameTxt;
    @BindView(R.id.circle_item_dynamic_comment_time_txt)
    TextView timeTxt;
    @BindView(R.id.circle_item_dynamic_comment_content_txt)
    TextView contentTxt;
    @BindView(R.id.circle_item_dynamic_comment_like_txt)
    TextView likeCountTxt;
    @BindView(R.id.circle_item_dynamic_comment_like_icon)
    IconTextView likeIcon;
    @BindView(R.id.circle_item_dynamic_comment_like_layer)
    LinearLayout likeLayer;
    @BindView(R.id.circle_item_dynamic_comment_subContent_layer)
    LinearLayout subContentLayer;
    @BindView(R.id.comment_space)
    View space;

    /**
     * Passed on to the replies page when it opens.
     */
    private String mainId;
    /**
     * detail_sub hides the replies block of every comment.
     */
    private String pageType;
    /**
     * detail_main shows the text without a reply prefix and hides the replies block.
     */
    private String type;
    private OnMenuClickListener menuClickListener;

    public CircleCommentItem(CircleDynamicDetailCommentsBean data) {
        super(data);
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /** The text view, where the comment's menu is anchored. */
    public TextView getContentView() {
        return contentTxt;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.circle_item_dynamic_comment;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public void bindViews(ItemViewHolder holder, int position, int viewType) {
        CircleDynamicDetailCommentsBean comment = getData();
        // An item without a comment leaves the row's views as they were last bound.
        if (comment == null) {
            return;
        }
        CircleDynamicDetailUserBean user = comment.getUser();
        ImageLoader.load(user == null ? null : user.getAvatarUrl())
                .placeholder(R.drawable.common_defualt_user)
                .centerCrop()
                .circle()
                .into(userIv);
        userNameTxt.setText(user == null ? "" : user.getNickName());
        // A created time of 0 or less shows no time.
        timeTxt.setText(comment.getCreatedAt() > 0 ? TimeUtils.formatRelativeTime(comment.getCreatedAt()) : "");
        String mentioned = comment.getMentioned() == null || comment.getMentioned().getUser() == null
                ? null : comment.getMentioned().getUser().getNickName();
        String content = comment.getContent() == null ? "" : comment.getContent();
        // A reply reads 回复 @nick：text. With no mentioned nickname, or as detail_main, the text
        // stands alone, and a null text shows as empty.
        contentTxt.setText(TextUtils.isEmpty(mentioned) || "detail_main".equals(type) ? content : "回复 @" + mentioned + "：" + content);
        contentTxt.setOnLongClickListener(v -> {
            openMenu();
            return true;
        });
        bindLike();
        bindReplies();
    }

    /**
     * With no listener, a long press does nothing but is still consumed. Otherwise the adapter's
     * section position of this item is passed on as the section and item index; both stay -1 when
     * there is no adapter or no position.
     */
    private void openMenu() {
        if (menuClickListener == null) {
            return;
        }
        int sectionIndex = -1;
        int itemIndex = -1;
        RecyclerAdapter<?> adapter = getAdapter();
        if (adapter != null) {
            int[] pos = adapter.sectionPositionOf(this);
            if (pos != null) {
                sectionIndex = pos[0];
                itemIndex = pos[1];
            }
        }
        menuClickListener.onMenuClick(this, sectionIndex, itemIndex);
    }

    private void bindLike() {
        CircleDynamicDetailCommentsBean comment = getData();
        // A count of 0 shows no number; the icon and the count text share the selected state.
        likeCountTxt.setText(comment.getFavorCount() > 0 ? String.valueOf(comment.getFavorCount()) : "");
        likeIcon.setSelected(comment.getFavored());
        likeCountTxt.setSelected(comment.getFavored());
        // The tap sends the opposite of the current favored state. The bean changes only after the
        // server accepts: unliked with 4 becomes liked with 5, and an unlike never takes the count
        // below 0. An error reply or a failure shows a toast and leaves the state unchanged.
        likeLayer.setOnClickListener(v -> {
            if (comment.getObjectId() == null) {
                return;
            }
            boolean favor = !comment.getFavored();
            HttpManager.Companion.getInstance().favorComment(comment.getObjectId(), favor).subscribe(result -> {
                if (result.getErr()) {
                    showToast(result.getMsg());
                    return;
                }
                comment.setFavored(favor);
                comment.setFavorCount(Math.max(0, comment.getFavorCount() + (favor ? 1 : -1)));
                // The like views are redrawn only while the item still has its holder.
                if (likeCountTxt != null && getHolder() != null) {
                    bindLike();
                }
            }, e -> showToast(e.getMessage()));
        });
    }

    private void bindReplies() {
        // Reply views are added by hand, so the old ones are removed on every bind.
        subContentLayer.removeAllViews();
        CircleDynamicDetailCommentsBean comment = getData();
        List<CircleDynamicDetailCommentsBean> replies = comment.getSubComments();
        // The block appears only outside detail_sub pages and detail_main items, and only when the
        // server reports replies or sent some.
        boolean show = !"detail_sub".equals(pageType) && !"detail_main".equals(type)
                && (comment.getSubCommentsCount() > 0 || (replies != null && !replies.isEmpty()));
        subContentLayer.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        int shown = 0;
        if (replies != null) {
            for (CircleDynamicDetailCommentsBean reply : replies) {
                if (shown >= SHOWN_REPLIES) {
                    break;
                }
                TextView tv = new TextView(subContentLayer.getContext());
                String name = reply.getUser() == null ? "" : reply.getUser().getNickName();
                tv.setText(name + "：" + (reply.getContent() == null ? "" : reply.getContent()));
                tv.setTextSize(13);
                tv.setOnClickListener(v -> openReplies());
                subContentLayer.addView(tv);
                shown++;
            }
        }
        // The count row shows the larger of the server's count and the number of sent replies. It
        // appears when some replies are hidden or none were shown: 5 counted with 3 sent gives two
        // reply lines and 共5条回复, while 1 counted with 1 sent gives the reply line alone.
        int total = Math.max(comment.getSubCommentsCount(), replies == null ? 0 : replies.size());
        if (total > shown || shown == 0) {
            TextView more = new TextView(subContentLayer.getContext());
            more.setText("共" + total + "条回复");
            more.setTextSize(13);
            more.setOnClickListener(v -> openReplies());
            subContentLayer.addView(more);
        }
    }

    /** Opens the page of all the comment's replies. */
    private void openReplies() {
        // A comment without an id opens nothing; otherwise the replies page gets mainId and the
        // whole comment as JSON.
        CircleDynamicDetailCommentsBean comment = getData();
        if (comment.getObjectId() == null) {
            return;
        }
        router(SUB_COMMENTS)
                .withParam("", mainId)
                .putExtra("comment", JsonUtils.toJson(comment))
                .start();
    }
}
