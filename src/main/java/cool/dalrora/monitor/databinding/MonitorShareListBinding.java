/*
 * Binds monitor_share_list: a LinearLayout root with six required children, among them a
 * Guideline, a RecyclerView and two TextViews. inflate creates the tree unattached and may add it
 * to a parent, and bind resolves the children by id in a fixed order, aborting with a
 * NullPointerException that names the first id not found. Every field of a returned binding is
 * therefore non-null.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.monitor.R;

public final class MonitorShareListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.guideline2.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout rightDesc;

  @NonNull
  public final LinearLayout sizeLayout;

  /**
   * Resolved from R.id.rv_size_list; the binding only holds the reference and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final TextView pageDate;

  @NonNull
  public final TextView totalAmount;

  /**
   * Assigns the given views as they are; only bind checks them for null.
   */
  public MonitorShareListBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull RelativeLayout rightDesc, @NonNull LinearLayout sizeLayout,
      @NonNull RecyclerView sizeList, @NonNull TextView pageDate, @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rightDesc = rightDesc;
    this.sizeLayout = sizeLayout;
    this.sizeList = sizeList;
    this.pageDate = pageDate;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only shapes layout params; the addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.monitor_share_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorShareListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is recorded before its lookup, so when rv_size_list is absent but the first three
    // views exist, id is R.id.rv_size_list at the break and the two TextViews are never searched.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_right_desc;
      RelativeLayout rightDesc = ViewBindings.findChildViewById(rootView, id);
      if (rightDesc == null) {
        break missingId;
      }

      id = R.id.layout_size;
      LinearLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.rv_size_list;
      RecyclerView sizeList = ViewBindings.findChildViewById(rootView, id);
      if (sizeList == null) {
        break missingId;
      }

      id = R.id.tv_page_date;
      TextView pageDate = ViewBindings.findChildViewById(rootView, id);
      if (pageDate == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MonitorShareListBinding((LinearLayout) rootView, guideline, rightDesc,
          sizeLayout, sizeList, pageDate, totalAmount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
  }
}
