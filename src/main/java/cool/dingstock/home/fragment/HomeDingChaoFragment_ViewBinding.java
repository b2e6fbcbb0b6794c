/*
 * Binds the views of HomeDingChaoFragment's layout to its five fields and clears them on unbind,
 * using Butter Knife's lookup helpers.
 */
package cool.dingstock.home.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.home.R;

public class HomeDingChaoFragment_ViewBinding implements Unbinder {
  private HomeDingChaoFragment target;

  /**
   * Each lookup finds the view by id in source and casts it to the field's type. Butter Knife
   * throws if a required view is missing, naming the field in its message.
   */
  public HomeDingChaoFragment_ViewBinding(HomeDingChaoFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.home_fragment_second_rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_second_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.fabBtn = Utils.findRequiredViewAsType(source, R.id.home_fragment_fab_btn, "field 'fabBtn'", SimpleImageView.class);
    target.headLayer = Utils.findRequiredViewAsType(source, R.id.home_post_head_layer, "field 'headLayer'", RelativeLayout.class);
    target.headTxt = Utils.findRequiredViewAsType(source, R.id.home_post_head_txt, "field 'headTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDingChaoFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.rv = null;
    target.refreshLayout = null;
    target.fabBtn = null;
    target.headLayer = null;
    target.headTxt = null;
  }
}
