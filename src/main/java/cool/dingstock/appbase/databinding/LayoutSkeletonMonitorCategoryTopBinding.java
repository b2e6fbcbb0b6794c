/*
 * Binds the layout_skeleton_monitor_category_top layout, whose LinearLayout root must contain
 * top_content and top_cover, both held as plain Views. inflate passes the inflated root to bind.
 * bind checks top_content first, then top_cover, and throws naming whichever one is missing first.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class LayoutSkeletonMonitorCategoryTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View topContent;

  @NonNull
  public final View topCover;

  public LayoutSkeletonMonitorCategoryTopBinding(@NonNull LinearLayout rootView,
      @NonNull View topContent, @NonNull View topCover) {
    this.rootView = rootView;
    this.topContent = topContent;
    this.topCover = topCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonMonitorCategoryTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonMonitorCategoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's own root. Attaching happens
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_skeleton_monitor_category_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonMonitorCategoryTopBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // If both children are missing, only top_content is reported, because its lookup breaks the
    // block first.
    missingId: {
      id = R.id.top_content;
      View topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.top_cover;
      View topCover = ViewBindings.findChildViewById(rootView, id);
      if (topCover == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; otherwise the cast throws.
      return new LayoutSkeletonMonitorCategoryTopBinding((LinearLayout) rootView, topContent,
          topCover);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
