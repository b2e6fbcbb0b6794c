/*
 * Wraps a FrameLayout-rooted layout whose only required child is a BetterLinkTv, reached through a
 * final field. Inflation goes through bind, which finds that child, casts the root, and throws
 * NullPointerException naming the id if the child is absent.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.customerview.betterlinktv.BetterLinkTv;
import cool.dingstock.post.R;

public final class CircleViewDynamicSubcommentLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BetterLinkTv circleViewDynamicSubcommentBetterLinkTxt;

  public CircleViewDynamicSubcommentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull BetterLinkTv circleViewDynamicSubcommentBetterLinkTxt) {
    this.rootView = rootView;
    this.circleViewDynamicSubcommentBetterLinkTxt = circleViewDynamicSubcommentBetterLinkTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleViewDynamicSubcommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleViewDynamicSubcommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; with attachToParent true, the explicit addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_view_dynamic_subcomment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleViewDynamicSubcommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle_view_dynamic_subcomment_better_link_txt;
      // The lookup returns the view with this id among rootView's descendants, cast to
      // BetterLinkTv; a view of another class carrying this id would fail that cast.
      BetterLinkTv circleViewDynamicSubcommentBetterLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleViewDynamicSubcommentBetterLinkTxt == null) {
        break missingId;
      }

      return new CircleViewDynamicSubcommentLayoutBinding((FrameLayout) rootView,
          circleViewDynamicSubcommentBetterLinkTxt);
    }
    // Reached only through the break, so id is the one that failed and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
