/*
 * Wraps the item_monitor_center_channel layout, whose root is a LinearLayout, in final non-null
 * fields for its channel header, product detail area, last-read row and text labels. inflate
 * builds the tree from the layout resource and always ends in bind. bind looks up all fifteen
 * child views by ID in a fixed order and either returns a fully populated binding or throws. Code
 * holding an instance therefore never needs to check for a missing view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.monitor.R;

public final class ItemMonitorCenterChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChannel;

  /**
   * A Guideline draws nothing and only positions the views constrained to it inside their
   * ConstraintLayout, so moving it in code moves those views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundImageView ivChannelIcon;

  @NonNull
  public final RoundImageView ivProduct;

  @NonNull
  public final LinearLayoutCompat llLastRead;

  @NonNull
  public final LinearLayout llProductDetail;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvCheckPrice;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final RobotoBoldTv tvProductName;

  @NonNull
  public final TextView tvRealize;

  @NonNull
  public final TextView tvShield;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * The constructor trusts its arguments and checks nothing; the non-null promise on every field
   * holds only for instances built through bind.
   */
  public ItemMonitorCenterChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChannel, @NonNull Guideline guideline,
      @NonNull ImageView ivArrow, @NonNull RoundImageView ivChannelIcon,
      @NonNull RoundImageView ivProduct, @NonNull LinearLayoutCompat llLastRead,
      @NonNull LinearLayout llProductDetail, @NonNull TextView tvChannelName,
      @NonNull TextView tvCheckPrice, @NonNull TextView tvMore, @NonNull TextView tvProductCount,
      @NonNull RobotoBoldTv tvProductName, @NonNull TextView tvRealize, @NonNull TextView tvShield,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.guideline = guideline;
    this.ivArrow = ivArrow;
    this.ivChannelIcon = ivChannelIcon;
    this.ivProduct = ivProduct;
    this.llLastRead = llLastRead;
    this.llProductDetail = llProductDetail;
    this.tvChannelName = tvChannelName;
    this.tvCheckPrice = tvCheckPrice;
    this.tvMore = tvMore;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvRealize = tvRealize;
    this.tvShield = tvShield;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorCenterChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorCenterChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the root is never attached by the inflater
    // itself. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_monitor_center_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorCenterChannelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run top to bottom, and the first null ends the block. For example, if both tv_more
    // and tv_shield are absent, the message names only tv_more, because it is checked first.
    missingId: {
      id = R.id.cl_channel;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the ID. A view that has the ID but a different class fails at this
      // assignment with ClassCastException.
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_channel_icon;
      RoundImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_product;
      RoundImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_last_read;
      LinearLayoutCompat llLastRead = ViewBindings.findChildViewById(rootView, id);
      if (llLastRead == null) {
        break missingId;
      }

      id = R.id.ll_product_detail;
      LinearLayout llProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_check_price;
      TextView tvCheckPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPrice == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      RobotoBoldTv tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_realize;
      TextView tvRealize = ViewBindings.findChildViewById(rootView, id);
      if (tvRealize == null) {
        break missingId;
      }

      id = R.id.tv_shield;
      TextView tvShield = ViewBindings.findChildViewById(rootView, id);
      if (tvShield == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // lookup has already succeeded.
      return new ItemMonitorCenterChannelBinding((LinearLayout) rootView, clChannel, guideline,
          ivArrow, ivChannelIcon, ivProduct, llLastRead, llProductDetail, tvChannelName,
          tvCheckPrice, tvMore, tvProductCount, tvProductName, tvRealize, tvShield, tvUpdateTime);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message. An ID that is not a known resource makes it throw Resources.NotFoundException
    // instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
