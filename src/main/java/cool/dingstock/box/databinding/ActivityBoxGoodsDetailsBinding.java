/*
 * Builds a typed holder for the views of the activity_box_goods_details layout, so callers get
 * each view as a field instead of looking it up by ID. Either inflate overload creates the view
 * tree and passes it to bind. bind looks up fifteen IDs under the root in a fixed order, treats
 * the root itself as rootFrame, and passes everything to the private constructor. If any lookup
 * returns null, bind throws before an instance exists, so a returned binding never holds a null
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

/**
 * Holds final references to the views, so the binding reflects the tree it was bound to and is
 * never re-pointed to another one.
 */
public final class ActivityBoxGoodsDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomDialogHideAnotherLayer;

  @NonNull
  public final LinearLayoutCompat bottomDialogHideLayer;

  @NonNull
  public final FrameLayout bottomLayer;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final View countCenterV;

  @NonNull
  public final TextView directlyAnotherBuyTv;

  @NonNull
  public final TextView directlyBuyTv;

  @NonNull
  public final LinearLayoutCompat exchangeAnotherLayer;

  @NonNull
  public final LinearLayoutCompat exchangeLayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView myBagListCountTv;

  @NonNull
  public final TextView myBagListTv;

  /**
   * Not looked up by ID: bind casts the root view to FrameLayout and stores it here, so it is
   * always identical to getRoot().
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final View startView;

  @NonNull
  public final LinearLayoutCompat syntheticLayer;

  @NonNull
  public final ConstraintLayout titleBar;

  private ActivityBoxGoodsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat bottomDialogHideAnotherLayer,
      @NonNull LinearLayoutCompat bottomDialogHideLayer, @NonNull FrameLayout bottomLayer,
      @NonNull RecyclerView contentRv, @NonNull View countCenterV,
      @NonNull TextView directlyAnotherBuyTv, @NonNull TextView directlyBuyTv,
      @NonNull LinearLayoutCompat exchangeAnotherLayer,
      @NonNull LinearLayoutCompat exchangeLayer, @NonNull ImageView ivBack,
      @NonNull TextView myBagListCountTv, @NonNull TextView myBagListTv,
      @NonNull FrameLayout rootFrame, @NonNull View startView,
      @NonNull LinearLayoutCompat syntheticLayer, @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.bottomDialogHideAnotherLayer = bottomDialogHideAnotherLayer;
    this.bottomDialogHideLayer = bottomDialogHideLayer;
    this.bottomLayer = bottomLayer;
    this.contentRv = contentRv;
    this.countCenterV = countCenterV;
    this.directlyAnotherBuyTv = directlyAnotherBuyTv;
    this.directlyBuyTv = directlyBuyTv;
    this.exchangeAnotherLayer = exchangeAnotherLayer;
    this.exchangeLayer = exchangeLayer;
    this.ivBack = ivBack;
    this.myBagListCountTv = myBagListCountTv;
    this.myBagListTv = myBagListTv;
    this.rootFrame = rootFrame;
    this.startView = startView;
    this.syntheticLayer = syntheticLayer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_* attributes are resolved against it, but
    // attachToRoot is false so inflate returns the layout root itself rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_box_goods_details, parent, false);
    // Attaching is done by hand after inflation; calling this with attachToParent true and a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxGoodsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit; falling out of it reaches the
    // throw below with id still set to the ID that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss: if both content_rv and iv_back were
      // absent, the error would name content_rv, because it is checked fourth and iv_back tenth.
      id = R.id.bottom_dialog_hide_another_layer;
      LinearLayoutCompat bottomDialogHideAnotherLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogHideAnotherLayer == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_hide_layer;
      LinearLayoutCompat bottomDialogHideLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogHideLayer == null) {
        break missingId;
      }

      id = R.id.bottom_layer;
      FrameLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.count_center_v;
      View countCenterV = ViewBindings.findChildViewById(rootView, id);
      if (countCenterV == null) {
        break missingId;
      }

      id = R.id.directly_another_buy_tv;
      TextView directlyAnotherBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (directlyAnotherBuyTv == null) {
        break missingId;
      }

      id = R.id.directly_buy_tv;
      TextView directlyBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (directlyBuyTv == null) {
        break missingId;
      }

      id = R.id.exchange_another_layer;
      LinearLayoutCompat exchangeAnotherLayer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeAnotherLayer == null) {
        break missingId;
      }

      id = R.id.exchange_layer;
      LinearLayoutCompat exchangeLayer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.my_bag_list_count_tv;
      TextView myBagListCountTv = ViewBindings.findChildViewById(rootView, id);
      if (myBagListCountTv == null) {
        break missingId;
      }

      id = R.id.my_bag_list_tv;
      TextView myBagListTv = ViewBindings.findChildViewById(rootView, id);
      if (myBagListTv == null) {
        break missingId;
      }

      // Placed between the lookups for my_bag_list_tv and startView, and unlike them it cannot
      // fail, since it reuses the root itself.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.startView;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.synthetic_layer;
      LinearLayoutCompat syntheticLayer = ViewBindings.findChildViewById(rootView, id);
      if (syntheticLayer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root is passed twice, once as
      // rootView and once as rootFrame.
      return new ActivityBoxGoodsDetailsBinding((FrameLayout) rootView,
          bottomDialogHideAnotherLayer, bottomDialogHideLayer, bottomLayer, contentRv, countCenterV,
          directlyAnotherBuyTv, directlyBuyTv, exchangeAnotherLayer, exchangeLayer, ivBack,
          myBagListCountTv, myBagListTv, rootFrame, startView, syntheticLayer, titleBar);
    }
    // Turns the numeric ID left in id into its resource name, so the message names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
