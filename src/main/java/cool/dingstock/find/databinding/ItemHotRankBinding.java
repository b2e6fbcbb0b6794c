/*
 * Wraps the item_hot_rank layout, a LinearLayout root, with typed references to its icon and text
 * children. Both inflate overloads end in bind, which finds every child before constructing, so an
 * instance always holds all three views.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.find.R;

public final class ItemHotRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView hotIcon;

  @NonNull
  public final TextView tvHot;

  public ItemHotRankBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView hotIcon,
      @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.hotIcon = hotIcon;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it, while attaching
    // stays false so the view is added at most once, on the lines below.
    View root = inflater.inflate(R.layout.item_hot_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id keeps the last id looked up, so if hot_icon is found but tv_hot is not, the break leaves
    // tv_hot in id and the exception names it.
    missingId: {
      id = R.id.hot_icon;
      AppCompatImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemHotRankBinding((LinearLayout) rootView, hotIcon, tvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
