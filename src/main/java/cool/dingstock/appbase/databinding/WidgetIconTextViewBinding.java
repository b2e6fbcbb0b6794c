/*
 * Inflates the widget_icon_text_view merge layout straight into a required parent, then binds the
 * icon and title from that parent. inflate has no attach flag: the two-argument
 * LayoutInflater.inflate attaches the merged children to parent, and the binding's root is parent
 * itself. bind finds iv_icon, then tv_title, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

/**
 * Binds widget_icon_text_view, a merge layout (icon and title) placed into the view that inflates
 * it; the root is that host view.
 */
public final class WidgetIconTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private WidgetIconTextViewBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIconTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge root can only be inflated into a non-null parent with attaching on. The returned
    // view is not needed because bind is given parent directly.
    inflater.inflate(R.layout.widget_icon_text_view, parent);
    return bind(parent);
  }

  /**
   * rootView must be the container that already holds the merged children, not a view inflated
   * from this layout on its own.
   */
  @NonNull
  public static WidgetIconTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetIconTextViewBinding(rootView, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
