/*
 * Binds MineRegionActivity's two RecyclerViews and its TitleBar from source by resource id, and
 * clears them on unbind. Each lookup throws if the view is missing or has another type.
 */
package cool.dingstock.mine.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.mine.R;

public class MineRegionActivity_ViewBinding implements Unbinder {
  private MineRegionActivity target;

  public MineRegionActivity_ViewBinding(MineRegionActivity target, View source) {
    this.target = target;

    // The assignments must match the @BindView ids in the activity.
    target.regionRv = Utils.findRequiredViewAsType(source, R.id.mine_region_rv, "field 'regionRv'", RecyclerView.class);
    target.areaRv = Utils.findRequiredViewAsType(source, R.id.mine_region_area_rv, "field 'areaRv'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mine_region_titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    MineRegionActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionRv = null;
    target.areaRv = null;
    target.titleBar = null;
  }
}
