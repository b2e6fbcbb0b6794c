/*
 * Gives typed, final references to the views of the box_goods_details_bottom_dialog_layout layout,
 * including a BoxGoodsDetailsBottomView from this module. The inflate overloads build the tree and
 * hand its root to bind, which can also take a tree inflated elsewhere. bind looks up fifteen
 * children by id in a fixed order and stops at the first one absent with an exception naming it;
 * otherwise it passes them to the private constructor. The root must be a FrameLayout and is
 * stored twice: as rootView and, without a lookup, as container.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;
import cool.dingstock.box.ui.activity.store.goods.details.widget.BoxGoodsDetailsBottomView;

public final class BoxGoodsDetailsBottomDialogLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as container.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout dialogShowLayer;

    /**
     * A custom view class: if the view under bottom_view is of any other class, bind throws
     * ClassCastException rather than reporting it missing.
     */
    @NonNull
    public final BoxGoodsDetailsBottomView bottomView;

    @NonNull
    public final LinearLayoutCompat contentLayer;

    /**
     * Three parallel groups follow: the debris, ding_coin and directly ids each bind an amount
     * TextView, a LinearLayoutCompat button layer and a buy TextView.
     */
    @NonNull
    public final TextView debrisAmountText;

    @NonNull
    public final LinearLayoutCompat debrisButtonLayer;

    @NonNull
    public final TextView debrisBuyButton;

    @NonNull
    public final TextView dingCoinAmountText;

    @NonNull
    public final LinearLayoutCompat dingCoinButtonLayer;

    @NonNull
    public final TextView dingCoinBuyButton;

    @NonNull
    public final TextView directAmountText;

    @NonNull
    public final LinearLayoutCompat directButtonLayer;

    @NonNull
    public final TextView directBuyButton;

    @NonNull
    public final TextView mineCoinText;

    @NonNull
    public final TextView myDebrisText;

    /**
     * Filled by casting rootView, never by a lookup, so it is the root and not a child.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout topLayer;

    /**
     * Private; instances come only from bind, after every lookup has returned non-null.
     */
    private BoxGoodsDetailsBottomDialogLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout dialogShowLayer, @NonNull BoxGoodsDetailsBottomView bottomView,
            @NonNull LinearLayoutCompat contentLayer, @NonNull TextView debrisAmountText,
            @NonNull LinearLayoutCompat debrisButtonLayer, @NonNull TextView debrisBuyButton,
            @NonNull TextView dingCoinAmountText, @NonNull LinearLayoutCompat dingCoinButtonLayer,
            @NonNull TextView dingCoinBuyButton, @NonNull TextView directAmountText,
            @NonNull LinearLayoutCompat directButtonLayer, @NonNull TextView directBuyButton,
            @NonNull TextView mineCoinText, @NonNull TextView myDebrisText,
            @NonNull FrameLayout container, @NonNull FrameLayout topLayer) {
        this.rootView = rootView;
        this.dialogShowLayer = dialogShowLayer;
        this.bottomView = bottomView;
        this.contentLayer = contentLayer;
        this.debrisAmountText = debrisAmountText;
        this.debrisButtonLayer = debrisButtonLayer;
        this.debrisBuyButton = debrisBuyButton;
        this.dingCoinAmountText = dingCoinAmountText;
        this.dingCoinButtonLayer = dingCoinButtonLayer;
        this.dingCoinBuyButton = dingCoinBuyButton;
        this.directAmountText = directAmountText;
        this.directButtonLayer = directButtonLayer;
        this.directBuyButton = directBuyButton;
        this.mineCoinText = mineCoinText;
        this.myDebrisText = myDebrisText;
        this.container = container;
        this.topLayer = topLayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoxGoodsDetailsBottomDialogLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and false, so the root is left unattached and its XML layout
        // params are not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoxGoodsDetailsBottomDialogLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater in every case, so the returned view is the layout root that
        // bind expects. A true attachToParent then adds it by addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.box_goods_details_bottom_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoxGoodsDetailsBottomDialogLayoutBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // Each break exits with id still set to the failed lookup. The success path returns
        // inside, so the code below the block runs only on a missing view.
        missingId: {
            id = R.id.bottom_dialog_show_layer;
            FrameLayout dialogShowLayer = ViewBindings.findChildViewById(rootView, id);
            if (dialogShowLayer == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            BoxGoodsDetailsBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // Uses the same id as the content layer in the bottom content layout binding, but
            // reads it here as LinearLayoutCompat; the class must match this layout's view.
            id = R.id.content_layer;
            LinearLayoutCompat contentLayer = ViewBindings.findChildViewById(rootView, id);
            if (contentLayer == null) {
                break missingId;
            }

            id = R.id.debris_amount_tv;
            TextView debrisAmountText = ViewBindings.findChildViewById(rootView, id);
            if (debrisAmountText == null) {
                break missingId;
            }

            id = R.id.debris_btn_layer;
            LinearLayoutCompat debrisButtonLayer = ViewBindings.findChildViewById(rootView, id);
            if (debrisButtonLayer == null) {
                break missingId;
            }

            id = R.id.debris_buy_btn;
            TextView debrisBuyButton = ViewBindings.findChildViewById(rootView, id);
            if (debrisBuyButton == null) {
                break missingId;
            }

            id = R.id.ding_coin_amount_tv;
            TextView dingCoinAmountText = ViewBindings.findChildViewById(rootView, id);
            if (dingCoinAmountText == null) {
                break missingId;
            }

            id = R.id.ding_coin_btn_layer;
            LinearLayoutCompat dingCoinButtonLayer = ViewBindings.findChildViewById(rootView, id);
            if (dingCoinButtonLayer == null) {
                break missingId;
            }

            id = R.id.ding_coin_buy_btn;
            TextView dingCoinBuyButton = ViewBindings.findChildViewById(rootView, id);
            if (dingCoinBuyButton == null) {
                break missingId;
            }

            id = R.id.directly_amount_tv;
            TextView directAmountText = ViewBindings.findChildViewById(rootView, id);
            if (directAmountText == null) {
                break missingId;
            }

            id = R.id.directly_btn_layer;
            LinearLayoutCompat directButtonLayer = ViewBindings.findChildViewById(rootView, id);
            if (directButtonLayer == null) {
                break missingId;
            }

            id = R.id.directly_buy_btn;
            TextView directBuyButton = ViewBindings.findChildViewById(rootView, id);
            if (directBuyButton == null) {
                break missingId;
            }

            id = R.id.mine_coin_tv;
            TextView mineCoinText = ViewBindings.findChildViewById(rootView, id);
            if (mineCoinText == null) {
                break missingId;
            }

            id = R.id.my_debris_tv;
            TextView myDebrisText = ViewBindings.findChildViewById(rootView, id);
            if (myDebrisText == null) {
                break missingId;
            }

            // A cast, not a lookup, so id still holds my_debris_tv; a root that is not a
            // FrameLayout throws ClassCastException here.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.top_layer;
            FrameLayout topLayer = ViewBindings.findChildViewById(rootView, id);
            if (topLayer == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view, so every field of the result is
            // non-null.
            return new BoxGoodsDetailsBottomDialogLayoutBinding((FrameLayout) rootView,
                    dialogShowLayer, bottomView, contentLayer, debrisAmountText, debrisButtonLayer,
                    debrisBuyButton, dingCoinAmountText, dingCoinButtonLayer, dingCoinBuyButton,
                    directAmountText, directButtonLayer, directBuyButton, mineCoinText, myDebrisText,
                    container, topLayer);
        }
        // Turns the int id into its full name; for example, a missing top_layer gives a name
        // ending in id/top_layer.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised at bind time so that a layout lacking a view fails at once, rather than later
        // through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
