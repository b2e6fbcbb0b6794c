/*
 * Holds typed references to the views of the circle_activity_deal_edit layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each required child by id
 * and returns a binding only when all five are present. All fields are final, so a binding keeps
 * the views it was built with for as long as it lives.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.post.R;
import cool.dingstock.post.view.XWEditText;

public final class CircleActivityDealEditBinding implements ViewBinding {
  /**
   * The root of the layout; getRoot hands back this same object, typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final XWEditText circleActivityDealEditDesEt;

  @NonNull
  public final TitleBar circleActivityDealEditTitleBar;

  @NonNull
  public final EditText circleActivityDealEditTitleEt;

  @NonNull
  public final LinearLayout circlePhotoTipLayer;

  @NonNull
  public final RecyclerView circleViewDealRv;

  /**
   * Stores the given views without any checks; bind is the path that verifies each view exists
   * before calling this.
   */
  public CircleActivityDealEditBinding(@NonNull LinearLayout rootView,
      @NonNull XWEditText circleActivityDealEditDesEt,
      @NonNull TitleBar circleActivityDealEditTitleBar,
      @NonNull EditText circleActivityDealEditTitleEt,
      @NonNull LinearLayout circlePhotoTipLayer, @NonNull RecyclerView circleViewDealRv) {
    this.rootView = rootView;
    this.circleActivityDealEditDesEt = circleActivityDealEditDesEt;
    this.circleActivityDealEditTitleBar = circleActivityDealEditTitleBar;
    this.circleActivityDealEditTitleEt = circleActivityDealEditTitleEt;
    this.circlePhotoTipLayer = circlePhotoTipLayer;
    this.circleViewDealRv = circleViewDealRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityDealEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityDealEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params here and the view is added by hand below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.circle_activity_deal_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static CircleActivityDealEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both the title bar and the RecyclerView are missing, the
      // reported id is the title bar's, because it is checked first.
      id = R.id.circle_activity_deal_edit_des_et;
      XWEditText circleActivityDealEditDesEt = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityDealEditDesEt == null) {
        break missingId;
      }

      id = R.id.circle_activity_deal_edit_titleBar;
      TitleBar circleActivityDealEditTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityDealEditTitleBar == null) {
        break missingId;
      }

      id = R.id.circle_activity_deal_edit_title_et;
      EditText circleActivityDealEditTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityDealEditTitleEt == null) {
        break missingId;
      }

      id = R.id.circle_photo_tip_layer;
      LinearLayout circlePhotoTipLayer = ViewBindings.findChildViewById(rootView, id);
      if (circlePhotoTipLayer == null) {
        break missingId;
      }

      id = R.id.circle_view_deal_rv;
      RecyclerView circleViewDealRv = ViewBindings.findChildViewById(rootView, id);
      if (circleViewDealRv == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CircleActivityDealEditBinding((LinearLayout) rootView,
          circleActivityDealEditDesEt, circleActivityDealEditTitleBar,
          circleActivityDealEditTitleEt, circlePhotoTipLayer, circleViewDealRv);
    }
    // Reached only through a break, so id holds the first missing id; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
