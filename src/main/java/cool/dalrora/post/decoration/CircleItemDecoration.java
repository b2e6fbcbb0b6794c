/*
 * Spaces the items of a grid evenly. Each cell's column is its adapter position modulo spanCount,
 * and the column decides how the horizontal gap is split between the cell's left and right sides
 * so every column keeps the same width. With includeEdge the outer edges, the top of the first row
 * and every bottom also get a gap. Without it only the gaps between cells are filled.
 */
package cool.dalrora.post.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.lib_base.util.SizeUtils;
/*************************
 * @Package: cool.dalrora.post.decoration
 * @Description: 圈显示 item分割线
 *************************/
public class CircleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 一行的Item个数（必须）
     */
    public int spanCount;
    /**
     * 左右间隔
     */
    public int horizontalSpacing;

    /**
     * 上下间隔
     */
    public int verticalSpacing;

    /**
     * 是否包含边缘部分
     */
    public boolean includeEdge;

    /**
     * Spacings are passed in dp and stored in pixels. spanCount must not be zero, because the
     * position is taken modulo it and the spacing is divided by it.
     */
    public CircleItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = SizeUtils.dpToPx(horizontalSpacing);
        this.verticalSpacing = SizeUtils.dpToPx(verticalSpacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 获取view 在adapter中的位置
        int position = parent.getChildAdapterPosition(view);
        // 获取view 在列中的位置
        int column = position % spanCount;

        if (includeEdge) {
            // With 3 columns and 30px, column 0 gets left 30 and right 10, column 1 gets left 20
            // and right 20, and column 2 gets left 10 and right 30, so the facing sides of
            // neighbours add up to 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            if (position < spanCount) {
                // 距离第一行顶部需要间隔
                outRect.top = verticalSpacing;
            }
            // item bottom 设置
            outRect.bottom = verticalSpacing;
        } else {
            // With 3 columns and 30px, column 0 gets left 0 and right 20, column 1 gets left 10
            // and right 10, and column 2 gets left 20 and right 0, so the outer edges stay flush.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Only rows after the first get a top gap, and no bottom is set, so the last row has
            // nothing below it.
            if (position >= spanCount) {
                // item top 需要设置，第一行无需设置，最后一行设置
                outRect.top = verticalSpacing;
            }
        }
    }
}
