/*
 * Wraps one inflated month-tab layout and exposes its LinearLayout root, a RobotoBoldTv, a
 * FrameLayout and a TextView as final fields, so callers don't repeat id lookups. The one-argument
 * inflate delegates to the three-argument one, which inflates the layout and hands its root to
 * bind. bind resolves each child by id and either builds the object or throws, naming the first id
 * it could not find. An instance only holds references, set once in the constructor.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.uicommon.R;

public final class CommonMonthTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoBoldTv homeSneakerTabText;

  @NonNull
  public final FrameLayout monthLayer;

  @NonNull
  public final TextView tvMonth;

  public CommonMonthTabBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoBoldTv homeSneakerTabText, @NonNull FrameLayout monthLayer,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.homeSneakerTabText = homeSneakerTabText;
    this.monthLayer = monthLayer;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMonthTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMonthTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false makes the
    // call return the layout's own root rather than parent. Attaching is then done by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_month_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMonthTabBinding bind(@NonNull View rootView) {
    // On the first missing required view, its id is reported by name.
    int id;
    missingId: {
      id = R.id.home_sneaker_tab_text;
      RobotoBoldTv homeSneakerTabText = ViewBindings.findChildViewById(rootView, id);
      if (homeSneakerTabText == null) {
        break missingId;
      }

      id = R.id.month_layer;
      FrameLayout monthLayer = ViewBindings.findChildViewById(rootView, id);
      if (monthLayer == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CommonMonthTabBinding((LinearLayout) rootView, homeSneakerTabText, monthLayer,
          tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
