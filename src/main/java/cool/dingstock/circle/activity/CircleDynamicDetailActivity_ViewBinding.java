/*
 * Binds the five views of the shared comment layout to the fields of CircleDynamicDetailActivity
 * and clears them on unbind. Every id must exist under the source view, since
 * findRequiredViewAsType throws for a missing one. After unbind the target is null, so calling
 * unbind again throws IllegalStateException.
 */
package cool.dingstock.circle.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.circle.R;

public class CircleDynamicDetailActivity_ViewBinding implements Unbinder {
  private CircleDynamicDetailActivity target;

  public CircleDynamicDetailActivity_ViewBinding(CircleDynamicDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.circle_activity_comment_common_titleBar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.circle_activity_comment_common_rv, "field 'rv'", RecyclerView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_detail_et, "field 'commentEt'", EditText.class);
    target.commentTxt = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_detail_comment_txt, "field 'commentTxt'", TextView.class);
    target.mentionedTxt = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_detail_mentioned_txt, "field 'mentionedTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleDynamicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these are cleared, the activity's view getters return null, so nothing may use them
    // once unbinding is done.
    target.titleBar = null;
    target.rv = null;
    target.commentEt = null;
    target.commentTxt = null;
    target.mentionedTxt = null;

    this.target = null;
  }
}
