/*
 * Binds a rule description layout: a LinearLayout root with a rule title TextView and a rule
 * detail TextView. Both inflate overloads build or receive the root and pass it to bind, which
 * finds the two children by id and throws on the first missing one.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class VipCenterRuleDecLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ruleDetail;

  @NonNull
  public final TextView ruleTitle;

  public VipCenterRuleDecLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ruleDetail, @NonNull TextView ruleTitle) {
    this.rootView = rootView;
    this.ruleDetail = ruleDetail;
    this.ruleTitle = ruleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCenterRuleDecLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterRuleDecLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.vip_center_rule_dec_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterRuleDecLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // Detail is checked before title, so a layout missing both reports tv_rule_detail.
      id = R.id.tv_rule_detail;
      TextView ruleDetail = ViewBindings.findChildViewById(rootView, id);
      if (ruleDetail == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a LinearLayout throws ClassCastException
      // instead.
      return new VipCenterRuleDecLayoutBinding((LinearLayout) rootView, ruleDetail, ruleTitle);
    }
    // id is the lookup that failed, turned into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
