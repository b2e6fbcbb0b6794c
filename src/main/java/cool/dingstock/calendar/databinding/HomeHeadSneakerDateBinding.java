/*
 * Wraps a header row whose RelativeLayout root holds a month TextView, a bold RobotoBoldTv text,
 * an ing TextView and a LinearLayout, and exposes each one as a final field. Both inflate
 * overloads end in bind. bind resolves every child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not resolve.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

public final class HomeHeadSneakerDateBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView month;

    @NonNull
    public final RobotoBoldTv txt;

    @NonNull
    public final TextView ing;

    @NonNull
    public final LinearLayout productTitleIngLayer;

    public HomeHeadSneakerDateBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TextView month, @NonNull RobotoBoldTv txt, @NonNull TextView ing,
                                      @NonNull LinearLayout productTitleIngLayer) {
        this.rootView = rootView;
        this.month = month;
        this.txt = txt;
        this.ing = ing;
        this.productTitleIngLayer = productTitleIngLayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeHeadSneakerDateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params, and the caller
        // must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeHeadSneakerDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so adding the view is left to the next step; a true
        // attachToParent with a null parent fails on addView with a NullPointerException.
        View root = inflater.inflate(R.layout.home_head_sneaker_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeHeadSneakerDateBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId:
        {
            // Order matters for the report: if both month and the bold text are absent, only the
            // month id is named.
            id = R.id.home_head_sneaker_date_month;
            TextView month = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.home_head_sneaker_date_txt;
            RobotoBoldTv txt = (RobotoBoldTv) ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            id = R.id.ing_tv;
            TextView ing = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ing == null) {
                break missingId;
            }

            id = R.id.product_title_ing_layer;
            LinearLayout productTitleIngLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (productTitleIngLayer == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with a ClassCastException
            // instead of the missing-view message.
            return new HomeHeadSneakerDateBinding((RelativeLayout) rootView, month, txt, ing,
                    productTitleIngLayer);
        }
        // Only a break reaches here, and id still holds the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
