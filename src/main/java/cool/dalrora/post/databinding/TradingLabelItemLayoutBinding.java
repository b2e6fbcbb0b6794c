/*
 * Wraps an inflated trading_label_item_layout tree and keeps typed references to its
 * LinearLayoutCompat root and its single TextView. Both inflate overloads end in bind. bind looks
 * up the child by R.id.tv and throws a NullPointerException naming the resource if it is absent,
 * so a returned binding never holds a null field.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.post.R;

public final class TradingLabelItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView tv;

  public TradingLabelItemLayoutBinding(@NonNull LinearLayoutCompat root, @NonNull TextView tv) {
    this.root = root;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with parent null and attachToParent false, so the root stays
   * detached and gets no layout params from a container.
   */
  @NonNull
  public static TradingLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach always false, which lets it shape the root's
   * layout params without adding it. Attaching is done by addView, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static TradingLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trading_label_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayoutCompat throws ClassCastException if rootView is any other kind of
   * view.
   */
  @NonNull
  public static TradingLabelItemLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tv;
    TextView tv = ViewBindings.findChildViewById(rootView, id);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TradingLabelItemLayoutBinding((LinearLayoutCompat) rootView, tv);
  }
}
