/*
 * A playground card whose bindView only loads the bean's image, with skipCache and corner(4). The
 * title, subtitle and button fields are bound but never written by bindView. unbindView sets all
 * three to GONE, so after a recycle they stay hidden unless other code shows them.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomePlayground;

public class HomePlaygroundBaseItem extends RecyclerItem<HomePlayground> {

    @BindView(R2.id.home_item_playground_iv)
    SimpleImageView iv;
    @BindView(R2.id.home_item_playground_title)
    TextView titleTxt;
    @BindView(R2.id.home_item_playground_subtitle)
    TextView subTitleTxt;
    @BindView(R2.id.home_item_playground_btn)
    TextView playgroundBtn;

    @Override
    public int getViewType() {
        // Type 4 selects the single playground layout.
        return 4;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.home_item_playground;
    }

    @Override
    public void unbindView(ItemViewHolder holder, int position, int extra) {
        titleTxt.setVisibility(View.GONE);
        subTitleTxt.setVisibility(View.GONE);
        playgroundBtn.setVisibility(View.GONE);
    }

    /**
     * Passes null as the data. bindView reads getData().getImageUrl(), so data must be present
     * before the first bind.
     */
    protected HomePlaygroundBaseItem(){
        super(null);
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, int extra) {
        ImageLoader.load(getData().getImageUrl()).skipCache().corner(4).into(iv);
    }


}
