/*
 * Binds the layout_drawer_mine layout to fields. The layout is a RelativeLayout holding three rows
 * (customer, setting and share), each with a layout, an icon container and a text, plus a flexbox
 * bottom area and a RecyclerView list. inflate creates the tree and hands its root to bind, which
 * resolves eleven children by id in a fixed order. Callers get either a binding with every field
 * set or a NullPointerException naming the first id not found; a partial binding is never
 * returned.
 */
package cool.dingstock.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.mobile.R;

public final class LayoutDrawerMineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout customerLayout;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final FrameLayout customerIcon;

  /**
   * Filled from R.id.drawer_mine_iv_layout, not from an id with "setting" in its name.
   */
  @NonNull
  public final FrameLayout settingIcon;

  @NonNull
  public final FrameLayout shareIcon;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final FlexboxLayout bottomLayout;

  @NonNull
  public final RecyclerView mineDrawerList;

  public LayoutDrawerMineBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout customerLayout, @NonNull ConstraintLayout settingLayout,
      @NonNull ConstraintLayout shareLayout, @NonNull FrameLayout customerIcon,
      @NonNull FrameLayout settingIcon, @NonNull FrameLayout shareIcon,
      @NonNull TextView customerText, @NonNull TextView settingText, @NonNull TextView shareText,
      @NonNull FlexboxLayout bottomLayout, @NonNull RecyclerView mineDrawerList) {
    this.rootView = rootView;
    this.customerLayout = customerLayout;
    this.settingLayout = settingLayout;
    this.shareLayout = shareLayout;
    this.customerIcon = customerIcon;
    this.settingIcon = settingIcon;
    this.shareIcon = shareIcon;
    this.customerText = customerText;
    this.settingText = settingText;
    this.shareText = shareText;
    this.bottomLayout = bottomLayout;
    this.mineDrawerList = mineDrawerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attaching is the explicit addView below, while a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_drawer_mine, parent, false);
    // Passing true with a null parent throws at addView, so attachToParent needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerMineBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup assigns id before searching, so any break leaves id at the failing view. For
    // example, if drawer_layout_share is missing, the eight lookups after it never run and that id
    // is the one reported.
    missingId: {
      id = R.id.drawer_layout_customer;
      ConstraintLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_layout_setting;
      ConstraintLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.drawer_layout_share;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.drawer_mine_iv_customer;
      FrameLayout customerIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerIcon == null) {
        break missingId;
      }

      id = R.id.drawer_mine_iv_layout;
      FrameLayout settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.drawer_mine_iv_share;
      FrameLayout shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.drawer_mine_tv_customer;
      TextView customerText = ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      id = R.id.drawer_mine_tv_setting;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.drawer_mine_tv_share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FlexboxLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.mine_drawer_rv;
      RecyclerView mineDrawerList = ViewBindings.findChildViewById(rootView, id);
      if (mineDrawerList == null) {
        break missingId;
      }

      // Reached only once all eleven children are found. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new LayoutDrawerMineBinding((RelativeLayout) rootView, customerLayout, settingLayout,
          shareLayout, customerIcon, settingIcon, shareIcon, customerText, settingText, shareText,
          bottomLayout, mineDrawerList);
    }
    // getResourceName maps the numeric id back to its name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
