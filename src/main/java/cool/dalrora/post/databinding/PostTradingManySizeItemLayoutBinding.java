/*
 * Wraps post_trading_many_size_item_layout, whose whole tree is a single TextView, so bind needs
 * no child lookups and only checks and casts the root.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dalrora.post.R;

public final class PostTradingManySizeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * This is the same object as rootView; both fields point to the one TextView.
   */
  @NonNull
  public final TextView content;

  public PostTradingManySizeItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTradingManySizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTradingManySizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView runs only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.post_trading_many_size_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTradingManySizeItemLayoutBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A root of another view class passes it and then fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView content = (TextView) rootView;
    return new PostTradingManySizeItemLayoutBinding((TextView) rootView, content);
  }
}
