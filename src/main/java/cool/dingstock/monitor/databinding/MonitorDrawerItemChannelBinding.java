/*
 * Binds one channel row for the monitor drawer: inflate builds
 * R.layout.monitor_drawer_item_channel and bind gathers text, image and marker views below a
 * LinearLayout root. itemContainerLayer is the root itself rather than a looked-up child, so it
 * and rootView are one object. Lookups run in field order, and the first missing id ends binding
 * with a NullPointerException, so every field is set once an instance exists. Each inflate call
 * makes a fresh row; the binding does no recycling itself.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.monitor.R;

public final class MonitorDrawerItemChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  /**
   * Alias of rootView, obtained by a cast instead of an id lookup.
   */
  @NonNull
  public final LinearLayout itemContainerLayer;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ImageView maintainMarkTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView ruleEffectTv;

  public MonitorDrawerItemChannelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull LinearLayout itemContainerLayer,
      @NonNull ShapeableImageView iv, @NonNull ImageView maintainMarkTv,
      @NonNull TextView nameTv, @NonNull TextView ruleEffectTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.itemContainerLayer = itemContainerLayer;
    this.iv = iv;
    this.maintainMarkTv = maintainMarkTv;
    this.nameTv = nameTv;
    this.ruleEffectTv = ruleEffectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorDrawerItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorDrawerItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the row itself; attach only when a
    // non-null parent is given.
    View root = inflater.inflate(R.layout.monitor_drawer_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorDrawerItemChannelBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // count_tv is checked first; e.g. with count_tv present and maintain_mark_tv missing, id ends
    // as R.id.maintain_mark_tv.
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // Placed between lookups without changing id, so a failure after it still reports the child
      // that was missing.
      LinearLayout itemContainerLayer = (LinearLayout) rootView;

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.maintain_mark_tv;
      ImageView maintainMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (maintainMarkTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rule_effect_tv;
      TextView ruleEffectTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleEffectTv == null) {
        break missingId;
      }

      return new MonitorDrawerItemChannelBinding((LinearLayout) rootView, countTv,
          itemContainerLayer, iv, maintainMarkTv, nameTv, ruleEffectTv);
    }
    // Only reached through a break, so id always names a child lookup, never the root cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
