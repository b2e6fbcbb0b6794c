/*
 * Builds a typed holder for the views of the activity_box_home_index layout, whose root is a
 * ConstraintLayout. inflate creates the tree and hands it to bind, which looks up each required ID
 * under the root in a fixed order. Two of the IDs mark included layouts: for those, bind finds the
 * container view and then calls the nested binding's own bind. The nested bindings are stored in
 * place of the raw views. Any missing view ends binding with a NullPointerException that names the
 * resource, so a returned instance has every field set.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.youku.rrtoyewx.barragelibrary.BarrageView;

import cool.dingstock.appbase.databinding.ViewFakeStatusBarBinding;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.box.R;

/**
 * Exposes the views as final fields, set once by the private constructor from bind.
 */
public final class ActivityBoxHomeIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityIv;

  @NonNull
  public final FrameLayout activityLayer;

  @NonNull
  public final ImageView activityRightIv;

  @NonNull
  public final FrameLayout activityRightLayer;

  @NonNull
  public final TextView activityTv;

  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final LinearLayoutCompat bottomContentLayer;

  /**
   * A nested binding rather than a view: it wraps the bottom_layer subtree, and its own fields
   * reach the views inside it.
   */
  @NonNull
  public final BoxHomeIndexBottomLayoutBinding bottomLayer;

  @NonNull
  public final LinearLayoutCompat boxNameLayer;

  @NonNull
  public final TextView boxNameTv;

  @NonNull
  public final ConstraintLayout centerLayer;

  @NonNull
  public final ViewPager centerVp;

  @NonNull
  public final FrameLayout flBoxMsg;

  @NonNull
  public final ShapeableImageView leftIv;

  @NonNull
  public final ShapeableImageView rightIv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayoutCompat titleLayer;

  /**
   * Also a nested binding, built from the view found at view_fake_status.
   */
  @NonNull
  public final ViewFakeStatusBarBinding viewFakeStatus;

  /**
   * Private, and in this class only bind calls it, after every lookup and nested bind has
   * succeeded.
   */
  private ActivityBoxHomeIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityIv, @NonNull FrameLayout activityLayer,
      @NonNull ImageView activityRightIv, @NonNull FrameLayout activityRightLayer,
      @NonNull TextView activityTv, @NonNull BarrageView barrageView,
      @NonNull LinearLayoutCompat bottomContentLayer,
      @NonNull BoxHomeIndexBottomLayoutBinding bottomLayer, @NonNull LinearLayoutCompat boxNameLayer,
      @NonNull TextView boxNameTv, @NonNull ConstraintLayout centerLayer,
      @NonNull ViewPager centerVp, @NonNull FrameLayout flBoxMsg,
      @NonNull ShapeableImageView leftIv, @NonNull ShapeableImageView rightIv,
      @NonNull TitleBar titleBar, @NonNull LinearLayoutCompat titleLayer,
      @NonNull ViewFakeStatusBarBinding viewFakeStatus) {
    this.rootView = rootView;
    this.activityIv = activityIv;
    this.activityLayer = activityLayer;
    this.activityRightIv = activityRightIv;
    this.activityRightLayer = activityRightLayer;
    this.activityTv = activityTv;
    this.barrageView = barrageView;
    this.bottomContentLayer = bottomContentLayer;
    this.bottomLayer = bottomLayer;
    this.boxNameLayer = boxNameLayer;
    this.boxNameTv = boxNameTv;
    this.centerLayer = centerLayer;
    this.centerVp = centerVp;
    this.flBoxMsg = flBoxMsg;
    this.leftIv = leftIv;
    this.rightIv = rightIv;
    this.titleBar = titleBar;
    this.titleLayer = titleLayer;
    this.viewFakeStatus = viewFakeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout at the top of the tree, the view to attach or set as content.
    return rootView;
  }

  @NonNull
  public static ActivityBoxHomeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached to nothing and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachToRoot is false so the returned view is the
    // layout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_box_home_index, parent, false);
    // Attaching is done here instead; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxHomeIndexBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block to the shared throw, with id still holding the ID
    // that failed.
    missingId: {
      // Lookups are checked in this order and stop at the first miss: with both center_vp and
      // title_bar absent, only center_vp would be reported.
      id = R.id.activity_iv;
      ImageView activityIv = ViewBindings.findChildViewById(rootView, id);
      if (activityIv == null) {
        break missingId;
      }

      id = R.id.activity_layer;
      FrameLayout activityLayer = ViewBindings.findChildViewById(rootView, id);
      if (activityLayer == null) {
        break missingId;
      }

      id = R.id.activity_right_iv;
      ImageView activityRightIv = ViewBindings.findChildViewById(rootView, id);
      if (activityRightIv == null) {
        break missingId;
      }

      id = R.id.activity_right_layer;
      FrameLayout activityRightLayer = ViewBindings.findChildViewById(rootView, id);
      if (activityRightLayer == null) {
        break missingId;
      }

      id = R.id.activity_tv;
      TextView activityTv = ViewBindings.findChildViewById(rootView, id);
      if (activityTv == null) {
        break missingId;
      }

      id = R.id.barrage_view;
      BarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.bottom_content_layer;
      LinearLayoutCompat bottomContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentLayer == null) {
        break missingId;
      }

      // Looked up as a plain View, because only the nested binding needs the concrete type of this
      // included layout's root.
      id = R.id.bottom_layer;
      View bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own exception if a view inside the
      // included layout is missing, before the later lookups here run.
      BoxHomeIndexBottomLayoutBinding bindingBottomLayer = BoxHomeIndexBottomLayoutBinding.bind(bottomLayer);

      id = R.id.box_name_layer;
      LinearLayoutCompat boxNameLayer = ViewBindings.findChildViewById(rootView, id);
      if (boxNameLayer == null) {
        break missingId;
      }

      id = R.id.box_name_tv;
      TextView boxNameTv = ViewBindings.findChildViewById(rootView, id);
      if (boxNameTv == null) {
        break missingId;
      }

      id = R.id.center_layer;
      ConstraintLayout centerLayer = ViewBindings.findChildViewById(rootView, id);
      if (centerLayer == null) {
        break missingId;
      }

      id = R.id.center_vp;
      ViewPager centerVp = ViewBindings.findChildViewById(rootView, id);
      if (centerVp == null) {
        break missingId;
      }

      id = R.id.fl_box_msg;
      FrameLayout flBoxMsg = ViewBindings.findChildViewById(rootView, id);
      if (flBoxMsg == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ShapeableImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ShapeableImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layer;
      LinearLayoutCompat titleLayer = ViewBindings.findChildViewById(rootView, id);
      if (titleLayer == null) {
        break missingId;
      }

      // Same two-step handling as bottom_layer: find the included root, then bind it.
      id = R.id.view_fake_status;
      View viewFakeStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewFakeStatus == null) {
        break missingId;
      }
      ViewFakeStatusBarBinding bindingViewFakeStatus = ViewFakeStatusBarBinding.bind(viewFakeStatus);

      // Passes the nested bindings, not the raw views found for bottom_layer and view_fake_status,
      // to the constructor.
      return new ActivityBoxHomeIndexBinding((ConstraintLayout) rootView, activityIv, activityLayer,
          activityRightIv, activityRightLayer, activityTv, barrageView, bottomContentLayer,
          bindingBottomLayer, boxNameLayer, boxNameTv, centerLayer, centerVp, flBoxMsg, leftIv,
          rightIv, titleBar, titleLayer, bindingViewFakeStatus);
    }
    // Maps the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
