package cool.dingstock.mine.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.lib_base.util.ScreenUtils;

/**
 * Spacing of the mall's redeem list: 12dp at both sides of each card and 10dp between cards.
 */
public class MineMallItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int side = ScreenUtils.dp2px(12f);
        outRect.left = side;
        outRect.right = side;
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? ScreenUtils.dp2px(10f) : 0;
        outRect.bottom = ScreenUtils.dp2px(10f);
    }
}
