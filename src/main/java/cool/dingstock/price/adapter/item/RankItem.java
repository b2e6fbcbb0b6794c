/*
 * Renders one ranked product row. bindView loads the product image and the logo through
 * ImageLoader and sets the name. It then fills the percentage, price and platform text from the
 * product's price overview. parseTintColor reads that same overview again, so the percentage and
 * the price always share one text colour. That colour falls back to black when the overview or its
 * tint string is missing. updateView does nothing, so every change to the row goes through
 * bindView.
 */
package cool.dingstock.price.adapter.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.lib_base.entity.bean.price.PriceOverviewBean;
import cool.dingstock.lib_base.entity.bean.price.PriceProductBean;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;

public class RankItem extends RecyclerItem<PriceProductBean> {

    @BindView(R2.id.price_item_rank_percentage_txt)
    TextView percentageTxt;    //涨幅百分比
    @BindView(R2.id.price_item_rank_price_txt)
    TextView priceTxt;          //当前价钱
    @BindView(R2.id.price_item_rank_platform_txt)
    TextView paltFromTxt;       //平台描述

    @BindView(R2.id.price_item_rank_product_iv)
    SimpleImageView productIv;

    @BindView(R2.id.price_item_rank_logo_iv)
    SimpleImageView logoIv;

    @BindView(R2.id.price_item_rank_product_name)
    TextView productName;

    public RankItem(PriceProductBean data) {
        super(data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.price_item_rank;
    }

    @Override
    public int getViewType() {
        // Fixed view type for this row kind; RecommendComponent returns 104, while the remind,
        // search category and search product items return 0.
        return 106;
    }

    @Override
    public void bindView(ItemViewHolder holder, final int itemPosition, final int action) {
        ImageLoader
                .load(getData().getImageUrl())
                .centerCrop()
                .radial(4.0F)
                .defaultPlaceholder()
                .into(productIv);

        ImageLoader
                .load(getData().getLogoUrl())
                .radial(2.0F)
                .defaultPlaceholder()
                .into(logoIv);

        productName.setText(getData().getName());



        // A null overview blanks all three overview texts, so a recycled row never keeps the
        // values of a previously bound product.
        PriceOverviewBean priceOverview = getData().getPriceOverview();
        percentageTxt.setTextColor(parseTintColor());
        percentageTxt.setText(priceOverview == null ?
                "" : priceOverview.getPercentage());

        priceTxt.setTextColor(parseTintColor());
        priceTxt.setText(priceOverview == null ?
                "" : priceOverview.getPrice());

        paltFromTxt.setText(priceOverview == null ?
                "" : priceOverview.getPlatformInfo());
    }

    /**
     * Returns black when there is no overview or the tint string is null or empty. Otherwise the
     * string goes to Color.parseColor, which accepts forms such as "#RRGGBB" and throws
     * IllegalArgumentException for text it cannot parse.
     */
    private int parseTintColor() {
        PriceOverviewBean priceOverview = getData().getPriceOverview();
        if (priceOverview == null)
            return Color.BLACK;

        String colorStr = priceOverview.getTintColor();
        if (TextUtils.isEmpty(colorStr)) {
            return Color.BLACK;
        }

        return Color.parseColor(colorStr);
    }

    @Override
    public void updateView(ItemViewHolder holder, final int itemPosition, final int action) {

    }
}
