/*
 * Shows the lab entry card, an image with a title and a subtitle, and makes the whole row open the
 * lab page. The protected constructor passes null as the data. bindView reads getData() on its
 * first line, so data must be present before the first bind.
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
import cool.dingstock.lib_base.entity.bean.home.HomeLabBean;
import cool.dingstock.lib_base.analytics.Tracker;

public class HomeLabItem extends RecyclerItem<HomeLabBean> {

    @BindView(R2.id.home_item_lab_iv)
    SimpleImageView iv;
    @BindView(R2.id.home_item_lab_txt)
    TextView txt;
    @BindView(R2.id.home_item_lab_subtitle_txt)
    TextView subtitleTxt;

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.home_item_lab;
    }

    @Override
    public void unbindView(ItemViewHolder holder, int position, int extra) {

    }

    protected HomeLabItem(){
        super(null);
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, int extra) {
        ImageLoader.load(getData().getImageUrl())
                .cornerWithColor(8,getColor(R.color.common_activity_bg)).fitCenter().into(iv);
        txt.setText(getData().getTitle());
        subtitleTxt.setText(getData().getSubtitle());
        // The listener sits on the holder's root view, so a tap anywhere on the card routes to the
        // lab page. It then records a tracking event.
        getHolder().getView().setOnClickListener(v->{
            route("https://app.example/lab").go();
            Tracker.track();
        });
    }
}
