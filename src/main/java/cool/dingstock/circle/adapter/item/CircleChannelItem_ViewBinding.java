/*
 * Looks up the three view fields of a CircleChannelItem inside a given root view and assigns them,
 * then clears them again on unbind. The item keeps one target reference, and unbind can succeed
 * only once.
 */
package cool.dingstock.circle.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.MarqueeText;
import cool.dingstock.circle.R;

public class CircleChannelItem_ViewBinding implements Unbinder {
  private CircleChannelItem target;

  public CircleChannelItem_ViewBinding(CircleChannelItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_channel_title_txt, "field 'titleTxt'", TextView.class);
    target.subTitleTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_channel_subtitle_txt, "field 'subTitleTxt'", MarqueeText.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.circle_item_channel_iv, "field 'iv'", SimpleImageView.class);
  }

  @Override
  public void unbind() {
    CircleChannelItem target = this.target;
    // A second unbind call fails here, because the target reference was already nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // item afterwards.
    this.target = null;

    target.titleTxt = null;
    target.subTitleTxt = null;
    target.iv = null;
  }
}
