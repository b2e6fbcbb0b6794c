/*
 * Wraps one input row: an EditText, a LinearLayout, and name and tip TextViews, all under a
 * RelativeLayout root that is kept as rootView and returned by getRoot. Callers either get an
 * instance from inflate, which builds the view tree and hands it to bind, or call bind directly on
 * an existing tree. Either way, all four children must be present, or no binding is returned.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;

public final class HomeItemSmsFieldBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText edit;

    @NonNull
    public final TextView nameTxt;

    @NonNull
    public final TextView tipTxt;

    @NonNull
    public final LinearLayout layoutEdit;

    public HomeItemSmsFieldBinding(@NonNull RelativeLayout rootView, @NonNull EditText edit,
                                   @NonNull TextView nameTxt, @NonNull TextView tipTxt,
                                   @NonNull LinearLayout layoutEdit) {
        this.rootView = rootView;
        this.edit = edit;
        this.nameTxt = nameTxt;
        this.tipTxt = tipTxt;
        this.layoutEdit = layoutEdit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemSmsFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached row whose root carries no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemSmsFieldBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot stays false lets the root's layout_ attributes resolve
        // against that parent, and keeps the view from being added twice when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.home_item_sms_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemSmsFieldBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break out of this labelled block skips every remaining lookup and the constructor
        // call, and jumps straight to the error below.
        missingId:
        {
            id = R.id.home_item_sms_field_edit;
            EditText edit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.home_item_sms_field_name_txt;
            TextView nameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTxt == null) {
                break missingId;
            }

            id = R.id.home_item_sms_field_tip_txt;
            TextView tipTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipTxt == null) {
                break missingId;
            }

            id = R.id.layout_edit;
            // For example, if the layout_edit container is missing, the first three lookups pass
            // and this one breaks, so the message ends in id/layout_edit.
            LinearLayout layoutEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutEdit == null) {
                break missingId;
            }

            return new HomeItemSmsFieldBinding((RelativeLayout) rootView, edit, nameTxt, tipTxt,
                    layoutEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
