/*
 * Holds typed references to a LinearLayout root and nine child views from activity_moutai_area.
 * Either inflate overload builds the tree and calls bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all nine exist with the expected types. When an id
 * is missing, bind throws a NullPointerException carrying that id's resource name. Some ids, such
 * as back_iv and refresh_layout, also appear in other layouts. Each bind searches only its own
 * root, so the shared names do not mix views across screens.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import cool.dingstock.bp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances store only view references, so one binding serves exactly one inflated tree.
 */
public final class ActivityMoutaiAreaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addMonitorBtn;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * Typed as a MagicIndicator, so the assignment in bind casts to that class and throws
   * ClassCastException if the view with this id has another type.
   */
  @NonNull
  public final MagicIndicator categoryTab;

  @NonNull
  public final CardView homeAdvCard;

  @NonNull
  public final ViewPager moutaiVp;

  @NonNull
  public final TextView onlySubscribeBtn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Banner strategyBanner;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the ten references without checks; the annotations hold only for instances created by
   * bind.
   */
  public ActivityMoutaiAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addMonitorBtn, @NonNull AppCompatImageView backIv,
      @NonNull MagicIndicator categoryTab, @NonNull CardView homeAdvCard,
      @NonNull ViewPager moutaiVp, @NonNull TextView onlySubscribeBtn,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Banner strategyBanner,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addMonitorBtn = addMonitorBtn;
    this.backIv = backIv;
    this.categoryTab = categoryTab;
    this.homeAdvCard = homeAdvCard;
    this.moutaiVp = moutaiVp;
    this.onlySubscribeBtn = onlySubscribeBtn;
    this.refreshLayout = refreshLayout;
    this.strategyBanner = strategyBanner;
    this.titleTv = titleTv;
  }

  /**
   * Returns rootView, narrowed to LinearLayout from the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree, which the caller must add to a window or parent itself.
   */
  @NonNull
  public static ActivityMoutaiAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoutaiAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; a given parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_moutai_area, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the first missing id's name, or ClassCastException if a found
   * view or the root has an unexpected type.
   */
  @NonNull
  public static ActivityMoutaiAreaBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      // Assigning id first means a failed search leaves the block with this id still set.
      id = R.id.add_monitor_btn;
      TextView addMonitorBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMonitorBtn == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.category_tab;
      MagicIndicator categoryTab = ViewBindings.findChildViewById(rootView, id);
      if (categoryTab == null) {
        // Example: if add_monitor_btn and back_iv exist but category_tab does not, this break
        // skips the last six lookups, and the message names category_tab's resource.
        break missingId;
      }

      id = R.id.home_adv_card;
      CardView homeAdvCard = ViewBindings.findChildViewById(rootView, id);
      if (homeAdvCard == null) {
        break missingId;
      }

      id = R.id.moutai_vp;
      ViewPager moutaiVp = ViewBindings.findChildViewById(rootView, id);
      if (moutaiVp == null) {
        break missingId;
      }

      id = R.id.only_subscribe_btn;
      TextView onlySubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (onlySubscribeBtn == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.strategy_banner;
      Banner strategyBanner = ViewBindings.findChildViewById(rootView, id);
      if (strategyBanner == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded. The root cast is the last check that can fail.
      return new ActivityMoutaiAreaBinding((LinearLayout) rootView, addMonitorBtn, backIv,
          categoryTab, homeAdvCard, moutaiVp, onlySubscribeBtn, refreshLayout, strategyBanner,
          titleTv);
    }
    // getResourceName converts the integer id to its "package:type/entry" name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
