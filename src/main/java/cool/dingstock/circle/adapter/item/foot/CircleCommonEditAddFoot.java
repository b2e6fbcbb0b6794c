/*
 * Footer row that holds an optional caption, a selection mark and a click handler for the whole
 * row. layoutMode picks the view type and the layout. selected and clickListener are read only in
 * onSetViewsData, so setters called after a bind take effect on the next bind.
 */
package cool.dingstock.circle.adapter.item.foot;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.FooterItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;

public class CircleCommonEditAddFoot extends FooterItem<String> {
    public CircleCommonEditAddFoot(String text) {
        super(text);
    }

    /**
     * The default 101 selects circle_foot_identify_edit_add, and any other value selects
     * circle_foot_identify_edit_add_b.
     */
    private int layoutMode = 101;

    public void setLayoutMode(int mode) {
        this.layoutMode = mode;
    }

    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @BindView(R2.id.circle_item_identify_txt)
    TextView text;

    @BindView(R2.id.circle_item_identify_select_iv)
    ImageView selectIv;

    @Override
    public int getViewType() {
        return layoutMode;
    }

    @Override
    public int getLayoutId(int viewType) {
        return layoutMode == 101 ? R.layout.circle_foot_identify_edit_add : R.layout.circle_foot_identify_edit_add_b;
    }

    @Override
    public void onSetViewsData(ItemViewHolder itemViewHolder, int position, int viewType) {
        // The listener goes on the whole row rather than on a child view. Passing null removes a
        // listener left from an earlier bind.
        itemViewHolder.getItemView().setOnClickListener(clickListener);
        // A null or empty caption hides the text view instead of showing an empty line.
        if (TextUtils.isEmpty(getData())) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(getData());
        }
        selectIv.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReleaseViews(ItemViewHolder itemViewHolder, int position, int viewType) {
    }

}
