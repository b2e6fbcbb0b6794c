/*
 * Connects the four view fields of PriceSearchIndexActivity to views found in a root view, and
 * releases them. The constructor looks up each view by id with findRequiredViewAsType, which fails
 * if a view is missing or has the wrong type. unbind clears the fields and may be called only
 * once.
 */
package cool.dingstock.price.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.price.R;

public class PriceSearchIndexActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private PriceSearchIndexActivity target;

    public PriceSearchIndexActivity_ViewBinding(PriceSearchIndexActivity target, View source) {
        this.target = target;

        target.searchRv = Utils.findRequiredViewAsType(source, R.id.price_activity_search_rv, "field 'searchRv'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.price_view_search_edit, "field 'editText'", EditText.class);
        target.leftRv = Utils.findRequiredViewAsType(source, R.id.price_activity_left_rv, "field 'leftRv'", RecyclerView.class);
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.price_view_search_edit_back_icon, "field 'backIcon'", IconTextView.class);
    }

    @Override
    public void unbind() {
        PriceSearchIndexActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        target.searchRv = null;
        target.editText = null;
        target.leftRv = null;
        target.backIcon = null;
    }
}
