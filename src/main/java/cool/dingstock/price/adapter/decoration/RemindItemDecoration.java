package cool.dingstock.price.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.lib_base.util.ScreenUtils;

/**
 * Spacing of the price-reminder list: a gap above every row.
 */
public class RemindItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = ScreenUtils.dp2px(10);
    }
}
