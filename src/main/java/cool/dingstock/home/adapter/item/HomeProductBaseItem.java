/*
 * Binds the shared parts of a product card and keeps its vote state in the one HomeProduct the
 * views read. The protected bind helpers fill the views a subclass passes in. A vote tap goes
 * through sendAction to CalendarApi, and the server's answer is applied by onLikeChanged or
 * onDislikeChanged. Those two methods change only the data object and set no view themselves.
 */
package cool.dingstock.home.adapter.item;

import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import cool.dingstock.appbase.constant.HomeConstant;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;

/**
 * A product card of the home lists: the product's picture and name, its like and dislike counts
 * (a tap sends like/dislike or their undo to the server and updates the counts when it answers)
 * and a bar of the likes' share. A tap on the card opens the product's detail page.
 */
public abstract class HomeProductBaseItem extends RecyclerItem<HomeProduct> {

    public HomeProductBaseItem(HomeProduct data) {
        super(data);
    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {
        // The id is read when the card is tapped, not when it is bound. A product without an
        // objectId opens nothing.
        viewHolder.getItemView().setOnClickListener(v -> {
            String id = getData().getObjectId();
            if (!TextUtils.isEmpty(id)) {
                route(HomeConstant.Uri.DETAIL).withParam("productId", id).start();
            }
        });
    }

    protected void bindProductViews(SimpleImageView productIv, TextView nameTxt) {
        ImageLoader.load(getData().getImageUrl()).centerCrop().radius(4f).into(productIv);
        nameTxt.setText(getData().getName());
    }

    protected void bindLikeViews(IconTextView likeIcon, TextView likeTxt, IconTextView dislikeIcon,
                                 TextView dislikeTxt) {
        HomeProduct product = getData();
        likeTxt.setText(String.valueOf(product.getLikeCount()));
        likeIcon.setText(getString(product.isLiked() ? R.string.icon_liked : R.string.icon_like));
        dislikeTxt.setText(String.valueOf(product.getDislikeCount()));
        dislikeIcon.setText(getString(product.isDisliked() ? R.string.icon_disliked : R.string.icon_dislike));
        // Each listener calls isLiked() at tap time. So once a confirmed like has set the flag,
        // the next tap on the icon or its count sends retrieveLike even if the card was not bound
        // again. The icon and the text send the same action.
        likeIcon.setOnClickListener(v -> sendAction(product.isLiked() ? "retrieveLike" : "like"));
        likeTxt.setOnClickListener(v -> sendAction(product.isLiked() ? "retrieveLike" : "like"));
        dislikeIcon.setOnClickListener(v -> sendAction(product.isDisliked() ? "retrieveDislike" : "dislike"));
        dislikeTxt.setOnClickListener(v -> sendAction(product.isDisliked() ? "retrieveDislike" : "dislike"));
    }

    /** The likes' share of all votes, in percent (50 while nobody voted). */
    protected void bindProgress(ProgressBar progressBar) {
        // Integer division floors the share: 3 likes and 1 dislike give 300 / 4 = 75, and 1 and 2
        // give 100 / 3 = 33. With no votes the bar sits at 50 instead of dividing by zero.
        int like = getData().getLikeCount();
        int dislike = getData().getDislikeCount();
        progressBar.setMax(100);
        progressBar.setProgress(like + dislike == 0 ? 50 : like * 100 / (like + dislike));
    }

    /**
     * The action name is sent as given to requestString, and nothing is sent for a product without
     * an objectId. A server error or a failed request shows its message as a toast and leaves the
     * product unchanged. Only a success applies the change locally, chosen by the same action
     * string.
     */
    private void sendAction(String action) {
        String productId = getData().getObjectId();
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        new CalendarApi(RxRetrofitServiceManager.INSTANCE.getRetrofit())
                .requestString(action, productId)
                .subscribe(result -> {
                    if (result.getErr()) {
                        showToast(result.getMsg());
                        return;
                    }
                    switch (action) {
                        case "like":
                            onLikeChanged(true);
                            break;
                        case "retrieveLike":
                            onLikeChanged(false);
                            break;
                        case "dislike":
                            onDislikeChanged(true);
                            break;
                        case "retrieveDislike":
                            onDislikeChanged(false);
                            break;
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }

    /** Applies a like (or its undo) to the product; a like takes back a dislike. */
    public void onLikeChanged(boolean isLike) {
        HomeProduct product = getData();
        // The count moves only when the flag really changes, so a repeated like is not counted
        // twice, and Math.max keeps it from going below zero. Example: liked false, 5 likes,
        // disliked true, 2 dislikes; onLikeChanged(true) gives liked, 6 likes, not disliked, 1
        // dislike.
        if (product.isLiked() != isLike) {
            product.setLiked(isLike);
            product.setLikeCount(Math.max(0, product.getLikeCount() + (isLike ? 1 : -1)));
        }
        // A like clears a standing dislike and takes one from its count. An undo (false) leaves
        // the dislike alone.
        if (isLike && product.isDisliked()) {
            product.setDisliked(false);
            product.setDislikeCount(Math.max(0, product.getDislikeCount() - 1));
        }
    }

    /** Applies a dislike (or its undo) to the product; a dislike takes back a like. */
    public void onDislikeChanged(boolean isDislike) {
        HomeProduct product = getData();
        // Mirrors onLikeChanged with the roles swapped; undoing a dislike when the count is 0
        // keeps it at 0.
        if (product.isDisliked() != isDislike) {
            product.setDisliked(isDislike);
            product.setDislikeCount(Math.max(0, product.getDislikeCount() + (isDislike ? 1 : -1)));
        }
        if (isDislike && product.isLiked()) {
            product.setLiked(false);
            product.setLikeCount(Math.max(0, product.getLikeCount() - 1));
        }
    }
}
