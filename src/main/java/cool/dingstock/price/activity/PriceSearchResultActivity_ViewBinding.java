/*
 * Binds the result list, search box and back icon of PriceSearchResultActivity from a root view,
 * and releases them. Each lookup goes through findRequiredViewAsType, which fails if a view is
 * absent or has the wrong type; unbind nulls the fields and may run only once.
 */
package cool.dingstock.price.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.price.R;

public class PriceSearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value means the bindings are already cleared.
     */
    private PriceSearchResultActivity target;

    public PriceSearchResultActivity_ViewBinding(PriceSearchResultActivity target, View source) {
        this.target = target;

        target.resultRv = Utils.findRequiredViewAsType(source, R.id.price_activity_search_result_rv, "field 'resultRv'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.price_view_search_edit, "field 'editText'", EditText.class);
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.price_view_search_edit_back_icon, "field 'backIcon'", IconTextView.class);
    }

    @Override
    public void unbind() {
        PriceSearchResultActivity target = this.target;
        // A repeated unbind hits this null check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.resultRv = null;
        target.editText = null;
        target.backIcon = null;
    }
}
