/*
 * Binds one lab content bean to a card: a rounded background image, a round icon, and a title with
 * a subtitle. It sets no click handler. Its unbindView does nothing, since every bind rewrites all
 * four views.
 */
package cool.dingstock.home.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeLabContentBean;

public class HomeLabContentItem extends RecyclerItem<HomeLabContentBean> {

    @BindView(R2.id.home_item_lab_content_bg_iv)
    SimpleImageView bgIv;
    @BindView(R2.id.home_item_lab_content_title_txt)
    TextView titleTxt;
    @BindView(R2.id.home_item_lab_content_subtitle_txt)
    TextView subtitleTxt;
    @BindView(R2.id.home_item_lab_content_icon)
    SimpleImageView iconIv;

    public HomeLabContentItem(HomeLabContentBean data) {
        super(data);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.home_item_lab_content;
    }

    @Override
    public void unbindView(ItemViewHolder holder, int position, int extra) {

    }

    @Override
    public void bindView(ItemViewHolder holder, int position, int extra) {
        // The gray colour shows until the background arrives. corner(8) rounds the background, and
        // both loads set skipCache and centerCrop.
        ImageLoader.load(getData().getBgImageUrl())
                .placeholder(R.color.gray).skipCache().centerCrop().corner(8).into(bgIv);
        // circle() crops the icon to a round shape, unlike the background's rounded corners.
        ImageLoader.load(getData().getIconImageUrl()).skipCache().circle().centerCrop().into(iconIv);
        titleTxt.setText(getData().getTitle());
        subtitleTxt.setText(getData().getSubtitle());
    }


}
