/*
 * Binds the lab list's RecyclerView into HomeLabActivity.rv when constructed, throwing if that id
 * is missing or holds another view type. It clears the field on unbind, and a second unbind throws
 * because target is nulled first.
 */
package cool.dingstock.home.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeLabActivity_ViewBinding implements Unbinder {
  private HomeLabActivity target;

  public HomeLabActivity_ViewBinding(HomeLabActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.home_activity_lab_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeLabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
