/*
 * Displays a single text heading above a comment list, taking its text from getData(). It reports
 * its own view type so the list can tell it apart from other rows.
 */
package cool.dingstock.circle.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;

/**
 * 评论列表的标题条目
 */
public class CircleCommentsHeadItem extends RecyclerItem<String> {
    
    @BindView(R2.id.circle_head_comment_head_txt)
    TextView headTxt;
    
    /**
     * Only subclasses or classes in this package can create it, and it passes null as its data.
     */
    protected CircleCommentsHeadItem() {
        super(null);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.circle_item_head_comment;
    }

    @Override
    public void onReleaseViews(ItemViewHolder holder, int fastIndex, int subIndex) {

    }

    @Override
    public void onSetViewsData(ItemViewHolder holder, int fastIndex, int subIndex) {
        // The TextView shows whatever String getData returns.
        headTxt.setText(getData());
    }

    @Override
    public int getViewType() {
        // View type 100 is different from the 0 returned by the channel and image items.
        return 100;
    }
}
