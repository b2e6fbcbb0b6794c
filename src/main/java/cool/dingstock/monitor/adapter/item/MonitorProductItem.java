/*
 * Binds one MonitorProductBean to a recycled list row: the fields marked @BindView hold the row's
 * views, getLayoutId names the row's layout, and onSetViewsData fills every view from the bean
 * each time the row is bound. No listeners are set, and getActionTxt hands out the action view so
 * other code can change its text after binding.
 */
package cool.dingstock.monitor.adapter.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean;
import cool.dingstock.lib_base.util.DateUtils;
import cool.dingstock.monitor.R;
import cool.dingstock.monitor.R2;

/**
 * One pushed product of a monitor channel: the channel (icon, name, time pushed), the product's
 * image and name, its detail lines, what happened to it (its tag) and whether the user blocked it.
 */
public class MonitorProductItem extends RecyclerItem<MonitorProductBean> {

    @BindView(R2.id.monitor_item_product_chanel_iv)
    SimpleImageView channelIv;
    @BindView(R2.id.monitor_item_product_channel_txt)
    TextView channelNameTxt;
    @BindView(R2.id.monitor_item_product_date_txt)
    TextView channelDateTxt;
    @BindView(R2.id.monitor_item_product_iv)
    SimpleImageView productIv;
    @BindView(R2.id.monitor_item_product_name_txt)
    TextView nameTxt;
    @BindView(R2.id.monitor_item_product_detail_layer)
    LinearLayout detailLayer;
    @BindView(R2.id.monitor_item_product_action_txt)
    TextView actionTxt;
    @BindView(R2.id.monitor_item_product_shielding_txt)
    IconTextView shieldingTxt;

    public MonitorProductItem(MonitorProductBean bean) {
        super(bean);
    }

    /**
     * Same object as getData, under the bean's own type.
     */
    public MonitorProductBean getBean() {
        return getData();
    }

    /** The action text of the bound row; null before the row is bound. */
    public TextView getActionTxt() {
        return actionTxt;
    }

    @Override
    public void onSetViewsListener(ItemViewHolder holder, int position, int viewType) {
    }

    @Override
    public void onSetViewsData(ItemViewHolder holder, int position, int viewType) {
        MonitorProductBean bean = getData();
        // The channel's icon and name are set only when the bean has a channel.
        if (bean.getChannel() != null) {
            ImageLoader.load(bean.getChannel().getIconUrl()).circle().into(channelIv);
            channelNameTxt.setText(bean.getChannel().getName());
        }
        // A missing publish time writes an empty text, so a reused row does not keep an earlier
        // date.
        channelDateTxt.setText(bean.getPublishedAt() == null ? "" : DateUtils.formatTime(bean.getPublishedAt()));
        ImageLoader.load(bean.getImageUrl()).centerCrop().into(productIv);
        nameTxt.setText(bean.getTitle());
        // Cleared first so a reused row does not keep the lines of an earlier bean; then one
        // TextView is added per line, three lines giving three views.
        detailLayer.removeAllViews();
        for (String line : bean.getDetail()) {
            TextView lineTxt = new TextView(getContext());
            lineTxt.setText(line);
            detailLayer.addView(lineTxt);
        }
        actionTxt.setText(bean.getTag());
        // GONE rather than INVISIBLE, so an unblocked row leaves no gap where the blocked mark
        // would be.
        shieldingTxt.setVisibility(bean.getBlocked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.monitor_item_product;
    }
}
