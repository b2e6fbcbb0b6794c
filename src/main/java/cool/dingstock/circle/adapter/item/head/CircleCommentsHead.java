/*
 * Header row that shows the title string given to its constructor in the text view of
 * circle_head_comment.
 */
package cool.dingstock.circle.adapter.item.head;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;

public class CircleCommentsHead extends HeaderItem<String> {
    public CircleCommentsHead(String title) {
        super(title);
    }

    @BindView(R2.id.circle_head_comment_head_txt)
    TextView headTxt;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.circle_head_comment;
    }

    @Override
    public void onSetViewsData(ItemViewHolder itemViewHolder, int position, int viewType) {
        // The text is set again on every bind, and a null title leaves the view empty.
        headTxt.setText(getData());
    }

    @Override
    public void onReleaseViews(ItemViewHolder itemViewHolder, int position, int viewType) {

    }
}
