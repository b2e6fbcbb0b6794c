/*
 * Connects a CircleDynamicItem to the views of an inflated row and later disconnects it. The
 * constructor looks up each of the twenty-three views by id under the given root and writes it
 * into the item's matching field; unbind nulls those same fields. The pair is meant to run once,
 * in that order: the stored target is cleared on the first unbind, so a second call throws
 * IllegalStateException.
 */
package cool.dingstock.circle.adapter.item;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.LoadingView;
import cool.dingstock.appbase.widget.ProductView;
import cool.dingstock.appbase.widget.videoview.DCVideoView;
import cool.dingstock.circle.R;
import cool.dingstock.circle.view.DynamicPager;

public class CircleDynamicItem_ViewBinding implements Unbinder {
  /**
   * Holds the bound item until unbind. Null afterwards, which is how a repeat unbind is detected.
   */
  private CircleDynamicItem target;

  /**
   * source is the row's root view. Utils.findRequiredViewAsType throws an exception naming the
   * field if an id is missing or the view is of another type, so binding fails at once rather than
   * on first use.
   */
  public CircleDynamicItem_ViewBinding(CircleDynamicItem target, View source) {
    this.target = target;

    // The fields are assigned directly, so they must stay non-private and visible from this
    // package in CircleDynamicItem.
    target.userLayer = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_user_head_layer, "field 'userLayer'", RelativeLayout.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.group_item_dynamic_user_head_iv, "field 'userIv'", SimpleImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.group_item_dynamic_user_name_txt, "field 'userNameTxt'", TextView.class);
    target.userTimeTxt = Utils.findRequiredViewAsType(source, R.id.group_item_dynamic_user_time_txt, "field 'userTimeTxt'", TextView.class);
    target.delIcon = Utils.findRequiredViewAsType(source, R.id.group_item_dynamic_user_del_icon, "field 'delIcon'", IconTextView.class);
    target.overlayIv = Utils.findRequiredViewAsType(source, R.id.group_item_dynamic_overlay_iv, "field 'overlayIv'", SimpleImageView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_content_txt, "field 'contentTxt'", TextView.class);
    target.allTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_all_txt, "field 'allTxt'", TextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_iv, "field 'imageIv'", SimpleImageView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_rv, "field 'imageRv'", RecyclerView.class);
    target.dynamicPager = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_page, "field 'dynamicPager'", DynamicPager.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_product_view, "field 'productView'", ProductView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_product_videoView, "field 'videoView'", DCVideoView.class);
    target.linkLayer = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_link_layer, "field 'linkLayer'", RelativeLayout.class);
    target.linkDelIcon = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_edit_link_del, "field 'linkDelIcon'", IconTextView.class);
    target.linkTitleTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_edit_link_title, "field 'linkTitleTxt'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_edit_link_loading, "field 'loadingView'", LoadingView.class);
    target.tagLayer = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_tag_layer, "field 'tagLayer'", ViewGroup.class);
    target.tagTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_tag_txt, "field 'tagTxt'", TextView.class);
    target.likeLayer = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_like_layer, "field 'likeLayer'", LinearLayout.class);
    target.likeTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_like_txt, "field 'likeTxt'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_like_iv, "field 'likeIv'", ImageView.class);
    target.commentsTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_comments_txt, "field 'commentsTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the stored reference is cleared before the fields are
    // nulled, so any later unbind sees null and throws.
    CircleDynamicItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field is null. CircleDynamicItem's pause, releaseVideo and
    // bindFavor check for that, and its other bind helpers must not run after this point.
    target.userLayer = null;
    target.userIv = null;
    target.userNameTxt = null;
    target.userTimeTxt = null;
    target.delIcon = null;
    target.overlayIv = null;
    target.contentTxt = null;
    target.allTxt = null;
    target.imageIv = null;
    target.imageRv = null;
    target.dynamicPager = null;
    target.productView = null;
    target.videoView = null;
    target.linkLayer = null;
    target.linkDelIcon = null;
    target.linkTitleTxt = null;
    target.loadingView = null;
    target.tagLayer = null;
    target.tagTxt = null;
    target.likeLayer = null;
    target.likeTxt = null;
    target.likeIv = null;
    target.commentsTxt = null;
  }
}
