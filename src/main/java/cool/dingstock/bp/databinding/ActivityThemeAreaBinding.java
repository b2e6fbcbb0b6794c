/*
 * Binds the theme-area layout: a FrameLayout root holding an AppBarLayout with a
 * CollapsingToolbarLayout header, images, title and description text, a refresh layout and a goods
 * RecyclerView. Both inflate overloads build the tree from R.layout.activity_theme_area and pass
 * it to bind. bind checks the eleven children in a fixed order and constructs the binding only
 * when all of them exist. Otherwise it throws, naming the first ID that was not found.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.bp.R;

public final class ActivityThemeAreaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backIv;

  /**
   * Filled from R.id.bg, an ID that does not match the field name.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView bigTitleTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final CollapsingToolbarLayout layoutHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Assigns the views as given and performs no null or type checks. Callers other than bind must
   * pass views that belong to this layout.
   */
  public ActivityThemeAreaBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backIv, @NonNull ImageView backgroundImage, @NonNull TextView bigTitleTv,
      @NonNull TextView descTv, @NonNull View fakeStatusBar, @NonNull RecyclerView goodsRv,
      @NonNull CollapsingToolbarLayout layoutHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleTv, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backIv = backIv;
    this.backgroundImage = backgroundImage;
    this.bigTitleTv = bigTitleTv;
    this.descTv = descTv;
    this.fakeStatusBar = fakeStatusBar;
    this.goodsRv = goodsRv;
    this.layoutHeader = layoutHeader;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityThemeAreaBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the child that was
    // missing.
    int id;
    missingId: {
      // Order matters for the error message. If app_bar and goods_rv are both absent, only app_bar
      // is reported, because the block exits at the first miss.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.big_title_tv;
      TextView bigTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.goods_rv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.layout_header;
      CollapsingToolbarLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // top_bar is resolved as a LinearLayout here. Its type in this binding is independent of the
      // same ID in other layouts.
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once every child is present, so a root of another type
      // fails with ClassCastException instead of the missing-view error.
      return new ActivityThemeAreaBinding((FrameLayout) rootView, appBar, backIv, backgroundImage,
          bigTitleTv, descTv, fakeStatusBar, goodsRv, layoutHeader, refreshLayout, titleTv, topBar);
    }
    // Reached when a required child view is missing; id holds the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name from getResourceName is used, so the message shows the ID's entry
    // name rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityThemeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call so that the returned view is this layout's
    // FrameLayout root and not the parent, which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.activity_theme_area, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is attached before bind
      // runs, so a bind failure leaves it already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
