/*
 * Binds the box_tab_sort layout, a LinearLayout root holding an image child and a text child whose
 * ids are oversea_result_sort_icon and oversea_result_sort_name. Inflating and binding follow one
 * path: inflate hands the new view to bind, which fails with a NullPointerException naming the
 * first id it cannot find.
 */
package cool.dingstock.box.databinding;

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

import cool.dingstock.box.R;

public final class BoxTabSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView sortIcon;

  /**
   * This refers to the root LinearLayout, the same object getRoot returns, so changes made through
   * either reference reach one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView sortName;

  private BoxTabSortBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView sortIcon, @NonNull LinearLayout container,
      @NonNull TextView sortName) {
    this.rootView = rootView;
    this.sortIcon = sortIcon;
    this.container = container;
    this.sortName = sortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxTabSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxTabSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters. The view joins parent
    // just when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.box_tab_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxTabSortBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name a missing one.
    int id;
    missingId: {
      id = R.id.oversea_result_sort_icon;
      AppCompatImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      // This is taken straight from the root by a cast, so no lookup and no missing-id check
      // applies to it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.oversea_result_sort_name;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      return new BoxTabSortBinding((LinearLayout) rootView, sortIcon, container, sortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
