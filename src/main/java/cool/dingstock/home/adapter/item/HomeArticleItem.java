/*
 * An article row (type 5) that shows an image, title, subtitle and tag from its bean. A tap opens
 * the article link when there is one and always reports the title and link to Tracker. All the
 * work happens in onBind, and onUnbind leaves the views as they are.
 */
package cool.dingstock.home.adapter.item;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.entity.bean.home.HomeArticleBean;

public class HomeArticleItem extends RecyclerItem<HomeArticleBean> {

    @BindView(R2.id.home_item_article_iv)
    SimpleImageView iv;

    @BindView(R2.id.home_item_article_title)
    TextView titleTxt;

    @BindView(R2.id.home_item_article_subtitle)
    TextView subtitleTxt;

    @BindView(R2.id.home_item_article_label)
    TextView tagTxt;

    @Override
    public int getLayoutId(int orientation) {
        return R.layout.home_item_article;
    }

    @Override
    public void onBind(ItemViewHolder holder, int pos, int orientation) {

        // The image is loaded with an 8.0 radius, white as the radius colour, and fitCenter
        // scaling.
        ImageLoader.load(getData().getImageUrl()).radiusWithColor(8.0F, getColor(R.color.common_white)).fitCenter().into(iv);
        titleTxt.setText(getData().getTitle());
        subtitleTxt.setText(getData().getSubtitle());
        // The listener calls getData when the tap happens, so it uses whatever bean the item holds
        // at that moment, not the bean it had at bind time.
        getHolder().getItemView().setOnClickListener(v -> {
            String url = getData().getLink();
            // A null or empty link skips navigation, but the tap is still tracked, with that empty
            // link passed on.
            if (!TextUtils.isEmpty(url)) {
                navigate(url).start();
            }
            Tracker.onArticleClick(getData().getTitle(), getData().getLink());
        });
        tagTxt.setText(getData().getTag());

    }

    @Override
    public int getItemType() {
        return 5;
    }

    @Override
    public void onUnbind(ItemViewHolder holder, int pos, int orientation) {

    }

    /**
     * Protected, and it passes a null payload to the base item, so the bean must be supplied some
     * other way before onBind runs.
     */
    protected HomeArticleItem() {
        super(null);
    }
}
