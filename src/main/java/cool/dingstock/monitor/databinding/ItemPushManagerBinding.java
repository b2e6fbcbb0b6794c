/*
 * Gives typed access to the six named child views of the item_push_manager layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads funnel into bind. bind looks the children up in the
 * order card_btn, iv, iv_vip, tv_desc, tv_name, tv_state and throws on the first one that is
 * absent. An instance holds nothing but the views it was built with.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.monitor.R;

public final class ItemPushManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final CardView cardBtn;

    @NonNull
    public final ShapeableImageView iv;

    @NonNull
    public final ShapeableImageView ivVip;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvState;

    /**
     * Takes the views as they are. Construct through bind or inflate so that each field has been
     * found under rootView and is non-null.
     */
    public ItemPushManagerBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cardBtn,
            @NonNull ShapeableImageView iv, @NonNull ShapeableImageView ivVip, @NonNull TextView tvDesc,
            @NonNull TextView tvName, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.cardBtn = cardBtn;
        this.iv = iv;
        this.ivVip = ivVip;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPushManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent. The root's layout_ attributes from the
        // XML are therefore dropped, and the caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPushManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given, it only supplies layout params here, and attaching happens on
        // the next lines. Asking to attach with a null parent throws NullPointerException at
        // parent.addView.
        View root = inflater.inflate(R.layout.item_push_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPushManagerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before every lookup, so on a break it names the view that was missing.
        // For example, a layout lacking iv_vip yields a message for iv_vip even though card_btn
        // and iv were found.
        missingId: {
            id = R.id.card_btn;
            CardView cardBtn = ViewBindings.findChildViewById(rootView, id);
            if (cardBtn == null) {
                break missingId;
            }

            id = R.id.iv;
            ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ShapeableImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            return new ItemPushManagerBinding((LinearLayoutCompat) rootView, cardBtn, iv, ivVip, tvDesc, tvName,
                    tvState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
