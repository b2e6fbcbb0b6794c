/*
 * Renders one size row of a price table: a bold size label, then one cell per platform. Each cell
 * shows that platform's price or a placeholder, and a tap opens the platform's price link. Every
 * bind clears detailLayer and rebuilds the row from scratch. All cells get an equal share of the
 * screen width.
 */
package cool.dingstock.price.adapter.item;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.lib_base.entity.bean.price.PlatformBean;
import cool.dingstock.lib_base.entity.bean.price.PriceDetailItemBean;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.ScreenUtils;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;

import java.util.List;

public class DetailPriceItem extends RecyclerItem<PriceDetailItemBean> {

    @BindView(R2.id.price_item_detail_layer)
    LinearLayout detailLayer;

    public DetailPriceItem(PriceDetailItemBean size) {
        super(size);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.price_item_detail;
    }


    @Override
    public void onSetViewsData(ItemViewHolder vh, int position, int flag) {
        // Old views are removed first, because a recycled row would otherwise keep the previous
        // size's cells.
        detailLayer.removeAllViews();
        // INVISIBLE rather than GONE keeps the row's layout space when there is nothing to show.
        if (ListUtils.isEmpty(getData().getPriceList()) || getData().getPlatformSize()==0) {
            detailLayer.setVisibility(View.INVISIBLE);
            return;
        }
        // One extra column holds the size label: 3 platforms on a 1080px screen give 1080/4 =
        // 270px per cell.
        int size = getData().getPlatformSize() + 1;
        int width = ScreenUtils.getScreenWidth()/size;
        int height = ScreenUtils.dp2px(48F);
        //第一个文本框
        String sizeStr = getData().getSize();
        TextView textView = new TextView(getContext());
        textView.setText(sizeStr);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextSize(15F);
        textView.setTextColor(getColor(R.color.common_txt_color1));
        detailLayer.addView(textView, width, height);
        addPriceViews(getData().getPriceList(), width, height);
    }

    private void addPriceViews(List<Integer> commodities, int width, int height) {
        detailLayer.setVisibility(View.VISIBLE);
        // The loop runs over the platform count, not the price count, and reads platforms by the
        // same index, so the platforms list must hold at least getPlatformSize() entries.
        for (int i=0; i<getData().getPlatformSize(); i++) {
            TextView textView = new TextView(getContext());
            String priceStr = "\u2014";
            // Prices match platforms by position. With prices [120, 0] and 3 platforms, cell 0
            // shows prefix+120, while cell 1 (non-positive) and cell 2 (no price) keep the
            // placeholder.
            if (i<=commodities.size()-1) {
                int result = commodities.get(i);
                if (result>0) {
                    String prefix = getData().getPlatforms().get(i).getPrefix();
                    if (TextUtils.isEmpty(prefix)) {
                        prefix = "";
                    }
                    priceStr = prefix + result;
                }
            }
            PlatformBean finalPt = getData().getPlatforms().get(i);
            textView.setTextSize(13F);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getColor(R.color.common_txt_color1));
            textView.setText(priceStr);
            // Each cell keeps its own platform reference; a null platform or an empty link makes
            // the tap do nothing.
            textView.setOnClickListener(v -> {
                if (finalPt == null || TextUtils.isEmpty(finalPt.getPriceLink())) {
                    return;
                }
                router(finalPt.getPriceLink()).start();
                Tracker.trackPlatformClick(finalPt.getObjectId());
            });
            detailLayer.addView(textView, width, height);
        }
    }

    @Override
    public void onSetViews(ItemViewHolder vh, int position, int flag) {

    }
}
