/*
 * Gives typed access to the activity_goods_series layout: a nested binding for the fake status
 * bar, plus the list, refresh container, title bar and seek bar. inflate builds the view tree and
 * passes its root to bind, while bind alone suits a tree that is already inflated. Both paths end
 * in the constructor, which just stores references. Any missing required view makes bind throw, so
 * a returned instance never has a null field.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.databinding.ViewFakeStatusBarBinding;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.shoes.R;

public final class ActivityGoodsSeriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding that wraps the fake_status_bar view, created in bind immediately after that view is
   * found.
   */
  @NonNull
  public final ViewFakeStatusBarBinding fakeStatusBar;

  @NonNull
  public final RecyclerView goodsRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SeekBar dragSeekBar;

  public ActivityGoodsSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFakeStatusBarBinding fakeStatusBar, @NonNull RecyclerView goodsRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar,
      @NonNull SeekBar dragSeekBar) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.goodsRecycler = goodsRecycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.dragSeekBar = dragSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_series, parent, false);
    // Attaches manually because the inflate call above never attaches, whatever attachToParent
    // says.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSeriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is alphabetical by id name (fake_status_bar, rv, sl_refresh, title_bar, vsb_drag), so
    // when several views are absent the message reports the earliest in that order; if both rv and
    // vsb_drag are missing, it reports rv.
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }
      ViewFakeStatusBarBinding binding_fakeStatusBar = ViewFakeStatusBarBinding.bind(fakeStatusBar);

      id = R.id.rv;
      RecyclerView goodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycler == null) {
        break missingId;
      }

      id = R.id.sl_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vsb_drag;
      SeekBar dragSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dragSeekBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ActivityGoodsSeriesBinding((ConstraintLayout) rootView, binding_fakeStatusBar,
          goodsRecycler, refreshLayout, titleBar, dragSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
