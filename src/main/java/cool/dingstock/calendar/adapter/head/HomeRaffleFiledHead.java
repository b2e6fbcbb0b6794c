/*
 * Shows its String data as the text of the header's single TextView, setting it again on each
 * bind.
 */
package cool.dingstock.calendar.adapter.head;

import cool.dingstock.appbase.widget.recyclerview.item.BaseHead;
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder;
import cool.dingstock.calendar.databinding.HomeHeadRaffleFieldBinding;

public class HomeRaffleFiledHead extends BaseHead<String, HomeHeadRaffleFieldBinding> {
    public HomeRaffleFiledHead(String s) {
        super(s);
    }

    @Override
    public void prepareViews(BaseViewHolder holder, int position, int range) {

    }

    @Override
    public void bindViews(BaseViewHolder holder, int position, int range) {
        // Each bind overwrites the text, so a reused view never keeps an earlier header's string.
        binding.homeHeadRaffleFieldTxt.setText(getData());
    }
}
