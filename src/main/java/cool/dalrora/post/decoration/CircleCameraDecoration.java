/*
 * Adds horizontal gaps between the items of a horizontal list. The first item gets a 20dp left
 * inset and every later item an 8dp left gap. The last item also gets a 20dp right inset, so the
 * row ends with the same margin it starts with.
 */
package cool.dalrora.post.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.lib_base.util.SizeUtils;
/*************************
 * @Description: RecyclerView间隔
 *************************/
public class CircleCameraDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter there is no item count to find the last position, so no offsets are
        // set.
        if (adapter == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // Position 0 is tested first, so a list with one item gets only the left inset and no
        // right inset.
        if (position == 0) {
            outRect.left = SizeUtils.dpToPx(20);
            return;
        }
        // 最后一个设置
        if (position == adapter.getItemCount() - 1) {
            outRect.left = SizeUtils.dpToPx(8);
            outRect.right = SizeUtils.dpToPx(20);
            return;
        }
        outRect.left = SizeUtils.dpToPx(8);
    }
}
