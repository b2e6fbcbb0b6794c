package cool.dingstock.home.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;

/**
 * Selectable brand label. Selection starts from the bean but is then toggled only on the view.
 */
public class HomePopBrandItem extends RecyclerItem<HomeBrandBean> {

    @BindView(R2.id.home_item_pop_brand_txt)
    TextView brandTxt;

    public HomePopBrandItem(HomeBrandBean data) {
        super(data);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.home_item_pop_brand;
    }

    @Override
    public void unbindView(ItemViewHolder holder, int position, int extra) {

    }


    @Override
    public void bindView(ItemViewHolder holder, int position, int extra) {
        brandTxt.setText(getData().getName());
        // The starting state comes from the bean each time the item is bound, so earlier taps are
        // not carried across binds.
        brandTxt.setSelected(getData().isSelected());
        brandTxt.setTextColor(brandTxt.isSelected() ? getColor(R.color.common_dc_theme_color) : getColor(R.color.common_txt_color1));
        holder.getView().setOnClickListener(v -> {
            // Flips only the view's selected state and colour. The bean's flag is not written.
            brandTxt.setSelected(!brandTxt.isSelected());
            brandTxt.setTextColor(brandTxt.isSelected() ? getColor(R.color.common_dc_theme_color) : getColor(R.color.common_txt_color1));
        });
    }

    /**
     * Reads the view, not the bean. It returns false while brandTxt is not bound.
     */
    public boolean isUnselected(){
        if (brandTxt!=null){
            return !brandTxt.isSelected();
        }return false;
    }
}
