/*
 * Binds one circle post (CircleDynamicBean) into a recycler row. bindViews runs a fixed sequence
 * of bind helpers, and each one shows or hides one part of the row from the post's data: author,
 * overlay, text, images, product, video, link, topic, likes and comments. Flags the host sets
 * before binding change the row's behaviour: collapsed clips the text, detailMode stops taps from
 * navigating, inTopic hides the topic tag, silentFavor suppresses the like event, and source is
 * passed to click tracking. Taps on the row, the text, the comment count, the expand label and the
 * image grid all go through openDetail. The host calls pause, onHidden or releaseVideo to stop the
 * row's video.
 */
package cool.dingstock.circle.adapter.item;

import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.LoadingView;
import cool.dingstock.appbase.widget.ProductView;
import cool.dingstock.appbase.widget.menupop.MenuItem;
import cool.dingstock.appbase.widget.menupop.MenuPopup;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.videoview.DCVideoView;
import cool.dingstock.post.RoundBackgroundColorSpan;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.post.CustomMovementMethod;
import cool.dingstock.appbase.adapter.GridSpacingDecoration;
import cool.dingstock.circle.view.DynamicPager;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean;
import cool.dingstock.appbase.entity.bean.circle.CircleImageBean;
import cool.dingstock.appbase.entity.bean.circle.CircleLinkBean;
import cool.dalrora.appbase.entity.bean.circle.CircleOverlayBean;
import cool.dingstock.lib_base.entity.bean.circle.CircleTopicBean;
import cool.dingstock.lib_base.entity.bean.circle.CircleUserBean;
import cool.dingstock.lib_base.entity.bean.circle.CircleVideoBean;
import cool.dingstock.lib_base.entity.bean.circle.CirclebBadge;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dingstock.lib_base.entity.event.circle.EventFavored;
import cool.dingstock.lib_base.manager.AppConfigManager;
import cool.dingstock.lib_base.util.ClipboardUtils;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.ScreenUtils;
import cool.dingstock.lib_base.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表项
 * 点赞数和评论数直接显示
 */
public class CircleDynamicItem extends RecyclerItem<CircleDynamicBean> {
    /**
     * The view fields below are written by CircleDynamicItem_ViewBinding when the row is bound and
     * set back to null by its unbind. They can only be used between those two calls.
     */
    @BindView(R2.id.circle_item_dynamic_user_head_layer)
    RelativeLayout userLayer;
    @BindView(R2.id.group_item_dynamic_user_head_iv)
    SimpleImageView userIv;
    @BindView(R2.id.group_item_dynamic_user_name_txt)
    TextView userNameTxt;
    @BindView(R2.id.group_item_dynamic_user_time_txt)
    TextView userTimeTxt;
    @BindView(R2.id.group_item_dynamic_user_del_icon)
    IconTextView delIcon;
    //帖子的蒙版
    @BindView(R2.id.group_item_dynamic_overlay_iv)
    SimpleImageView overlayIv;


    @BindView(R2.id.circle_item_dynamic_content_txt)
    TextView contentTxt;
    @BindView(R2.id.circle_item_dynamic_all_txt)
    TextView allTxt;

    @BindView(R2.id.circle_item_dynamic_iv)
    SimpleImageView imageIv;
    @BindView(R2.id.circle_item_dynamic_rv)
    RecyclerView imageRv;
    @BindView(R2.id.circle_item_dynamic_page)
    DynamicPager dynamicPager;

    @BindView(R2.id.circle_item_dynamic_product_view)
    ProductView productView;

    @BindView(R2.id.circle_item_dynamic_product_videoView)
    DCVideoView videoView;

    @BindView(R2.id.circle_item_dynamic_link_layer)
    RelativeLayout linkLayer;

    @BindView(R2.id.circle_item_dynamic_edit_link_del)
    IconTextView linkDelIcon;
    @BindView(R2.id.circle_item_dynamic_edit_link_title)
    TextView linkTitleTxt;
    @BindView(R2.id.circle_item_dynamic_edit_link_loading)
    LoadingView loadingView;


    @BindView(R2.id.circle_item_dynamic_tag_layer)
    ViewGroup tagLayer;
    @BindView(R2.id.circle_item_dynamic_tag_txt)
    TextView tagTxt;

