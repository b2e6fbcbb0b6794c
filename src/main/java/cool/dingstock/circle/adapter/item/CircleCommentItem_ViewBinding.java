/*
 * Fills nine view fields of a CircleCommentItem from a root view: the avatar, user name, time,
 * content, like count, like icon, like layout, sub-content layout and a spacer. unbind reverses
 * this by setting every field back to null and dropping the item reference. A second unbind throws
 * because the reference is already gone. The item's fields stay null until the constructor has
 * run.
 */
package cool.dingstock.circle.adapter.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.circle.R;

public class CircleCommentItem_ViewBinding implements Unbinder {
  private CircleCommentItem target;

  public CircleCommentItem_ViewBinding(CircleCommentItem target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from source or has an unexpected type, and the
    // quoted field name is used in the message.
    target.userIv = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_comment_user_iv, "field 'userIv'", SimpleImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_comment_username_txt, "field 'userNameTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_comment_time_txt, "field 'timeTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_comment_content_txt, "field 'contentTxt'", TextView.class);
    target.likeCountTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_comment_like_txt, "field 'likeCountTxt'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_comment_like_icon, "field 'likeIcon'", IconTextView.class);
    target.likeLayer = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_comment_like_layer, "field 'likeLayer'", LinearLayout.class);
    // subContentLayer is a LinearLayout, so code elsewhere can add child views to it.
    target.subContentLayer = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_comment_subContent_layer, "field 'subContentLayer'", LinearLayout.class);
    // space is found with findRequiredView, which only requires that the view exists, so the field
    // is a plain View and no type is checked.
    target.space = Utils.findRequiredView(source, R.id.comment_space, "field 'space'");
  }

  @Override
  public void unbind() {
    CircleCommentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind hits the exception above.
    this.target = null;

    target.userIv = null;
    target.userNameTxt = null;
    target.timeTxt = null;
    target.contentTxt = null;
    target.likeCountTxt = null;
    target.likeIcon = null;
    target.likeLayer = null;
    target.subContentLayer = null;
    target.space = null;
  }
}
