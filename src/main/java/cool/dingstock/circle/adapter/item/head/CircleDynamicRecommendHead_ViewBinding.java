/*
 * Finds the title text view and the topic RecyclerView of a CircleDynamicRecommendHead by id and
 * sets its fields so onSetViewsData can fill them. unbind sets both to null and rejects a second
 * call.
 */
package cool.dingstock.circle.adapter.item.head;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.circle.R;

public class CircleDynamicRecommendHead_ViewBinding implements Unbinder {
  private CircleDynamicRecommendHead target;

  public CircleDynamicRecommendHead_ViewBinding(CircleDynamicRecommendHead target, View source) {
    this.target = target;

    target.headTxt = Utils.findRequiredViewAsType(source, R.id.circle_head_dynamic_recommend_head_txt, "field 'headTxt'", TextView.class);
    // rv must be a RecyclerView, since the head sets a layout manager, an adapter and a scroll
    // listener on it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.circle_head_dynamic_recommend_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleDynamicRecommendHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTxt = null;
    target.rv = null;
  }
}
