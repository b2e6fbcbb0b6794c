/*
 * Shows one advertisement image whose width is the screen width minus 24dp. Its height keeps the
 * image's aspect ratio when the size is known. A tap opens the ad's link and logs the click.
 */
package cool.dingstock.price.adapter.item;

import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.lib_base.entity.bean.price.AdsData;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.util.ScreenUtils;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;

public class AdsComponent extends RecyclerItem<AdsData> {

    @BindView(R2.id.price_component_ads_iv)
    SimpleImageView iv;

    public AdsComponent(AdsData data) {
        super(data);
    }

    @Override
    public int getViewType() {
        return 102;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.price_component_ads;
    }

    @Override
    public void onSetViewsData(ItemViewHolder vh, int position, int flag) {

        float width = getData().getWidth();
        float height = getData().getHeight();
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        // Missing or non-positive dimensions fall back to a fixed 54dp strip, which also keeps the
        // ratio below from dividing by zero.
        if (width<=0 || height <= 0) {
            lp.width = ScreenUtils.getScreenWidth()-ScreenUtils.dp2px(24F);
            lp.height = ScreenUtils.dp2px(54F);
        } else {
            lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24F);
            // Height follows the image ratio: a 690x120 image in a 1008px-wide slot gets
            // 120/690*1008 = 175.3, truncated to 175px.
            lp.height = (int) (height / width * (float) lp.width);
        }
        iv.setLayoutParams(lp);
        // Resizing to the computed slot makes the loaded bitmap match the bounds just set on the
        // view.
        ImageLoader.load(getData().getImageUrl()).roundCorner(4F).centerCrop().resize(lp.width, lp.height).into(iv);
        iv.setOnClickListener(v -> {
            String url = getData().getLink();
            // An empty link leaves the ad inert and also skips tracking.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            router(url).start();
            Tracker.trackAdClick("priceHome", getData().getImageUrl(), getData().getLink());
        });
    }

    @Override
    public void onSetViews(ItemViewHolder vh, int position, int flag) {

    }


}
