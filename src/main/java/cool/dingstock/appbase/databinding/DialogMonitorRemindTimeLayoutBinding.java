/*
 * Wraps the dialog_monitor_remind_time_layout layout: a FrameLayout root with a content container,
 * an image, two RecyclerViews and four TextViews. bind looks up eight children in a fixed order
 * and stops at the first absent one, throwing an exception that names its id. The root is cast in
 * the middle of that sequence and stored as both rootView and rootLayout. inflate creates the root
 * unattached, optionally adds it to the parent, and always ends in bind.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class DialogMonitorRemindTimeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentLayer;

  @NonNull
  public final ImageView ivIsDefault;

  /**
   * The same FrameLayout instance as rootView, because bind passes one cast root for both fields.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvRemindTime;

  @NonNull
  public final RecyclerView rvRemindWay;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDefaultHint;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvRemindWay;

  /**
   * The ten views are taken as given; nothing here confirms that rootView and rootLayout match or
   * that any view came from this layout.
   */
  public DialogMonitorRemindTimeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat contentLayer, @NonNull ImageView ivIsDefault,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvRemindTime,
      @NonNull RecyclerView rvRemindWay, @NonNull TextView tvConfirm,
      @NonNull TextView tvDefaultHint, @NonNull TextView tvRemindTime,
      @NonNull TextView tvRemindWay) {
    this.rootView = rootView;
    this.contentLayer = contentLayer;
    this.ivIsDefault = ivIsDefault;
    this.rootLayout = rootLayout;
    this.rvRemindTime = rvRemindTime;
    this.rvRemindWay = rvRemindWay;
    this.tvConfirm = tvConfirm;
    this.tvDefaultHint = tvDefaultHint;
    this.tvRemindTime = tvRemindTime;
    this.tvRemindWay = tvRemindWay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorRemindTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorRemindTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below when requested, so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.dialog_monitor_remind_time_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorRemindTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects all eight lookups; the first null breaks out with id set to that
    // view's id. For example, if only rv_remind_way is missing, five steps succeed and the error
    // names rv_remind_way.
    missingId: {
      id = R.id.content_layer;
      LinearLayoutCompat contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      // Reached only after content_layer is found; lookups keep the order of the constructor's
      // parameters.
      id = R.id.iv_is_default;
      ImageView ivIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDefault == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. A missing content_layer or iv_is_default is
      // therefore reported as NullPointerException before a non-FrameLayout root would raise
      // ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // id is reassigned before every lookup so the failure path reports the view that was not
      // found.
      id = R.id.rv_remind_time;
      RecyclerView rvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (rvRemindTime == null) {
        break missingId;
      }

      id = R.id.rv_remind_way;
      RecyclerView rvRemindWay = ViewBindings.findChildViewById(rootView, id);
      if (rvRemindWay == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_default_hint;
      TextView tvDefaultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultHint == null) {
        break missingId;
      }

      // tv_remind_time and tv_remind_way are checked last, so when several views are absent the
      // earliest in this order is the one named.
      id = R.id.tv_remind_time;
      TextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_remind_way;
      TextView tvRemindWay = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindWay == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both rootView and rootLayout with the same object.
      return new DialogMonitorRemindTimeLayoutBinding(rootLayout, contentLayer,
          ivIsDefault, rootLayout, rvRemindTime, rvRemindWay, tvConfirm, tvDefaultHint, tvRemindTime,
          tvRemindWay);
    }
    // Resolves the failing id into its resource name, keeping the exception readable when the
    // layout loses a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
