package cool.dingstock.price.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.lib_base.util.ScreenUtils;

/**
 * Spacing of the horizontal hot-recommend list: a gap before the first card and after every card.
 */
public class RecommendItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = ScreenUtils.dp2px(12);
        }
        outRect.right = ScreenUtils.dp2px(10);
    }
}
