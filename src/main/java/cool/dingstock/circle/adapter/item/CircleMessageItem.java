/*
 * Shows one CircleMessageInfo as a list row: its title, its subtitle, a relative time built from
 * its timestamp, and a dot that is visible only while the message is unread. Every view is
 * refilled on each bindViews call, so recycled rows hold no state from earlier messages.
 */
package cool.dingstock.circle.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.lib_base.entity.table.CircleMessageInfo;
import cool.dingstock.lib_base.util.TimeUtils;

public class CircleMessageItem extends RecyclerItem<CircleMessageInfo> {

    /**
     * The dot is hidden with INVISIBLE rather than GONE, so it keeps its space and the row's
     * layout does not shift once a message is read.
     */
    @BindView(R2.id.home_item_fashion_row_child_b)
    View reaDot;
    @BindView(R2.id.home_item_featured)
    TextView subTitleTxt;
    @BindView(R2.id.home_item_gird)
    TextView timeTxt;
    @BindView(R2.id.home_item_gotem)
    TextView titleTxt;

    public CircleMessageItem(CircleMessageInfo circleMessageInfo) {
        super(circleMessageInfo);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.circle_item_message;
    }

    @Override
    public void initViews(ItemViewHolder itemViewHolder, int position, int viewType) {

    }

    @Override
    public void bindViews(ItemViewHolder itemViewHolder, int position, int viewType) {
        titleTxt.setText(getData().getTitle());
        subTitleTxt.setText(getData().getSubTitle());
        // The relative time is computed at bind time and is not refreshed until the row is bound
        // again.
        timeTxt.setText(TimeUtils.formatRelativeTime(getData().getTimestamp()));

        //如果已读，就隐藏红点
        reaDot.setVisibility(getData().getRead() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
