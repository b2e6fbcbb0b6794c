/*
 * Assigns RecommendComponent's inner RecyclerView and header TextView from a source view by id,
 * each required to exist with that type. unbind nulls both fields again.
 */
package cool.dingstock.price.adapter.item;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.price.R;

public class RecommendComponent_ViewBinding implements Unbinder {
  private RecommendComponent target;

  public RecommendComponent_ViewBinding(RecommendComponent target, View source) {
    this.target = target;

    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.price_recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.headTxt = Utils.findRequiredViewAsType(source, R.id.price_recommend_head_txt, "field 'headTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendComponent target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRv = null;
    target.headTxt = null;
  }
}
