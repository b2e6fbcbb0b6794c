/*
 * Connects DCVideoViewActivity's videoView field to the common_activity_surface view in the
 * inflated layout, and clears it again on unbind.
 */
package cool.dingstock.appbase.widget.videoview;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.R;

public class DCVideoViewActivity_ViewBinding implements Unbinder {
  private DCVideoViewActivity target;

  public DCVideoViewActivity_ViewBinding(DCVideoViewActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.common_activity_surface, "field 'videoView'", VideoView.class);
  }

  /**
   * Calling unbind a second time throws, because target is nulled on the first call.
   */
  @Override
  public void unbind() {
    DCVideoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
