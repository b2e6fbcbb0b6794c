/*
 * Renders one category name in a search category list and tracks whether it is selected. The
 * selected flag is painted in two places. bindView applies it when the row is bound. setSelected
 * applies it at once when the item already has a holder with a view. A selected row gets a white
 * background, and any other row gets none.
 */
package cool.dingstock.price.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dalrora.appbase.entity.bean.price.SearchBrandBean;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;

public class SearchCategoryItem extends RecyclerItem<SearchBrandBean> {

    @BindView(R2.id.price_item_search_category_txt)
    TextView categoryTxt;

    /**
     * Kept on the item, so the selection survives rebinds; it starts false.
     */
    private boolean selected;

    public SearchCategoryItem(SearchBrandBean data) {
        super(data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.price_item_search_category;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bindView(ItemViewHolder holder, final int itemPosition, final int action) {
        categoryTxt.setText(getData().getName());

        if (isSelected()) {
            getHolder().getItemView().setBackgroundResource(R.color.common_white);
        } else {
            getHolder().getItemView().setBackground(null);
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;

        // With no holder or no item view yet, only the flag is stored, and the next bindView
        // paints it.
        if (getHolder() == null) {
            return;
        }

        if (getHolder().getItemView() == null) {
            return;
        }

        if (isSelected()) {
            getHolder().getItemView().setBackgroundResource(R.color.common_white);
        } else {
            getHolder().getItemView().setBackground(null);
        }
    }

    @Override
    public void updateView(ItemViewHolder holder, final int itemPosition, final int action) {

    }
}
