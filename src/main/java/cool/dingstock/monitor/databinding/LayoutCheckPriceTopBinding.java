/*
 * Wraps an inflated check-price top layout: inflate builds the view tree from
 * R.layout.layout_check_price_top, and bind looks up seven required children, wraps the included
 * share description through LayoutMonitorShareDescBinding.bind, and stores everything in final
 * fields. Callers then reach the children directly through the fields and hand getRoot() to
 * whatever hosts the layout. Binding never retries: a missing child aborts with an exception, so a
 * returned instance always has every field set.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.monitor.R;

public final class LayoutCheckPriceTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Nested binding over the included layout found by id fake_layout_monitor_share_desc_layer; that
   * binding's root and its own layer field are the same LinearLayout.
   */
  @NonNull
  public final LayoutMonitorShareDescBinding fakeLayoutMonitorShareDesc;

  @NonNull
  public final RobotoBoldTv fakeTvName;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayoutCompat llMsg;

  @NonNull
  public final ImageView sourceIv1;

  @NonNull
  public final ImageView sourceIv2;

  @NonNull
  public final TextView sourceTitleTv;

  public LayoutCheckPriceTopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutMonitorShareDescBinding fakeLayoutMonitorShareDesc,
      @NonNull RobotoBoldTv fakeTvName, @NonNull ImageView iv,
      @NonNull LinearLayoutCompat llMsg, @NonNull ImageView sourceIv1,
      @NonNull ImageView sourceIv2, @NonNull TextView sourceTitleTv) {
    this.rootView = rootView;
    this.fakeLayoutMonitorShareDesc = fakeLayoutMonitorShareDesc;
    this.fakeTvName = fakeTvName;
    this.iv = iv;
    this.llMsg = llMsg;
    this.sourceIv1 = sourceIv1;
    this.sourceIv2 = sourceIv2;
    this.sourceTitleTv = sourceTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckPriceTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckPriceTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the parent supply layout params
    // while the returned root stays the inflated view; attaching is done separately below, and
    // with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_check_price_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckPriceTopBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first child missing in this
    // order; e.g. if fake_tv_name is absent, id is R.id.fake_tv_name and the nested binding above
    // has already been built.
    missingId: {
      id = R.id.fake_layout_monitor_share_desc_layer;
      View fakeLayoutMonitorShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (fakeLayoutMonitorShareDesc == null) {
        break missingId;
      }
      // Binds the included layout right away; that bind casts the found view to LinearLayout, so
      // an include with a different root type throws ClassCastException here.
      LayoutMonitorShareDescBinding binding_fakeLayoutMonitorShareDesc = LayoutMonitorShareDescBinding.bind(fakeLayoutMonitorShareDesc);

      id = R.id.fake_tv_name;
      RobotoBoldTv fakeTvName = ViewBindings.findChildViewById(rootView, id);
      if (fakeTvName == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayoutCompat llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.source_iv_1;
      ImageView sourceIv1 = ViewBindings.findChildViewById(rootView, id);
      if (sourceIv1 == null) {
        break missingId;
      }

      id = R.id.source_iv_2;
      ImageView sourceIv2 = ViewBindings.findChildViewById(rootView, id);
      if (sourceIv2 == null) {
        break missingId;
      }

      id = R.id.source_title_tv;
      TextView sourceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type fails this cast after all
      // children were found.
      return new LayoutCheckPriceTopBinding((LinearLayoutCompat) rootView,
          binding_fakeLayoutMonitorShareDesc, fakeTvName, iv, llMsg, sourceIv1, sourceIv2,
          sourceTitleTv);
    }
    // Reached only through a break; getResourceName turns the stored int id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
