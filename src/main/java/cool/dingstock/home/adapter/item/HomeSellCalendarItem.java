/*
 * Shows one group tile with a background image, a title and a description, in a compact or a
 * centered layout. The centered flag, set before binding, picks both the content gravity and the
 * tile height.
 */
package cool.dingstock.home.adapter.item;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeStreetWearGroup;
import cool.dingstock.lib_base.util.ScreenUtils;

public class HomeSellCalendarItem extends RecyclerItem<HomeStreetWearGroup> {
    @BindView(R2.id.home_item_sell_calendar_title_txt)
    TextView titleTxt;
    @BindView(R2.id.home_item_sell_calendar_subtitle_txt)
    TextView subTitleTxt;
    @BindView(R2.id.home_item_sell_calendar_bg_iv)
    SimpleImageView bgIv;
    @BindView(R2.id.home_item_sell_calendar_root)
    RelativeLayout rootLayer;

    /**
     * Read only in bindView, so setCentered must be called before the tile is bound, or before it
     * is rebound, to take effect.
     */
    private boolean centered;

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    public HomeSellCalendarItem(HomeStreetWearGroup group) {
        super(group);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_item_sell_calendar;
    }

    @Override
    public void bindView(ItemViewHolder itemViewHolder, final int position, int type) {
        // Centered tiles are 92dp tall with centered content; others are 80dp with content at the
        // bottom.
        rootLayer.setGravity(centered ? Gravity.CENTER : Gravity.BOTTOM);
        // The cast assumes the root view is the direct item view of a RecyclerView, whose layout
        // params are RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootLayer.getLayoutParams();
        params.height = ScreenUtils.dp2px(centered ? 92.0F : 80.0F);
        rootLayer.setLayoutParams(params);
        String url = getData().getSnapshotImageUrl();
        // Without an image URL a plain gray drawable is set directly; with one, the same drawable
        // is shown as a placeholder while the image loads.
        if (TextUtils.isEmpty(url)) {
            bgIv.setImageResource(R.drawable.home_solid_radius4_gray);
        } else {
            ImageLoader.load(url)
                    .placeholder(R.drawable.home_solid_radius4_gray)
                    .radius(4.0f).into(bgIv);
        }
        titleTxt.setText(getData().getName());
        subTitleTxt.setText(getData().getDesc());
    }

    @Override
    public void onRecycle(ItemViewHolder itemViewHolder, int position, int viewType) {

    }
}
