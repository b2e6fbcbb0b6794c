/*
 * Exposes a CommonEmptyView and a TextView found in a LinearLayout root. Both inflate overloads
 * end in bind, which checks the two ids in order. It builds the binding only when both views are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.CommonEmptyView;
import cool.dingstock.mine.R;

public final class MineEmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final TextView tvBtn;

  public MineEmptyViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView emptyView, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView below, so
    // a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.mine_empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineEmptyViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      // The generic lookup is assigned to a CommonEmptyView, so a view with this id but another
      // class fails with ClassCastException at this line instead of reaching the break.
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new MineEmptyViewLayoutBinding((LinearLayout) rootView, emptyView, tvBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
