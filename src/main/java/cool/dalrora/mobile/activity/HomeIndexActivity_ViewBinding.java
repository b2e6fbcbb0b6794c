/*
 * Wires four views of a HomeIndexActivity from an inflated view tree into its fields, and later
 * clears them. The constructor looks each view up by resource id and casts it to the field's type.
 * unbind may run once only, because a second call finds the target already null and throws.
 */
package cool.dalrora.mobile.activity;

import com.google.android.material.tabs.TabLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dalrora.mobile.R;

public class HomeIndexActivity_ViewBinding implements Unbinder {
  private HomeIndexActivity target;

  public HomeIndexActivity_ViewBinding(HomeIndexActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // text names the field in that error.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.home_activity_bottom_tab_view, "field 'tableLayout'", TabLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.home_index_draw_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.leftLayer = Utils.findRequiredViewAsType(source, R.id.home_index_left_layer, "field 'leftLayer'", LinearLayout.class);
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.home_index_left_rv, "field 'leftRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, so any later unbind call fails instead
    // of clearing the fields again.
    this.target = null;

    target.tableLayout = null;
    target.drawerLayout = null;
    target.leftLayer = null;
    target.leftRv = null;
  }
}
