/*
 * Renders one row of the settings list from a SettingItemBean. bindData picks switch mode or
 * value-text mode from the action type, fills in the name, description and icon, and chooses a
 * card background from the topItem and bottomItem flags, which must be set before binding. User
 * toggles reach the SwitchListener through checkedListener, while updateSwitch changes the switch
 * state without reporting it back.
 */
package cool.dingstock.uicommon.setting.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import cool.dingstock.appbase.entity.bean.setting.SettingItemBean;
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem;
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder;
import cool.dingstock.uicommon.R;
import cool.dingstock.uicommon.databinding.SettingItemIndexBinding;

public class SettingIndexItem extends BaseItem<SettingItemBean, SettingItemIndexBinding> {

    /**
     * topItem and bottomItem are read only in bindData, so changing them takes effect on the next
     * bind.
     */
    public boolean topItem;
    public boolean bottomItem;

    public SwitchListener switchListener;

    public SettingIndexItem(SettingItemBean data) {
        super(data);
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.setting_item_index;
    }

    /**
     * Forwards user toggles with this item as the source, so one listener can tell rows apart;
     * nothing is sent while switchListener is null.
     */
    public CompoundButton.OnCheckedChangeListener checkedListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (switchListener != null) {
                        switchListener.onSwitchChanged(SettingIndexItem.this, isChecked);
                    }
                }
            };

    /**
     * The listener is detached around setChecked so that a state change made in code, such as
     * during a rebind, does not fire onSwitchChanged, then reattached so later taps report again.
     * Does nothing while the switch is not visible.
     */
    public void updateSwitch(boolean open) {
        if (binding.switchButton.getVisibility() == View.VISIBLE) {
            binding.switchButton.setOnCheckedChangeListener(null);
            binding.switchButton.setChecked(open);
            binding.switchButton.setOnCheckedChangeListener(checkedListener);
        }
    }

    @Override
    public void bindData(BaseViewHolder holder, int pos, int totalCount) {
        // Only the exact action type "switch" shows the toggle; every other value shows the arrow
        // and value text. A null action type throws a NullPointerException here.
        if (getData().getActionType().equals("switch")) {
            binding.moreIcon.setVisibility(View.GONE);
            binding.valueText.setVisibility(View.GONE);
            binding.valueText.setText("");
            // The switch is made visible before updateSwitch, which skips hidden switches;
            // reversing these lines would skip setting the state whenever the switch had been
            // hidden by an earlier bind.
            binding.switchButton.setVisibility(View.VISIBLE);
            updateSwitch(getData().getSwitchOpen());
        } else {
            binding.moreIcon.setVisibility(View.VISIBLE);
            binding.valueText.setVisibility(View.VISIBLE);
            binding.switchButton.setVisibility(View.GONE);
            binding.valueText.setText(getData().getValue());
        }

        binding.nameText.setText(getData().getName());
        // A null or empty description hides the line instead of leaving blank space.
        if (TextUtils.isEmpty(getData().getDesc())) {
            binding.descText.setVisibility(View.GONE);
        } else {
            binding.descText.setVisibility(View.VISIBLE);
            binding.descText.setText(getData().getDesc());
        }
        binding.icon.setImageResource(resolveDrawableId(getData().getResId()));

        // Four cases: both flags give setting_card_all_bg, top only gives the top background,
        // bottom only the bottom one, and neither gives setting_card_not_bg; e.g. a three-row
        // group binds top, not, bottom.
        if (topItem) {
            if (bottomItem) {
                binding.contentLayout.setBackgroundResource(R.drawable.setting_card_all_bg);
            } else {
                binding.contentLayout.setBackgroundResource(R.drawable.setting_card_top_bg);
            }
        } else {
            if (bottomItem) {
                binding.contentLayout.setBackgroundResource(R.drawable.setting_card_bottom_bg);
            } else {
                binding.contentLayout.setBackgroundResource(R.drawable.setting_card_not_bg);
            }
        }
    }

    @Override
    public void onPostBind(BaseViewHolder holder, int pos, int totalCount) {
    }

    // Looks up a drawable id by its resource name; 0 when it cannot be found.
    public final int resolveDrawableId(String category) {
        // Reflects on R.drawable for a static field named category and reads its int through
        // get(null), toString and parseInt. Only the two reflection exceptions are caught; any
        // other failure propagates to the caller.
        try {
            return Integer.parseInt(R.drawable.class.getField(category).get(null).toString());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean isTopItem() {
        return topItem;
    }

    public void setTopItem(boolean topItem) {
        this.topItem = topItem;
    }

    public boolean isBottomItem() {
        return bottomItem;
    }

    public void setBottomItem(boolean bottomItem) {
        this.bottomItem = bottomItem;
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Called after a user toggle with the row's item and its new checked state.
     */
    public interface SwitchListener {
        void onSwitchChanged(SettingIndexItem item, boolean checked);
    }
}
