/*
 * Wraps the views of the post_fragment_latest_list layout so callers reach its content layer and
 * refresh layout through typed fields instead of repeated lookups. Callers either inflate the
 * layout, which then passes the new tree to bind, or call bind on a root that was already
 * inflated. bind fails fast when any required child is absent.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.post.R;

public final class PostFragmentLatestListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout latestContentLayer;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public PostFragmentLatestListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout latestContentLayer, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.latestContentLayer = latestContentLayer;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostFragmentLatestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostFragmentLatestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. Attaching is left to the next
    // step, so both inflate overloads end in bind.
    View root = inflater.inflate(R.layout.post_fragment_latest_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostFragmentLatestListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the child that was not
    // found. Lookups run in field order, so if both children are missing, latest_content_layer is
    // the one reported.
    missingId: {
      id = R.id.latest_content_layer;
      FrameLayout latestContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (latestContentLayer == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new PostFragmentLatestListBinding((FrameLayout) rootView, latestContentLayer,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
