/*
 * Gives typed, final references to the views of the box_goods_details_bottom_content_layout
 * layout. The inflate overloads create the tree and pass its root to bind, which can also take a
 * tree inflated elsewhere. bind looks up fourteen children by id in a fixed order and stops at the
 * first one absent with an exception naming it; otherwise it passes them with the root to the
 * private constructor. The root must be a LinearLayoutCompat and is kept only as rootView, not as
 * a second field.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class BoxGoodsDetailsBottomContentLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot with its LinearLayoutCompat type; unlike the children, it is cast rather
     * than looked up.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ShapeableImageView goodsImage;

    @NonNull
    public final TextView goodsName;

    /**
     * Typed as plain View, so whatever view class sits under bottom_lin binds without a cast
     * failing.
     */
    @NonNull
    public final View bottomLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final ConstraintLayout contentLayer;

    @NonNull
    public final ImageView countAddButton;

    @NonNull
    public final ImageView countLessButton;

    @NonNull
    public final TextView countTitle;

    @NonNull
    public final TextView goodsCountText;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView parameterList;

    @NonNull
    public final TextView selectedParameterText;

    /**
     * Bound from id space_1, and the view there must be a TextView.
     */
    @NonNull
    public final TextView spaceText;

    /**
     * Private; only bind calls it, after every child lookup has returned non-null.
     */
    private BoxGoodsDetailsBottomContentLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeableImageView goodsImage, @NonNull TextView goodsName,
            @NonNull View bottomLayout, @NonNull TextView priceText, @NonNull TextView stockText,
            @NonNull ConstraintLayout contentLayer, @NonNull ImageView countAddButton,
            @NonNull ImageView countLessButton, @NonNull TextView countTitle,
            @NonNull TextView goodsCountText, @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView parameterList, @NonNull TextView selectedParameterText,
            @NonNull TextView spaceText) {
        this.rootView = rootView;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.bottomLayout = bottomLayout;
        this.priceText = priceText;
        this.stockText = stockText;
        this.contentLayer = contentLayer;
        this.countAddButton = countAddButton;
        this.countLessButton = countLessButton;
        this.countTitle = countTitle;
        this.goodsCountText = goodsCountText;
        this.nestedScrollView = nestedScrollView;
        this.parameterList = parameterList;
        this.selectedParameterText = selectedParameterText;
        this.spaceText = spaceText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BoxGoodsDetailsBottomContentLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and false, so the root stays unattached and its XML layout
        // params are not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoxGoodsDetailsBottomContentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root for bind.
        // Attaching, when asked, is done afterwards by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.box_goods_details_bottom_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoxGoodsDetailsBottomContentLayoutBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // A break from any check exits this block with id still naming the failed lookup. The
        // success path returns from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.bottom_goods_img_iv;
            // findChildViewById returns a generic view type, so a view with this id but another
            // class fails here with ClassCastException instead of the missing-view message.
            ShapeableImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
            if (goodsImage == null) {
                break missingId;
            }

            id = R.id.bottom_goods_name_tv;
            TextView goodsName = ViewBindings.findChildViewById(rootView, id);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.bottom_lin;
            View bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottom_price_tv;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.bottom_stock_tv;
            TextView stockText = ViewBindings.findChildViewById(rootView, id);
            if (stockText == null) {
                break missingId;
            }

            // Bound as ConstraintLayout, while the bottom dialog layout binding reads the same id
            // as LinearLayoutCompat. Each layout must keep its own view class for this id.
            id = R.id.content_layer;
            ConstraintLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
            if (contentLayer == null) {
                break missingId;
            }

            id = R.id.count_add_iv;
            ImageView countAddButton = ViewBindings.findChildViewById(rootView, id);
            if (countAddButton == null) {
                break missingId;
            }

            id = R.id.count_less_iv;
            ImageView countLessButton = ViewBindings.findChildViewById(rootView, id);
            if (countLessButton == null) {
                break missingId;
            }

            id = R.id.count_title;
            TextView countTitle = ViewBindings.findChildViewById(rootView, id);
            if (countTitle == null) {
                break missingId;
            }

            id = R.id.goods_count_tv;
            TextView goodsCountText = ViewBindings.findChildViewById(rootView, id);
            if (goodsCountText == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.sel_parameter_rv;
            RecyclerView parameterList = ViewBindings.findChildViewById(rootView, id);
            if (parameterList == null) {
                break missingId;
            }

            id = R.id.selected_parameter_tv;
            TextView selectedParameterText = ViewBindings.findChildViewById(rootView, id);
            if (selectedParameterText == null) {
                break missingId;
            }

            id = R.id.space_1;
            TextView spaceText = ViewBindings.findChildViewById(rootView, id);
            if (spaceText == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; rootView is cast, so a root of
            // another class throws ClassCastException here.
            return new BoxGoodsDetailsBottomContentLayoutBinding((LinearLayoutCompat) rootView,
                    goodsImage, goodsName, bottomLayout, priceText, stockText, contentLayer,
                    countAddButton, countLessButton, countTitle, goodsCountText, nestedScrollView,
                    parameterList, selectedParameterText, spaceText);
        }
        // Turns the int id into its full name; for example, a missing count_add_iv gives a name
        // ending in id/count_add_iv.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time so that a layout lacking a view fails at once, not later through a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
