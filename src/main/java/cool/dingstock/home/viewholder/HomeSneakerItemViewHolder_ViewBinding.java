/*
 * Fills the fourteen view fields of HomeSneakerItemViewHolder by id lookups under source.
 * findRequiredViewAsType fails if a view is missing or of the wrong type, and the quoted field
 * name appears in that failure. unbind reverses this by nulling every field and dropping the
 * target. A second unbind call throws IllegalStateException, because target is already null.
 */
package cool.dingstock.home.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.home.R;

public class HomeSneakerItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the same holder's fields later; it is null once unbound.
     */
    private HomeSneakerItemViewHolder target;

    public HomeSneakerItemViewHolder_ViewBinding(HomeSneakerItemViewHolder target, View source) {
        this.target = target;

        // Each field is assigned with the exact class declared here, so the holder's field types
        // must stay compatible with these classes and with the views in the layout.
        target.rootLayer = Utils.findRequiredViewAsType(source, R.id.home_item_region_raffle_root, "field 'rootLayer'", ViewGroup.class);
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
    }

    @Override
    public void unbind() {
        // Copying the target to a local first lets the field be cleared before the views are
        // nulled, so any call after this point sees null and throws.
        HomeSneakerItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field means the holder keeps no reference to the item layout after
        // unbind. Any field added to the lookups above also needs a matching line here.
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
    }
}
