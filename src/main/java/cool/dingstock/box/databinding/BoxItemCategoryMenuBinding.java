/*
 * Wraps the box_item_category_menu layout, a single TextView root that the binding also exposes as
 * menuTitle. inflate creates the view and hands it to bind, which only null-checks and casts the
 * root, so the layout's root must stay a TextView for this class to work.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.box.R;

public final class BoxItemCategoryMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView menuTitle;

  private BoxItemCategoryMenuBinding(@NonNull TextView rootView, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemCategoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemCategoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_item_category_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemCategoryMenuBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because casting null would succeed silently and leave
    // menuTitle null despite its @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView menuTitle = (TextView) rootView;

    return new BoxItemCategoryMenuBinding((TextView) rootView, menuTitle);
  }
}
