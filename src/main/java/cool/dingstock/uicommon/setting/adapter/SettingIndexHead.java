/*
 * Header of a section of the settings list: shows the section's title above its rows.
 */
package cool.dingstock.uicommon.setting.adapter;

import cool.dingstock.appbase.widget.recyclerview.item.BaseHead;
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder;
import cool.dingstock.uicommon.R;
import cool.dingstock.uicommon.databinding.SettingIndexHeadBinding;

public class SettingIndexHead extends BaseHead<String, SettingIndexHeadBinding> {

    public SettingIndexHead(String data) {
        super(data);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.setting_index_head;
    }

    @Override
    public void bindData(BaseViewHolder holder, int pos, int totalCount) {
        binding.headText.setText(getData());
    }
}
