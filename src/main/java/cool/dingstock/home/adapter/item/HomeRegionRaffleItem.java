/*
 * Renders one home-feed card for a product that has several raffle entries, and reacts to taps on
 * it. bindView fills the header views from the card's header product, wires the share, comment,
 * like and dislike controls, and builds a nested list with one detail row per raffle. Like and
 * dislike taps go through sendProductAction to the server, and the local counts change only after
 * a success. Detail-row events are passed to an optional outer RaffleActionListener together with
 * the header product. The card shows its views through fields that are bound before bindView runs.
 */
package cool.dingstock.home.adapter.item;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.share.ShareHelper;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dingstock.lib_base.entity.bean.home.HomeRaffle;
import cool.dalrora.lib_base.entity.bean.home.HomeRegionRaffleBean;
import json.JsonUtils;
import cool.dingstock.lib_base.request.RequestManager;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomeRegionRaffleItem extends RecyclerItem<HomeRegionRaffleBean> {

    @BindView(R2.id.home_item_region_raffle_root)
    RelativeLayout rootLayer;
    @BindView(R2.id.home_item_region_raffle_product_iv)
    SimpleImageView productIv;
    @BindView(R2.id.home_item_region_raffle_product_name_txt)
    TextView nameTxt;
    @BindView(R2.id.home_item_region_raffle_info_txt)
    TextView infoTxt;
    @BindView(R2.id.home_item_region_raffle_product_price_txt)
    TextView priceTxt;
    @BindView(R2.id.home_item_region_raffle_product_share_iv)
    ImageView productShareIv;
    @BindView(R2.id.home_item_region_raffle_comment_layer)
    LinearLayout commentLayer;
    @BindView(R2.id.home_item_region_raffle_comment_txt)
    TextView commentTxt;
    @BindView(R2.id.home_item_region_raffle_like_layer)
    LinearLayout likeLayer;
    @BindView(R2.id.home_item_region_raffle_like_txt)
    TextView likeTxt;
    @BindView(R2.id.home_item_region_raffle_like_icon)
    IconTextView likeIcon;
    @BindView(R2.id.home_item_region_raffle_dislike_layer)
    LinearLayout disLikeLayer;
    @BindView(R2.id.home_item_region_raffle_dislike_txt)
    TextView disLikeTxt;
    @BindView(R2.id.home_item_region_raffle_dislike_icon)
    IconTextView disLikeIcon;
    @BindView(R2.id.home_item_region_raffle_detail_rv)
    RecyclerView detailRv;

    /**
     * Adapter for the nested raffle list; it is replaced on every bind with a non-empty list and
     * set to null when the list is empty.
     */
    private RecyclerAdapter<HomeRaffleDetailItem> adapter;
    /**
     * When true, bindView removes the root click listener, so the raffle list cannot be shown or
     * hidden by tapping the card.
     */
    private boolean detailDisabled;
    /**
     * Optional receiver for detail-row events; each forwarding call checks it for null, so the
     * card also works without one.
     */
    private RaffleActionListener listener;

    public HomeRegionRaffleItem(HomeRegionRaffleBean raffleBean) {
        super(raffleBean);
    }

    public void setListener(RaffleActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_item_region_raffle;
    }

    @Override
    public void bindView(ItemViewHolder itemViewHolder, final int position, int type) {
        // Every header view below reads from this one product object; the like and dislike methods
        // later change it in place.
        final HomeProduct product = getData().getHeader();
        ImageLoader.load(product.getImageUrl()).radius(2f).centerCrop().into(productIv);
        nameTxt.setText(product.getName());
        String price = product.getPrice();
        // An empty price, or the literal text "null" in any case, gets the fixed unknown-price
        // label instead of being shown as-is.
        if (TextUtils.isEmpty(price) || "null".equalsIgnoreCase(price)) {
            priceTxt.setText("发售价：未知");
        } else {
            priceTxt.setText("发售价：" + price);
        }
        infoTxt.setText(product.getRaffleCount() + "条发售信息");
        commentTxt.setText(String.valueOf(product.getCommentCount()));

        // The like and dislike views are refreshed through the same method the action handlers
        // use, so the first render and later updates match.
        updateLikeViews(likeIcon, likeTxt, disLikeIcon, disLikeTxt);

        productShareIv.setOnClickListener(v -> {
            // The share path carries the product's object id as detailId, so the shared link
            // points back to this product.
            String path = "pages/start/start?detailId=" + product.getObjectId();
            ShareHelper.getInstance().setTitle(product.getName() + "有新的发售信息")
                    .setImageUrl(product.getImageUrl()).setPath(path).share(getContext());
        });

        commentLayer.setOnClickListener(v -> {
            // The whole product is serialized to JSON and sent as an extra, so the comment screen
            // gets the header data without fetching it again.
            route("https://app.store.example/region/comment").withParam("type", "normal")
                    .withParam("id", product.getObjectId())
                    .putExtra("productBean", JsonUtils.toJson(product)).start();
        });

        // The raffle list is rebuilt on every bind, because recycled cards may have shown another
        // product's raffles.
        updateDetails(getData().getData());

        if (detailDisabled) {
            rootLayer.setOnClickListener(null);
        } else {
            rootLayer.setOnClickListener(v -> {
                // Each tap switches the nested list between VISIBLE and GONE; GONE also frees the
                // space the list took up.
                detailRv.setVisibility(detailRv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            });
        }
    }

    /**
     * With a null or empty list, the old adapter is cleared (which empties the rows still attached
     * to detailRv) and dropped. Otherwise a new adapter and layout manager are set before the
     * items are added.
     */
    private void updateDetails(List<HomeRaffle> list) {
        if (ListUtils.isEmpty(list)) {
            if (adapter != null) {
                adapter.clear();
                adapter = null;
            }
            return;
        }
        adapter = new RecyclerAdapter<>();
        detailRv.setLayoutManager(new LinearLayoutManager(getContext()));
        detailRv.setAdapter(adapter);
        List<HomeRaffleDetailItem> items = new ArrayList<>();
        for (HomeRaffle raffle : list) {
            HomeRaffleDetailItem item = new HomeRaffleDetailItem(raffle);
            // Only the last entry hides its divider line; for a list of 3, index 2 hides it and
            // indexes 0 and 1 keep theirs.
            item.setLineHidden(list.indexOf(raffle) == list.size() - 1);
            // Each detail callback re-reads the header product at the moment of the event and
            // passes it along with the row's raffle to the outer listener.
            item.setListener(new HomeRaffleDetailItem.ActionListener() {
                @Override
                public void onShare(HomeRaffle raffle) {
                    if (listener != null) {
                        listener.onRaffleClick(getData().getHeader(), raffle);
                    }
                }

                @Override
                public void onAction(HomeRaffle raffle) {
                    if (listener != null) {
                        listener.onRaffleLike(getData().getHeader(), raffle);
                    }
                }

                @Override
                public void onAlarm(HomeRaffle raffle) {
                    if (listener != null) {
                        listener.onRaffleDislike(getData().getHeader(), raffle);
                    }
                }
            });
            items.add(item);
        }
        adapter.setItems(items);
    }

    /**
     * The action is sent only when a user is logged in; otherwise a toast is shown and nothing is
     * sent.
     */
    private void sendProductAction(String action, String productId) {
        if (UserManager.getInstance().getUser() == null) {
            showToast("未登录");
            return;
        }
        RequestManager.getInstance().productAction(action, productId, new ApiCallback<String>() {
            @Override
            public void onSucceed(String response) {
                Logger.info("productAction action=" + action + " productId=" + productId + " success --");
                // The reply can arrive after the card's holder or view is gone; in that case the
                // state is not updated, because the bound views may no longer belong to this card.
                if (getHolder() == null || getHolder().getView() == null) {
                    return;
                }
                handleAction(productId, action);
            }

            @Override
            public void onFailed(String code, String msg) {
                // A failed call is only logged, so the counts and icons stay as they were.
                Logger.error("productAction action=" + action + " productId=" + productId + " failed --");
            }
        });
    }

    /**
     * The icons and counts come from the product's current liked and disliked flags. The click
     * listeners are set again on each call.
     */
    private void updateLikeViews(IconTextView likeIcon, TextView likeTxt, IconTextView disLikeIcon, TextView disLikeTxt) {
        HomeProduct product = getData().getHeader();
        likeTxt.setText(String.valueOf(product.getLikeCount()));
        likeIcon.setText(getString(product.isLiked() ? R.string.icon_liked : R.string.icon_like));
        likeLayer.setOnClickListener(v -> {
            // The flag is read at tap time, not at bind time, so a liked product sends
            // retrieveLike and an unliked one sends like.
            String action = product.isLiked() ? "retrieveLike" : "like";
            sendProductAction(action, product.getObjectId());
        });

        disLikeTxt.setText(String.valueOf(product.getDislikeCount()));
        disLikeIcon.setText(getString(product.isDisliked() ? R.string.icon_disliked : R.string.icon_dislike));
        disLikeLayer.setOnClickListener(v -> {
            String action = product.isDisliked() ? "retrieveDislike" : "dislike";
            sendProductAction(action, product.getObjectId());
        });
    }

    /**
     * Turns a confirmed action into a local state change; an empty action or id, or an unknown
     * action string, changes nothing.
     */
    private void handleAction(String productId, String action) {
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(productId)) {
            return;
        }
        switch (action) {
            case "like":
                applyLike(true);
                break;
            case "retrieveLike":
                applyLike(false);
                break;
            case "dislike":
                applyDislike(true);
                break;
            case "retrieveDislike":
                applyDislike(false);
                break;
        }

    }

    /**
     * Sets the liked flag and changes the count by one. Example: liked false, 5 likes, disliked
     * true, 3 dislikes; a like success gives liked true and 6 likes, then clears the dislike so it
     * drops to 2.
     */
    private void applyLike(boolean apply) {
        getData().getHeader().setLiked(apply);
        int likeCount = getData().getHeader().getLikeCount();
        getData().getHeader().setLikeCount(apply ? likeCount + 1 : likeCount - 1);
        // A like removes an existing dislike, but a withdrawal never touches the other flag.
        // applyDislike(false) does not call back here, so the two methods cannot loop.
        if (getData().getHeader().isDisliked() && apply) {
            applyDislike(false);
        }
        updateLikeViews(likeIcon, likeTxt, disLikeIcon, disLikeTxt);
    }

    /**
     * Mirrors applyLike: sets the disliked flag, changes its count by one, and clears a current
     * like only when a dislike is being applied.
     */
    private void applyDislike(boolean apply) {
        getData().getHeader().setDisliked(apply);
        int dislikeCount = getData().getHeader().getDislikeCount();
        getData().getHeader().setDislikeCount(apply ? dislikeCount + 1 : dislikeCount - 1);
        if (getData().getHeader().isLiked() && apply) {
            applyLike(false);
        }
        updateLikeViews(likeIcon, likeTxt, disLikeIcon, disLikeTxt);
    }

    @Override
    public void onRecycle(ItemViewHolder itemViewHolder, int position, int viewType) {

    }

    /**
     * Gets a detail-row event together with the header product of the card that holds the row.
     */
    public interface RaffleActionListener {
        void onRaffleClick(HomeProduct home, HomeRaffle raffle);

        void onRaffleLike(HomeProduct home, HomeRaffle raffle);

        void onRaffleDislike(HomeProduct home, HomeRaffle raffle);
    }
}
