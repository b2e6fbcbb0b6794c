/*
 * Binds the activity_monitor_select_channel layout, which has a LinearLayout root, to typed
 * references for its channel RecyclerView, its SmartRefreshLayout and its TitleBar. Both inflate
 * overloads end in bind, which looks up channel_rv, refresh_layout and title_bar in that order. It
 * builds the binding only if all three exist, and otherwise throws a NullPointerException carrying
 * the resource name of the first absent id.
 */
package cool.dingstock.monitor.databinding;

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
import cool.dingstock.monitor.R;

public final class ActivityMonitorSelectChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityMonitorSelectChannelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView channelRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.channelRv = channelRv;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination in which a null parent
    // is accepted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorSelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root; the later addView gives
    // the same result as attaching here.
    View root = inflater.inflate(R.layout.activity_monitor_select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorSelectChannelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.channel_rv;
      RecyclerView channelRv = ViewBindings.findChildViewById(rootView, id);
      if (channelRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityMonitorSelectChannelBinding((LinearLayout) rootView, channelRv,
          refreshLayout, titleBar);
    }
    // id still holds the lookup that failed, so the message names exactly that view, such as
    // refresh_layout when only it is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
