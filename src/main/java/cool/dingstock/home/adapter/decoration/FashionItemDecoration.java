package cool.dingstock.home.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cool.dingstock.lib_base.util.ScreenUtils;

/**
 * Spacing of the street-wear tab's staggered grid: full-width rows keep their own width, and the
 * two columns of cards get 12dp outer and 4dp inner margins with 8dp between rows.
 */
public class FashionItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            return;
        }
        int outer = ScreenUtils.dp2px(12);
        int inner = ScreenUtils.dp2px(4);
        if (params.getSpanIndex() == 0) {
            outRect.set(outer, 0, inner, ScreenUtils.dp2px(8));
        } else {
            outRect.set(inner, 0, outer, ScreenUtils.dp2px(8));
        }
    }
}
