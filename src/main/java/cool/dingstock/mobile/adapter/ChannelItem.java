/*
 * Selectable channel row that shows a ChannelBean's name and colours itself by a flag kept on the
 * item. Because the flag is local, setSelected can be called before any view exists. In that case
 * refreshBackground returns early, and the colours are applied on the next onSetViewsData.
 * textView is bound by ChannelItem_ViewBinding.
 */
package cool.dingstock.mobile.adapter;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dalrora.appbase.entity.bean.config.ChannelBean;
import cool.dingstock.mobile.R;

public class ChannelItem extends RecyclerItem<ChannelBean> {
    /**
     * This is the item's own state; it is never written back to the bean.
     */
    private boolean selected;

    public ChannelItem(ChannelBean bean) {
        super(bean);
    }

    @BindView(R.id.home_item_channel_txt)
    TextView textView;


    @Override
    public void onSetViewsListener(ItemViewHolder holder, int position, int filePosition) {
    }


    @Override
    public void onSetViewsData(ItemViewHolder holder, int position, int filePosition) {
        refreshBackground();
        textView.setText(getData().getName());
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        refreshBackground();
    }

    /**
     * Selected rows get the theme-colour background with white text, and unselected rows get a
     * white background with the secondary text colour. Both branches set both colours, so a reused
     * view never keeps the other state.
     */
    private void refreshBackground() {
        if (getHolder() == null) {
            return;
        }
        if (isSelected()) {
            getHolder().getItemView().setBackgroundColor(getColor(R.color.common_dc_theme_color));
            textView.setTextColor(getColor(R.color.common_white));
        } else {
            getHolder().getItemView().setBackgroundColor(getColor(R.color.common_white));
            textView.setTextColor(getColor(R.color.common_txt_color2));
        }
    }

    @Override
    public int getItemType() {
        // All rows of this kind use view type 0.
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_item_channel;
    }
}
