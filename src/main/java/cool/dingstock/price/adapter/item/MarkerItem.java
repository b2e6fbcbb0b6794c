/*
 * Shows one price trend entry: a platform label tinted with the platform's color, plus the highest
 * and lowest values as plain numbers. The label is hidden but keeps its space when the entry has
 * no platform.
 */
package cool.dingstock.price.adapter.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.lib_base.entity.bean.price.PlatformBean;
import cool.dingstock.lib_base.entity.bean.price.PriceTrendBean;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;

public class MarkerItem extends RecyclerItem<PriceTrendBean> {

    @BindView(R2.id.price_item_marker_name)
    TextView nameTxt;

    @BindView(R2.id.price_item_marker_highest)
    TextView highestTxt;

    @BindView(R2.id.price_item_marker_lowest)
    TextView lowestTxt;

    public MarkerItem(PriceTrendBean data) {
        super(data);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.price_item_marker;
    }

    @Override
    public void onSetViewsData(ItemViewHolder vh, int position, int flag) {
        PlatformBean pt = getData().getPlatformBean();
        if (pt==null) {
            nameTxt.setVisibility(View.INVISIBLE);
        } else {
            String color = pt.getTintColor();
            // An empty tint falls back to white; Color.parseColor throws on a non-empty string it
            // cannot parse.
            if (TextUtils.isEmpty(color)) {
                color = "#FFFFFF";
            }
            nameTxt.setVisibility(View.VISIBLE);
            nameTxt.setTextColor(Color.parseColor(color));
            // The label text is the platform's object id, not a display name.
            nameTxt.setText(pt.getObjectId());
        }
        // String.valueOf prints the raw number with no prefix or formatting.
        highestTxt.setText(String.valueOf(getData().getHighest()));
        lowestTxt.setText(String.valueOf(getData().getLowest()));
    }

    @Override
    public void onSetViews(ItemViewHolder vh, int position, int flag) {

    }


}
