/*
 * Binds the item_moutai layout, a ConstraintLayout root with eleven required children: TextViews,
 * a LinearLayout, a plain View, a ShapeableImageView and an ImageView. inflate builds the tree and
 * hands it to bind. bind resolves the children one by one in the order they are listed, and builds
 * the binding only after the last lookup succeeds. The first failed lookup stops the search and
 * raises a NullPointerException naming that ID, so later views are never checked. Each field keeps
 * the view found at bind time and is never reassigned.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.bp.R;

public final class ItemMoutaiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentBtn;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout detailLl;

  @NonNull
  public final TextView introductionBtn;

  @NonNull
  public final View line;

  @NonNull
  public final TextView monitorBtn;

  @NonNull
  public final TextView monitoredTv;

  @NonNull
  public final ShapeableImageView moutaiIv;

  @NonNull
  public final ImageView platformIconIv;

  @NonNull
  public final TextView platformTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores its arguments unchecked; only bind ensures they are non-null and taken from rootView's
   * tree.
   */
  public ItemMoutaiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appointmentBtn,
      @NonNull TextView dateTv, @NonNull LinearLayout detailLl, @NonNull TextView introductionBtn,
      @NonNull View line, @NonNull TextView monitorBtn, @NonNull TextView monitoredTv,
      @NonNull ShapeableImageView moutaiIv, @NonNull ImageView platformIconIv,
      @NonNull TextView platformTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.appointmentBtn = appointmentBtn;
    this.dateTv = dateTv;
    this.detailLl = detailLl;
    this.introductionBtn = introductionBtn;
    this.line = line;
    this.monitorBtn = monitorBtn;
    this.monitoredTv = monitoredTv;
    this.moutaiIv = moutaiIv;
    this.platformIconIv = platformIconIv;
    this.platformTitleTv = platformTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoutaiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoutaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then adding by hand, keeps the return value the
    // item root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moutai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoutaiBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // id is updated before every lookup so the error path can report exactly which view failed;
      // lookups search the descendants of rootView, not rootView itself.
      id = R.id.appointment_btn;
      TextView appointmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (appointmentBtn == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.detail_ll;
      LinearLayout detailLl = ViewBindings.findChildViewById(rootView, id);
      if (detailLl == null) {
        break missingId;
      }

      id = R.id.introduction_btn;
      TextView introductionBtn = ViewBindings.findChildViewById(rootView, id);
      if (introductionBtn == null) {
        break missingId;
      }

      // Bound as a plain View, so any view type under the line ID satisfies this lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.monitor_btn;
      TextView monitorBtn = ViewBindings.findChildViewById(rootView, id);
      if (monitorBtn == null) {
        break missingId;
      }

      id = R.id.monitored_tv;
      TextView monitoredTv = ViewBindings.findChildViewById(rootView, id);
      if (monitoredTv == null) {
        break missingId;
      }

      // A view of another type under this ID would surface as a ClassCastException at this
      // assignment, not as the missing-view error.
      id = R.id.moutai_iv;
      ShapeableImageView moutaiIv = ViewBindings.findChildViewById(rootView, id);
      if (moutaiIv == null) {
        break missingId;
      }

      id = R.id.platform_icon_iv;
      ImageView platformIconIv = ViewBindings.findChildViewById(rootView, id);
      if (platformIconIv == null) {
        break missingId;
      }

      id = R.id.platform_title_tv;
      TextView platformTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (platformTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All eleven children were found; only the root cast can still fail here, for a root that is
      // not a ConstraintLayout.
      return new ItemMoutaiBinding((ConstraintLayout) rootView, appointmentBtn, dateTv, detailLl,
          introductionBtn, line, monitorBtn, monitoredTv, moutaiIv, platformIconIv,
          platformTitleTv, titleTv);
    }
    // getResourceName gives package:type/entry, so a missing title_tv is reported as
    // '...:id/title_tv'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
