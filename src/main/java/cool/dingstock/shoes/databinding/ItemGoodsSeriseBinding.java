/*
 * Binds the item_goods_serise layout, a ConstraintLayout row holding a RecyclerView, month and
 * year labels, and three plain Views. inflate creates the row and passes its root to bind, which
 * fetches the six children by id in a fixed order. A missing child stops binding with a
 * NullPointerException naming its id, so a built instance never holds a null field. This class
 * sets no adapter, text or visibility on any of these views.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.shoes.R;

public final class ItemGoodsSeriseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView year;

  @NonNull
  public final View hide;

  @NonNull
  public final View line;

  @NonNull
  public final View point;

  public ItemGoodsSeriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView month, @NonNull TextView year,
      @NonNull View hide, @NonNull View line, @NonNull View point) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.month = month;
    this.year = year;
    this.hide = hide;
    this.line = line;
    this.point = point;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSeriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSeriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new row itself, and the optional addView below
    // then places it in the parent.
    View root = inflater.inflate(R.layout.item_goods_serise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSeriseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id rv maps to the field recyclerView. The six lookups below run in this order, and the
      // first null ends the block.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.view_hide;
      // hide, line and point are typed as plain View, so a view of any class with these ids passes
      // the lookup.
      View hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view_point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // All six views were found, and the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemGoodsSeriseBinding((ConstraintLayout) rootView, recyclerView, month, year,
          hide, line, point);
    }
    // For example, with rv, tv_month and tv_year present but view_hide absent, id still holds
    // view_hide's value and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
