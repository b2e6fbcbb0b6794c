/*
 * A carousel row (type 1001) that hands its list of banners to a Banner widget. A banner tap opens
 * that banner's url and reports the position, the banner's image url and the url to Tracker.
 * Unbinding stops auto play and removes the click listener.
 */
package cool.dingstock.home.adapter.item;

import butterknife.BindView;

import cool.dingstock.appbase.widget.banner.Banner;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.entity.bean.home.HomeBanner;

import java.util.List;

public class HomeBannerItem extends RecyclerItem<List<HomeBanner>> {

    @BindView(R2.id.home_item_banner)
    Banner banner;

    public HomeBannerItem(List<HomeBanner> data) {
        super(data);
    }

    @Override
    public int getItemType() {
        return 1001;
    }

    @Override
    public int getLayoutId(int orientation) {
        return R.layout.home_item_banner;
    }

    @Override
    public void onUnbind(ItemViewHolder holder, int pos, int orientation) {
        // Stopping auto play and dropping the listener here ends the carousel's work for a row
        // that is leaving the screen.
        banner.stopAutoPlay();
        banner.setBannerItemClickListener(null);
    }

    @Override
    public void onBind(ItemViewHolder holder, int pos, int orientation) {
        // The banner is looked up again in the holder's item view, and from here on this local
        // name hides the bound field.
        Banner banner = holder.itemView.findViewById(R.id.home_item_banner);

        banner.setBannerItemClickListener((url, position) -> {
            navigate(url).start();
            // The reported position is used directly as an index into the payload list, so it must
            // lie within that list's size.
            Tracker.onBannerClick(position, getData().get(position).getImageUrl(), url);
        });

        banner.setData(getData());

    }
}
