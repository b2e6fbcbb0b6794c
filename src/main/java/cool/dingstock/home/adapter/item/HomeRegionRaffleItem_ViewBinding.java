/*
 * Connects HomeRegionRaffleItem's view fields to the views of an inflated item layout and later
 * disconnects them. The constructor looks up each view by id and assigns it to the matching field.
 * unbind releases the item and nulls every field, and it may run only once per binding.
 */
package cool.dingstock.home.adapter.item;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.home.R;

public class HomeRegionRaffleItem_ViewBinding implements Unbinder {
    private HomeRegionRaffleItem target;

    /**
     * The binding keeps the item so unbind can clear the same fields later. A null target here
     * means the binding has already been cleared.
     */
    public HomeRegionRaffleItem_ViewBinding(HomeRegionRaffleItem target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or the view has a
        // different type; the quoted field name is used in that error message.
        target.rootLayer = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_root, "field 'rootLayer'", RelativeLayout.class);
        target.productIv = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_product_iv, "field 'productIv'", SimpleImageView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_product_name_txt, "field 'nameTxt'", TextView.class);
        target.infoTxt = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_info_txt, "field 'infoTxt'", TextView.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_product_price_txt, "field 'priceTxt'", TextView.class);
        target.productShareIv = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_product_share_iv, "field 'productShareIv'", ImageView.class);
        target.commentLayer = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_comment_layer, "field 'commentLayer'", LinearLayout.class);
        target.commentTxt = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_comment_txt, "field 'commentTxt'", TextView.class);
        target.likeLayer = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_like_layer, "field 'likeLayer'", LinearLayout.class);
        target.likeTxt = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_like_txt, "field 'likeTxt'", TextView.class);
        target.likeIcon = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_like_icon, "field 'likeIcon'", IconTextView.class);
        target.disLikeLayer = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_dislike_layer, "field 'disLikeLayer'", LinearLayout.class);
        target.disLikeTxt = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_dislike_txt, "field 'disLikeTxt'", TextView.class);
        target.disLikeIcon = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_dislike_icon, "field 'disLikeIcon'", IconTextView.class);
        target.detailRv = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_detail_rv, "field 'detailRv'", RecyclerView.class);
    }

    /**
     * The target is cleared before the fields are nulled, so a second call sees null and throws
     * instead of clearing twice.
     */
    @Override
    public void unbind() {
        HomeRegionRaffleItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the item's references to the views, so the item no longer holds
        // on to the layout.
        target.rootLayer = null;
        target.productIv = null;
        target.nameTxt = null;
        target.infoTxt = null;
        target.priceTxt = null;
        target.productShareIv = null;
        target.commentLayer = null;
        target.commentTxt = null;
        target.likeLayer = null;
        target.likeTxt = null;
        target.likeIcon = null;
        target.disLikeLayer = null;
        target.disLikeTxt = null;
        target.disLikeIcon = null;
        target.detailRv = null;
    }
}
