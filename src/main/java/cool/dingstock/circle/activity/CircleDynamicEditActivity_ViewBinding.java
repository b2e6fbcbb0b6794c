/*
 * Binds the twelve views of the post-editing layout to the fields of CircleDynamicEditActivity and
 * clears them on unbind; these include the link row's loading view, icons and title. Each lookup
 * goes through findRequiredViewAsType, so a layout that lacks any of these ids makes construction
 * throw rather than leaving a field null.
 */
package cool.dingstock.circle.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.LoadingView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.circle.R;

public class CircleDynamicEditActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private CircleDynamicEditActivity target;

  public CircleDynamicEditActivity_ViewBinding(CircleDynamicEditActivity target, View source) {
    this.target = target;

    target.linkLayer = Utils.findRequiredViewAsType(source, R.id.circle_activity_dynamic_edit_link_layer, "field 'linkLayer'", LinearLayout.class);
    target.imageLayer = Utils.findRequiredViewAsType(source, R.id.circle_activity_dynamic_edit_image_layer, "field 'imageLayer'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.circle_activity_dynamic_edit_edit, "field 'editText'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.circle_activity_dynamic_edit_titleBar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.circle_activity_dynamic_edit_rv, "field 'rv'", RecyclerView.class);
    target.editLayer = Utils.findRequiredViewAsType(source, R.id.circle_activity_dynamic_edit_layer, "field 'editLayer'", LinearLayout.class);
    target.tagTxt = Utils.findRequiredViewAsType(source, R.id.circle_activity_dynamic_edit_tag_txt, "field 'tagTxt'", TextView.class);
    // The link row's views are bound along with the editor, so addLinkItem can show, fill and hide
    // that row without further lookups.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_edit_link_loading, "field 'loadingView'", LoadingView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_edit_link_icon, "field 'icon'", IconTextView.class);
    target.delIcon = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_edit_link_del, "field 'delIcon'", IconTextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_edit_link_title, "field 'titleTxt'", TextView.class);
    target.linkContentLayer = Utils.findRequiredViewAsType(source, R.id.link_layer, "field 'linkContentLayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CircleDynamicEditActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linkLayer = null;
    target.imageLayer = null;
    target.editText = null;
    target.titleBar = null;
    target.rv = null;
    target.editLayer = null;
    target.tagTxt = null;
    target.loadingView = null;
    target.icon = null;
    target.delIcon = null;
    target.titleTxt = null;
    // After this, the activity's click handlers and addLinkItem would meet null views, so they
    // must not run once unbinding is done.
    target.linkContentLayer = null;

    // Forgetting the target marks this binding as used up.
    this.target = null;
  }
}
