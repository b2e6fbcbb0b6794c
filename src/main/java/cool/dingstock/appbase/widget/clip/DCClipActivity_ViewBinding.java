/*
 * Binds the clip screen's scale image view, done text and clip overlay to fields on
 * DCClipActivity. The constructor fills them from a root view, and unbind nulls them once,
 * throwing if called again.
 */
package cool.dingstock.appbase.widget.clip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class DCClipActivity_ViewBinding implements Unbinder {
  private DCClipActivity target;

  public DCClipActivity_ViewBinding(DCClipActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type throws with the quoted field name, so layout ids
    // and field types must match.
    target.siv = Utils.findRequiredViewAsType(source, R.id.common_activity_clip_siv, "field 'siv'", SubsamplingScaleImageView.class);
    target.doneTxt = Utils.findRequiredViewAsType(source, R.id.common_activity_clip_done_txt, "field 'doneTxt'", TextView.class);
    target.clipView = Utils.findRequiredViewAsType(source, R.id.common_activity_clip_view, "field 'clipView'", ClipView.class);
  }

  @Override
  public void unbind() {
    DCClipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siv = null;
    target.doneTxt = null;
    target.clipView = null;
  }
}
