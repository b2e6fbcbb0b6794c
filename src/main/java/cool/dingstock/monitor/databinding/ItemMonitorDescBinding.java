/*
 * Binds the item_monitor_desc layout to typed fields. inflate builds the view tree from the layout
 * and hands its root to bind. bind looks up the two required TextView children by id and wraps
 * them together with the RelativeLayout root. A missing child, or a root of another type, fails
 * inside bind, so a caller never receives a binding with absent views.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.monitor.R;

public final class ItemMonitorDescBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView descContent;

  @NonNull
  public final TextView descTitle;

  public ItemMonitorDescBinding(@NonNull RelativeLayout rootView, @NonNull TextView descContent,
      @NonNull TextView descTitle) {
    this.rootView = rootView;
    this.descContent = descContent;
    this.descTitle = descTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so parent only supplies layout
   * parameters. Attaching is done below by addView, which means attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ItemMonitorDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monitor_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorDescBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // The message below therefore names the first missing view in lookup order: if both are absent
    // it names desc_content.
    missingId: {
      id = R.id.desc_content;
      TextView descContent = ViewBindings.findChildViewById(rootView, id);
      if (descContent == null) {
        break missingId;
      }

      id = R.id.desc_title;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // RelativeLayout surfaces as ClassCastException.
      return new ItemMonitorDescBinding((RelativeLayout) rootView, descContent, descTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
