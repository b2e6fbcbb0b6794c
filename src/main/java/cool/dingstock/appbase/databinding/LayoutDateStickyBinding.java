/*
 * Ties the layout_date_sticky layout, a ConstraintLayout with a RobotoBoldTv under id day_tv and a
 * TextView under id week_tv, to typed fields. inflate always passes the new tree to bind. bind
 * resolves day_tv then week_tv and throws naming the first one absent, so a returned instance
 * holds both views.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

public final class LayoutDateStickyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Must be a RobotoBoldTv or subclass; another widget under day_tv fails with ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final RobotoBoldTv dayTv;

  @NonNull
  public final TextView weekTv;

  public LayoutDateStickyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoBoldTv dayTv, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_date_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateStickyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.day_tv;
      RobotoBoldTv dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is anything but a ConstraintLayout.
      return new LayoutDateStickyBinding((ConstraintLayout) rootView, dayTv, weekTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