    @BindView(R2.id.circle_item_dynamic_like_layer)
    LinearLayout likeLayer;
    @BindView(R2.id.circle_item_dynamic_like_txt)
    TextView likeTxt;
    @BindView(R2.id.circle_item_dynamic_like_iv)
    ImageView likeIv;
    @BindView(R2.id.circle_item_dynamic_comments_txt)
    TextView commentsTxt;
    /**
     * When true, bindContent caps the text at five lines and shows the expand label. The default
     * is clipped.
     */
    private boolean collapsed = true;
    /**
     * Receives a tap on the delete icon together with the post and its position. If no listener is
     * set, the tap does nothing.
     */
    private OnDeleteListener deleteListener;

    /**
     * 是否在详情模式
     */
    private boolean detailMode;

    /**
     * 静默点赞，不发送点赞事件
     */
    private boolean silentFavor;

    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Checked inside openDetail at tap time. In detail mode, taps neither navigate nor send
     * tracking.
     */
    public void setDetailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }

    /**
     * When true, a successful like toggle still updates this row's icon and count, but no
     * EventFavored is posted.
     */
    public void setSilentFavor(boolean silentFavor) {
        this.silentFavor = silentFavor;
    }

    public CircleDynamicItem(CircleDynamicBean circleDynamicBean) {
        super(circleDynamicBean);
    }

    /**
     * Read inside the runnable that bindContent posts, so it must be set before bindViews for the
     * row to show the right clipping.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    /** Shown inside a topic's page: the topic tag is left out. */
    private boolean inTopic;

    /** Shown in the circle's feed. */
    private boolean inFeed;

    /**
     * Read by bindTopic. True hides the tag even when the post has a topic with a name.
     */
    public void setInTopic(boolean inTopic) {
        this.inTopic = inTopic;
    }

    public void setInFeed(boolean inFeed) {
        this.inFeed = inFeed;
    }

    /** The row left the screen (the tab was hidden or paused): its video stops. */
    public void onHidden() {
        // Unlike pause(), this releases the player, so the row's video is not just held at its
        // current position.
        releaseVideo();
    }

    /** Pauses the row's video. */
    public void pause() {
        // Guards against calls after unbind has nulled the bound views.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public int getLayoutId(int type) {
        // Every view type uses the same layout.
        return R.layout.circle_item_dynamic;
    }

    @Override
    public void initViews(ItemViewHolder holder, int posSection, int posItem) {
    }

    /**
     * Passed unchanged to Tracker.trackDynamicClick in openDetail. It is null if setSource was
     * never called.
     */
    private String source;

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void bindViews(ItemViewHolder holder, int posSection, int posItem) {
        // posItem is captured by the delete listener, so the position reported is the one from
        // this bind, not the row's current position.
        bindUser(posItem);


        bindOverlay();

        bindContent();

        bindImages();

        bindProduct();

        bindVideo();

        bindLink();

        bindTopic();

        bindFavor();

        bindComments();
        // Depends on bindContent having just set contentTxt's visibility. A row with text opens
        // the copy menu on long press; a row without text is made non-long-clickable.
        if (contentTxt.getVisibility() == View.VISIBLE) {
            holder.getItemView().setOnLongClickListener(v -> {
                showCopyMenu();
                return true;
            });
        } else {
            // A listener left from an earlier bind of a recycled row stays attached, but clearing
            // long-clickability stops it from firing.
            holder.getItemView().setLongClickable(false);
        }

        holder.getItemView().setOnClickListener(v -> openDetail());
    }

    /**
     * 设置蒙版
     */
    private void bindOverlay() {
        // A missing overlay hides the image view so a recycled row does not keep the previous
        // post's overlay.
        CircleOverlayBean overlayBean = getData().getOverlay();

        if (overlayBean == null) {
            overlayIv.setVisibility(View.GONE);
            return;
        }

        int width = overlayBean.getWidth();
        int height = overlayBean.getHeight();
        String url = overlayBean.getImageUrl();

        // The overlay is shown only when its size is positive and it has a non-empty URL. Its
        // width and height are passed through ScreenUtils.dpToPx before they are applied.
        if (width > 0 && height > 0 && !TextUtils.isEmpty(url)) {

            overlayIv.setVisibility(View.VISIBLE);

            // The cast requires overlayIv's parent to be a RelativeLayout; any other parent throws
            // ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) overlayIv.getLayoutParams();
            params.width = ScreenUtils.dpToPx(width);
            params.height = ScreenUtils.dpToPx(height);
            overlayIv.setLayoutParams(params);
            ImageLoader.load(url).centerCrop().into(overlayIv);

        } else {
            overlayIv.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a one-item popup anchored to contentTxt. Whichever item is clicked, the whole
     * displayed text is copied, including any badge prefix added by bindContent.
     */
    private void showCopyMenu() {
        MenuPopup pop = new MenuPopup(getContext());
        List<MenuItem> menus = new ArrayList<>();
        MenuItem item = new MenuItem("复制");
        item.setType(0x000B);
        menus.add(item);
        pop.setMenus(menus);
        pop.setMode(0);
        pop.show(contentTxt);
        pop.setOnMenuClickListener((position, item1) -> {
            ClipboardUtils.copy(contentTxt.getText().toString());
            return true;
        });
    }

    private void bindVideo(){
        CircleVideoBean video = getData().getVideo();
        // With no video or an empty URL, the view is hidden and stopped so a recycled row does not
        // keep playing the previous post's video.
        if (video == null || TextUtils.isEmpty(video.getUrl())){
            videoView.setVisibility(View.GONE);
            videoView.stop();
        }else {
            float videoW = video.getWidth();
            float videoH = video.getHeight();
            ViewGroup.LayoutParams param = videoView.getLayoutParams();
            // An unknown size falls back to the landscape rule. For example, a width of 1000 px
            // gives a height of (int) 562.5 = 562.
            if (videoW == 0 || videoH == 0){
                param.width = ScreenUtils.getScreenWidth() - ScreenUtils.dipToPx(40.0F);
                param.height = (int) (param.width * 9.0f/16.0f);
            }else if (videoW > videoH){  //横屏
                // Landscape uses the full screen width minus 40 dip, with a 16:9 height.
                param.width = ScreenUtils.getScreenWidth() - ScreenUtils.dipToPx(40.0F);
                param.height = (int) (param.width * 9.0f/16.0f);

            }else {  //竖屏
                // Portrait and square videos take a fixed 190 dip width and a height scaled by
                // videoH / videoW. Both are floats, so nothing is truncated early. If 190 dip is
                // 570 px, a 720×1280 video gives 570 × 1.7778, which is 1013 px.
                param.width = ScreenUtils.dipToPx(190.0F);
                param.height = (int) (ScreenUtils.dipToPx(190.0F) * (videoH / videoW));
            }
            videoView.setLayoutParams(param);
            videoView.setVisibility(View.VISIBLE);
            videoView.setUrl(video.getUrl());
        }
    }

    public void releaseVideo(){
        if (videoView != null) {
            videoView.release();
        }
    }

    private void bindProduct() {
        HomeProduct bean = getData().getProduct();
        // No product hides the view and returns early.
        if (bean == null) {
            productView.setVisibility(View.GONE);
            return;
        } else {
            productView.setVisibility(View.VISIBLE);
            productView.setData("dynamic", bean);
        }
    }

    private void bindUser(int position) {
        // The delete icon is shown only when the post is flagged as the user's own. The listener
        // is set in either case.
        delIcon.setVisibility(getData().isInMineItem() ? View.VISIBLE : View.GONE);
        delIcon.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(getData(), position);
            }
        });

        CircleUserBean userBean = getData().getUser();
        // A missing author hides the whole header, including the avatar, name and time.
        if (userBean == null) {
            userLayer.setVisibility(View.GONE);
        } else {
            userLayer.setVisibility(View.VISIBLE);

            ImageLoader.load(userBean.getAvatarUrl())
                    .placeholder(R.drawable.common_defualt_user)
                    .centerCrop()
                    .circle()
                    .dontAnimate()
                    .into(userIv);

            userNameTxt.setText(userBean.getNickName());
            userTimeTxt.setText(TimeUtils.formatRelativeTime(getData().getCreatedAt()));
        }
    }

    private void bindImages() {
        List<CircleImageBean> beans = getData().getImages();
        // The number of images picks one of four layouts: none, a single sized image, a
        // three-column grid for 2 to 9 images, and the pager for more than 9. Each branch hides
        // the other two views.
        if (ListUtils.isEmpty(beans)) {
            imageIv.setVisibility(View.GONE);
            imageRv.setVisibility(View.GONE);
            dynamicPager.setVisibility(View.GONE);
        } else if (beans.size() == 1) {
            imageIv.setVisibility(View.VISIBLE);

            dynamicPager.setVisibility(View.GONE);
            imageRv.setVisibility(View.GONE);
            CircleImageBean bean = beans.get(0);
            int width = bean.getWidth();
            int height = bean.getHeight();
            ViewGroup.LayoutParams params = imageIv.getLayoutParams();

            // The longer side becomes 190 dip and the other is scaled to keep the aspect ratio. If
            // 190 dip is 570 px, a 1200×800 image gives 570×380 and an 800×1200 image gives
            // 380×570.
            if (width > 0 && height > 0) {
                if (width > height) {
                    params.width = ScreenUtils.dipToPx(190.0F);
                    // The cast to float makes the multiply-then-divide run in floating point
                    // before it is truncated to int.
                    params.height = (int) ((((float) ScreenUtils.dipToPx(190.0F)) * height) / width);
                } else {
                    params.width = (int) ((((float) ScreenUtils.dipToPx(190.0F)) * width) / height);
                    params.height = ScreenUtils.dipToPx(190.0F);
                }
            } else {
                // Without a usable size, the image gets a 220 dip square.
                params.width = ScreenUtils.dipToPx(220.0F);
                params.height = ScreenUtils.dipToPx(220.0F);
            }
            imageIv.setLayoutParams(params);

            // The image is resized to the same box computed above, so the loaded bitmap matches
            // the view's size.
            ImageLoader.load(bean.getUrl())
                    .roundCorner(8.0F)
                    .resize(params.width, params.height)
                    .setBorder(getColor(R.color.common_select_gray), 1)
                    .into(imageIv);
            // The preview opens with only this one URL, so no position is passed.
            imageIv.setOnClickListener(v -> {
                ArrayList<String> images = new ArrayList<>();
                images.add(bean.getUrl());
                router("https://app.example/common/preview")
                        .putStringList("images", images)
                        .start();
            });
        } else if (beans.size() <= 9) {
            imageIv.setVisibility(View.GONE);
            dynamicPager.setVisibility(View.GONE);
            imageRv.setVisibility(View.VISIBLE);

            RecyclerAdapter adapter = new RecyclerAdapter();
            // Clicking an image opens the preview at that image's index, with the URLs of all the
            // post's images.
            adapter.setOnItemClickListener((item, posSection, posItem) -> {

                ArrayList<String> images = new ArrayList<>();
                for (CircleImageBean bean : beans) {
                    images.add(bean.getUrl());
                }
                router("https://app.example/common/preview")
                        .putInt("position", posItem)
                        .putStringList("images", images)
                        .start();
            });

            //先移除之前添加的分割装饰
            if (getHolder().getItemView().getTag() != null) {
                // The decoration is kept in the item view's tag so the next bind can remove it.
                // Without this, each rebind of a recycled row would add another spacing
                // decoration. Nothing else may store a tag on the item view, or this cast fails.
                RecyclerView.ItemDecoration itemDecoration = (RecyclerView.ItemDecoration) getHolder().getItemView().getTag();
                imageRv.removeItemDecoration(itemDecoration);
            }
            // A new three-column layout manager and a new adapter are attached on every bind,
            // replacing the previous post's grid.
            imageRv.setLayoutManager(new GridLayoutManager(getHolder().getContext(), 3));
            RecyclerView.ItemDecoration itemDecoration = new GridSpacingDecoration(3, 10, 10, false);
            getHolder().getItemView().setTag(itemDecoration);
            imageRv.addItemDecoration(itemDecoration);
            imageRv.setAdapter(adapter);

            List<RecyclerItem> items = new ArrayList<>();
            for (CircleImageBean bean : beans) {
                items.add(new CircleDynamicImageChildItem(bean));
            }
            adapter.setItems(items);


            // 手指抬起时进入详情，不拦截子项的触摸事件
            imageRv.setOnTouchListener((v, event) -> {
                // Returning false lets the grid and its children keep handling the event.
                // openDetail runs only on ACTION_UP, and only when the view's id is non-zero.
                if (v.getId() != 0 && event.getAction() == MotionEvent.ACTION_UP) {
                    openDetail();
                }
                return false;
            });


        } else {
            imageIv.setVisibility(View.GONE);
            // More than nine images go to the pager. Its listener receives the index of the tapped
            // image, which becomes the preview's starting position.
            dynamicPager.setVisibility(View.VISIBLE);
            imageRv.setVisibility(View.GONE);

            ArrayList<String> images = new ArrayList<>();
            for (CircleImageBean bean : beans) {
                images.add(bean.getUrl());
            }

            dynamicPager.setData(images);
            dynamicPager.setMListener(data -> {
                router("https://app.example/common/preview")
                        .putInt("position", data)
                        .putStringList("images", images)
                        .start();
            });
        }
    }


    private void bindLink() {
        CircleLinkBean linkBean = getData().getWebpageLink();
        // With no web link, the link block is hidden.
        if (linkBean == null) {
            linkLayer.setVisibility(View.GONE);
        } else {
            linkLayer.setVisibility(View.VISIBLE);

            // The loading and delete controls share this link layout; a posted link in the list
            // never shows them.
            loadingView.setVisibility(View.GONE);
            linkDelIcon.setVisibility(View.GONE);

            String title = linkBean.getTitle();
            // With no title, the raw link is shown instead.
            if (TextUtils.isEmpty(title)) {
                linkTitleTxt.setText(linkBean.getLink());
            } else {
                linkTitleTxt.setText(title);
            }

            linkLayer.setOnClickListener(v -> {
                // The link string is passed straight to the router as the destination.
                router(linkBean.getLink()).start();
            });
        }
    }

    private void bindComments() {
        // Shows the raw comment count. Tapping it opens the post page, like a tap on the row.
        commentsTxt.setText(String.valueOf(getData().getCommentCount()));
        commentsTxt.setOnClickListener(v -> {
            openDetail();
        });
    }

    /**
     * 是否点赞了
     */
    private void bindFavor() {
        // bindFavor is also called from the like callback. If that callback runs after unbind has
        // nulled the views, this check turns the call into a no-op.
        if (likeIv == null || likeTxt == null) return;

        likeTxt.setText(String.valueOf(getData().getFavorCount()));

        // favored is captured at bind time. Each tap requests the opposite state, and only a
        // successful reply rebinds the listener with the new state. On failure nothing in the row
        // changes.
        final boolean favored = getData().isFavored();
        likeIv.setImageResource(favored ? R.drawable.dynamic_liked : R.drawable.dynamic_unlike);
        likeLayer.setOnClickListener(v -> {
            AppConfigManager.getInstance().favorDynamic(getData().getObjectId(), !favored, new ApiCallback<String>() {

                @Override
                public void onFailed(String errCode, String errMsg) {

                }

                @Override
                public void onSucceed(String data) {
                    getData().setFavored(!favored);
                    // The count is adjusted locally rather than re-read. For example, unliked with
                    // 7 likes becomes 8, and liked with 7 becomes 6.
                    int count = !favored ? getData().getFavorCount() + 1 : getData().getFavorCount() - 1;
                    getData().setFavorCount(count);
                    // Rebinding refreshes the icon and count, and installs a listener built from
                    // the new liked state.
                    bindFavor();

                    // The event carries the new state and is sent after the post data has been
                    // updated.
                    postFavorEvent(!favored);
                }
            });
        });
    }


    private void bindContent() {
        String content = getData().getContent();
        // Empty text hides both views and returns before any listener is set, so the row's
        // long-press branch in bindViews disables the copy menu.
        if (TextUtils.isEmpty(content)) {
            allTxt.setVisibility(View.GONE);
            contentTxt.setVisibility(View.GONE);
            return;
        }

        CirclebBadge badge = getData().getBadge();
        // The badge is used only when it has both a color and text. It is prepended to the
        // content, and the span covers just the badge characters; for example, a 3-character badge
        // spans offsets 0 to 3. Color.parseColor throws IllegalArgumentException if the color
        // string cannot be parsed.
        if (badge != null && !TextUtils.isEmpty(badge.getColor()) && !TextUtils.isEmpty(badge.getText())) {
            SpannableString spStr = new SpannableString(badge.getText() + content);
            spStr.setSpan(new RoundBackgroundColorSpan(Color.parseColor(badge.getColor()), Color.parseColor("#FFFFFF")), 0, badge.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTxt.setText(spStr);
        } else {
            contentTxt.setText(content);
        }
        /**
         * 设置默认点击事件
         */
        contentTxt.setMovementMethod(CustomMovementMethod.getInstance());

        contentTxt.setVisibility(View.VISIBLE);
        // The check is posted so it runs after layout. getLineCount returns 0 before a layout
        // exists.
        contentTxt.post(() -> {
            if (collapsed) {
                // Because the test is >= 5, text of exactly five lines also shows the expand
                // label, which opens the post page.
                if (contentTxt.getLineCount() >= 5) {
                    allTxt.setVisibility(View.VISIBLE);
                    allTxt.setOnClickListener(v -> {
                        openDetail();
                    });
                } else {
                    allTxt.setVisibility(View.GONE);
                }
                contentTxt.setMaxLines(5);
            } else {
                // When expanded, any earlier five-line cap from a recycled row is removed and the
                // label is hidden.
                contentTxt.setMaxLines(Integer.MAX_VALUE);
                allTxt.setVisibility(View.GONE);
            }
        });

        // The text view gets its own long-press listener so a long press on the text shows the
        // same copy menu as a long press on the row.
        contentTxt.setOnLongClickListener(v -> {
            showCopyMenu();
            return true;
        });
        contentTxt.setOnClickListener(v -> {
            openDetail();
        });
    }

    private void bindTopic() {
        CircleTopicBean topicBean = getData().getTopic();
        // The tag is hidden when the row is inside a topic page, the post has no topic, or the
        // topic name is empty. The text and click listener are also cleared so a recycled row
        // cannot open an earlier post's topic.
        if (inTopic || topicBean == null || TextUtils.isEmpty(topicBean.getName())) {
            tagTxt.setVisibility(View.GONE);
            tagTxt.setText("");
            tagLayer.setOnClickListener(null);
            // This comes after setOnClickListener(null) because setting a click listener, even a
            // null one, marks the view clickable again.
            tagLayer.setClickable(false);
        } else {
            tagTxt.setVisibility(View.VISIBLE);
            tagTxt.setText(topicBean.getName());
            // Opens the topic page using the topic's objectId. The listener makes tagLayer
            // clickable again.
            tagLayer.setOnClickListener(v -> {
                router("https://app.example/community/topic/detail")
                        .putString("id", topicBean.getObjectId())
                        .start();
            });
        }
    }

    private void openDetail() {
        // In detail mode the row is already on the post page, so taps do nothing.
        if (!detailMode) {
            router("https://app.example/community/post")
                    .putString("id", getData().getObjectId())
                    .start();
            CircleDynamicBean bean = getData();
            // Tracking uses the counts held at tap time, and an empty topic name when the post has
            // none.
            Tracker.trackDynamicClick(bean.getObjectId(),
                    bean.getTopic() == null ? "" : bean.getTopic().getName(),
                    bean.getFavorCount(),
                    bean.getCommentCount(), source);
        }
    }

    private void postFavorEvent(boolean favored) {
        // The event is posted on the default EventBus only when silentFavor is false.
        if (!silentFavor) {
            EventBus.getDefault().post(new EventFavored(getData().getObjectId(), favored));
        }
    }

    @Override
    public int getItemType() {
        return 300;
    }

    /**
     * Implemented by the host to handle deletion. The position passed is the one captured when the
     * row was last bound.
     */
    public interface OnDeleteListener {
        void onDelete(CircleDynamicBean bean, int position);
    }
}
