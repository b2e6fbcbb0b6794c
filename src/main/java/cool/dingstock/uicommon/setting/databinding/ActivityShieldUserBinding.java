/*
 * Gives typed access to the activity_shield_user layout: a SmartRefreshLayout, the RecyclerView
 * rvSettingShieldAccount and a TitleBar under a LinearLayout root. inflate builds the tree and
 * passes its root to bind, which resolves the three IDs in order and throws NullPointerException
 * naming the first one missing. Because bind either fills every field or throws, code holding an
 * instance never needs a null check on these views.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.uicommon.setting.R;

public final class ActivityShieldUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayoutShieldAccount;

  @NonNull
  public final RecyclerView rvSettingShieldAccount;

  @NonNull
  public final TitleBar titleBarShieldAccount;

  public ActivityShieldUserBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayoutShieldAccount,
      @NonNull RecyclerView rvSettingShieldAccount, @NonNull TitleBar titleBarShieldAccount) {
    this.rootView = rootView;
    this.refreshLayoutShieldAccount = refreshLayoutShieldAccount;
    this.rvSettingShieldAccount = rvSettingShieldAccount;
    this.titleBarShieldAccount = titleBarShieldAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShieldUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShieldUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies layout params, and addView
    // below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shield_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShieldUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // If refresh_layout_shield_account is absent, the exception names it even when the other two
    // are missing as well, since checking stops at the first miss.
    missingId: {
      id = R.id.refresh_layout_shield_account;
      SmartRefreshLayout refreshLayoutShieldAccount = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutShieldAccount == null) {
        break missingId;
      }

      id = R.id.rv_setting_shield_account;
      RecyclerView rvSettingShieldAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingShieldAccount == null) {
        break missingId;
      }

      id = R.id.title_bar_shield_account;
      TitleBar titleBarShieldAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleBarShieldAccount == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityShieldUserBinding((LinearLayout) rootView, refreshLayoutShieldAccount,
          rvSettingShieldAccount, titleBarShieldAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
