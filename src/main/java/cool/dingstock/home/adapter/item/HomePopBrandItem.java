package cool.dingstock.home.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;

/**
 * Selectable brand label. Selection starts from the bean and is then tracked on the item across binds.
 */
public class HomePopBrandItem extends RecyclerItem<HomeBrandBean> {

    @BindView(R2.id.home_item_pop_brand_txt)
    TextView brandTxt;

    private Boolean userSelected;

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
        // The starting state comes from the bean until the user taps; later taps are carried
        // across binds.
        brandTxt.setSelected(userSelected != null ? userSelected : getData().isSelected());
        brandTxt.setTextColor(brandTxt.isSelected() ? getColor(R.color.common_dc_theme_color) : getColor(R.color.common_txt_color1));
        holder.getView().setOnClickListener(v -> {
            // Flips the view's selected state and colour and records it on the item. The bean's flag is not written.
            brandTxt.setSelected(!brandTxt.isSelected());
            userSelected = brandTxt.isSelected();
            brandTxt.setTextColor(brandTxt.isSelected() ? getColor(R.color.common_dc_theme_color) : getColor(R.color.common_txt_color1));
        });
    }

    /**
     * Reads the item's tracked state, falling back to the bean. It returns false while brandTxt is not bound.
     */
    public boolean isUnselected(){
        if (brandTxt!=null){
            return !(userSelected != null ? userSelected : getData().isSelected());
        }return false;
    }
}
