/*
 * Sets horizontal gaps for a horizontal list. The first item gets 20dp on its left and every other
 * item 10dp on its left. The last item also gets 20dp on its right, so both ends of the row have
 * the same margin.
 */
package cool.dalrora.post.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.lib_base.util.SizeUtils;
import java.util.Objects;

/*************************
 * @Description: RecyclerView间隔
 *************************/
public class CircleRecommendDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Unlike CircleCameraDecoration, a missing adapter here makes Objects.requireNonNull throw
        // a NullPointerException instead of returning quietly.
        int last = Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1;
        // 头部
        if (position == 0) {
            outRect.left = SizeUtils.dpToPx(20);
            return;
        }
        // 最后一个设置
        if (position == last) {
            outRect.left = SizeUtils.dpToPx(10);
            outRect.right = SizeUtils.dpToPx(20);
            return;
        }
        outRect.left = SizeUtils.dpToPx(10);
    }
}
