/*
 * Menu row that shows a MineIndexBean's name and its icon with rounded corners. It reports view
 * type 0 and adds no click handling of its own.
 */
package cool.dingstock.mine.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.lib_base.entity.bean.mine.MineIndexBean;
import cool.dingstock.mine.R;
import cool.dingstock.mine.R2;

public class MineItem extends RecyclerItem<MineIndexBean> {

    @BindView(R2.id.mine_item_index_name_txt)
    TextView nameTxt;

    @BindView(R2.id.mine_item_index_iv)
    SimpleImageView iv;

    public MineItem(MineIndexBean dataBean) {
        super(dataBean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_index;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void onSetViewsData(ItemViewHolder itemViewHolder, int sectionPosition, int position) {
        nameTxt.setText(getData().getName());
        // The icon comes from a drawable resource id, not a URL, yet it goes through the same
        // ImageLoader chain used for remote images.
        ImageLoader.load(getData().getIconIntRes()).roundCorner(4f).into(iv);
    }

    @Override
    public void onSetViewsListener(ItemViewHolder itemViewHolder, int sectionPosition, int position) {

    }
}
