/*
 * Sets the footer's item view height to its Integer data on every bind, so the footer takes up
 * that many pixels of vertical space in the list.
 */
package cool.dingstock.calendar.adapter.footer;

import android.view.ViewGroup;

import cool.dingstock.appbase.widget.recyclerview.item.BaseFoot;
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder;
import cool.dingstock.calendar.databinding.HomeFooterSpaceBinding;

public class ProductDetailFooter extends BaseFoot<Integer, HomeFooterSpaceBinding> {

    public ProductDetailFooter(Integer integer) {
        super(integer);
    }

    @Override
    public void prepareViews(BaseViewHolder holder, int position, int range) {

    }

    @Override
    public void bindViews(BaseViewHolder holder, int position, int range) {
        ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
        // The Integer is unboxed here, so null data throws a NullPointerException.
        layoutParams.height = getData();
        // Setting the params back on the view makes it lay out again, which changing the object
        // alone does not do.
        holder.getItemView().setLayoutParams(layoutParams);
    }
}
