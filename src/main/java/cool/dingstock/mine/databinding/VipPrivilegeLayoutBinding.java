/*
 * Binds the vip_privilege_layout tree, a LinearLayout root holding a RecyclerView and two
 * TextViews, to typed final fields. Callers either inflate through one of the two inflate methods
 * or pass an existing view to bind. Every path ends in bind, which throws a NullPointerException
 * naming the first missing child rather than returning a partial binding.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class VipPrivilegeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView drawerRecyclerView;

  @NonNull
  public final TextView showAllVipPowerText;

  @NonNull
  public final TextView vipPowerText;

  public VipPrivilegeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView drawerRecyclerView, @NonNull TextView showAllVipPowerText,
      @NonNull TextView vipPowerText) {
    this.rootView = rootView;
    this.drawerRecyclerView = drawerRecyclerView;
    this.showAllVipPowerText = showAllVipPowerText;
    this.vipPowerText = vipPowerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPrivilegeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPrivilegeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate layout params while the call returns the
    // inflated root itself, which is what bind expects; the addView below attaches the view only
    // when asked.
    View root = inflater.inflate(R.layout.vip_privilege_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPrivilegeLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child can be reported by name.
    int id;
    // Lookups run in declaration order, so when several children are missing, only the first one
    // is reported; the RecyclerView is checked first.
    missingId: {
      // Field names differ from ids here: mine_drawer_rv maps to drawerRecyclerView,
      // tv_show_all_vip_power to showAllVipPowerText and tv_vip_power to vipPowerText.
      id = R.id.mine_drawer_rv;
      RecyclerView drawerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_show_all_vip_power;
      TextView showAllVipPowerText = ViewBindings.findChildViewById(rootView, id);
      if (showAllVipPowerText == null) {
        break missingId;
      }

      id = R.id.tv_vip_power;
      TextView vipPowerText = ViewBindings.findChildViewById(rootView, id);
      if (vipPowerText == null) {
        break missingId;
      }

      return new VipPrivilegeLayoutBinding((LinearLayout) rootView, drawerRecyclerView,
          showAllVipPowerText, vipPowerText);
    }
    // id still holds the lookup that failed, because each break leaves the block before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
