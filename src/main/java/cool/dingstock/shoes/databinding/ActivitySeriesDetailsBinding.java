/*
 * Gives typed access to the activity_series_details layout, whose RelativeLayout root also appears
 * a second time as the root field. inflate creates the tree and delegates to bind. bind looks up
 * six views, wraps bottom_input in its nested binding, and only then builds the instance. A failed
 * lookup ends in one NullPointerException naming the missing id, so no instance is ever created
 * with a null view.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.shoes.R;

public final class ActivitySeriesDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SeriesDetailsBottomInputLayoutBinding bottomInput;

  /**
   * A plain View, not a nested binding, so no bind is run on the fake_status_bar subtree here.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView, filled from a cast in bind rather than a lookup, so it can never be
   * the view reported missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topTablecloth;

  public ActivitySeriesDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull SeriesDetailsBottomInputLayoutBinding bottomInput, @NonNull View fakeStatusBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout root,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull View topTablecloth) {
    this.rootView = rootView;
    this.bottomInput = bottomInput;
    this.fakeStatusBar = fakeStatusBar;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.rv = rv;
    this.titleBar = titleBar;
    this.topTablecloth = topTablecloth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than the parent; when
    // a parent is given, it only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_series_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_input;
      View bottomInput = ViewBindings.findChildViewById(rootView, id);
      if (bottomInput == null) {
        break missingId;
      }
      // Binding the include right after its lookup means a missing bottom_input stops bind before
      // any nested binding is made.
      SeriesDetailsBottomInputLayoutBinding binding_bottomInput = SeriesDetailsBottomInputLayoutBinding.bind(bottomInput);

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Placed where a root id would fall alphabetically, between refresh_layout and rv. It needs
      // no lookup and leaves id untouched, and a root that is not a RelativeLayout throws
      // ClassCastException here instead of reaching the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_tablecloth_v;
      View topTablecloth = ViewBindings.findChildViewById(rootView, id);
      if (topTablecloth == null) {
        break missingId;
      }

      return new ActivitySeriesDetailsBinding((RelativeLayout) rootView, binding_bottomInput,
          fakeStatusBar, refreshLayout, root, rv, titleBar, topTablecloth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
