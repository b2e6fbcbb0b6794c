package cool.dingstock.home.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.lib_base.util.ScreenUtils;

/**
 * Spacing of a two-column product grid: 3dp around each card (the list itself has 6dp side
 * padding), so cards sit 6dp apart.
 */
public class HomeFashionGridDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int half = ScreenUtils.dp2px(3);
        outRect.set(half, half, half, half);
    }
}
