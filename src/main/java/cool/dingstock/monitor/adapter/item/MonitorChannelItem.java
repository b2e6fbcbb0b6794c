/*
 * Channel cell in the monitor channel list that shows a ChannelBean's name, a rounded icon and,
 * for restricted channels, a lock. Selection comes from the bean itself, but setSuppressSelection
 * lets a caller draw the cell as unselected whatever the bean says. Lock visibility is checked
 * against the current user on each bind. The three views are bound by
 * MonitorChannelItem_ViewBinding.
 */
package cool.dingstock.monitor.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import cool.dalrora.appbase.entity.bean.config.ChannelBean;
import cool.dingstock.monitor.R;
import cool.dingstock.monitor.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：频道
 */
public class MonitorChannelItem extends RecyclerItem<ChannelBean> {
    /**
     * When true, onSetViewsData ignores the bean's selected flag; a change shows only on the next
     * bind.
     */
    private boolean suppressSelection;
    public MonitorChannelItem(ChannelBean bean) {
        super(bean);
    }

    private List<ChannelBean> channels = new ArrayList<>();

    /**
     * Returns the same object as getData().
     */
    public ChannelBean getChannel() {
        return getData();
    }

    public void setSuppressSelection(boolean suppressSelection) {
        this.suppressSelection = suppressSelection;
    }

    @BindView(R2.id.monitor_item_channel_txt)
    TextView channelTxt;

    @BindView(R2.id.monitor_item_channel_iv)
    SimpleImageView channelIv;

    @BindView(R2.id.monitor_item_channel_lock_icon)
    IconTextView lockIcon;

    @Override
    public void onSetViewsListener(ItemViewHolder holder, int position, int filePosition) {
    }


    @Override
    public void onSetViewsData(ItemViewHolder holder, int position, int filePosition) {

        channelTxt.setText(getData().getName());
        // Example: a selected bean with suppression off gives the selected state and white text.
        // With suppression on it gives the unselected state and black text, while the bean itself
        // stays selected.
        channelTxt.setSelected(!suppressSelection && getData().isSelected());
        channelTxt.setTextColor(getColor(!suppressSelection &&getData().isSelected()?R.color.common_white:R.color.black));
        // Corners are rounded with radius 10, and the placeholder shows until the icon loads.
        ImageLoader.load(getData().getIconUrl()).roundedCorner().defaultPlaceholder().cornerRadius(10.0F).into(channelIv);
        DCUser dcUser = UserManager.getInstance().getCurrentUser();
        // restricted channels show a lock for logged-in non-VIP users
        if(dcUser!=null && !dcUser.isVip() && getData().isRestricted()){
            lockIcon.setText(R.string.icon_lock);
            lockIcon.setVisibility(View.VISIBLE);
        }else {
            // Rows are reused, so the text is cleared and the icon hidden here. Otherwise a
            // recycled row could keep the lock from an earlier channel. Logged-out users, where
            // dcUser is null, never see the lock.
            lockIcon.setText("");
            lockIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemType() {
        // Returns 10, unlike the 0 used by MonitorAreaItem, so the two cell kinds get separate
        // view types.
        return 10;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.monitor_item_channel;
    }
}
