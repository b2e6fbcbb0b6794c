/*
 * Looks up the text and image views of a CircleRecommendChildItem cell by id and stores them in
 * its fields. unbind clears them and may be called only once per binding.
 */
package cool.dingstock.circle.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.circle.R;

public class CircleRecommendChildItem_ViewBinding implements Unbinder {
  private CircleRecommendChildItem target;

  public CircleRecommendChildItem_ViewBinding(CircleRecommendChildItem target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_recommend_child_txt, "field 'text'", TextView.class);
    // The image view must be a SimpleImageView, the type the item hands to ImageLoader.
    target.iv = Utils.findRequiredViewAsType(source, R.id.circle_item_dynamic_recommend_child_iv, "field 'iv'", SimpleImageView.class);
  }

  @Override
  public void unbind() {
    CircleRecommendChildItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.iv = null;
  }
}
