/*
 * Holds the views of withdrawal_record_item_layout, a ConstraintLayout with four TextView
 * children. inflate produces the tree from the resource and calls bind, which resolves amount_tv,
 * status_tv, time_tv and tv1 in that order and then constructs the holder. getRoot returns the
 * layout root for callers that need to place it in a parent. A missing id ends binding with a
 * NullPointerException carrying that id's resource name.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class WithdrawalRecordItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tv1;

  /**
   * Fields are final and set once here, so the binding always refers to the views it was created
   * with.
   */
  public WithdrawalRecordItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView statusTv, @NonNull TextView timeTv,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.withdrawal_record_item_layout, parent, false);
    // Attaches after inflation, so the method binds the layout root whatever attachToParent is.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalRecordItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup keeps the last attempted id for the error path after the
    // block.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root is not checked as a
      // ConstraintLayout until this cast.
      return new WithdrawalRecordItemLayoutBinding((ConstraintLayout) rootView, amountTv, statusTv,
          timeTv, tv1);
    }
    // For instance, a layout lacking tv1 passes three lookups, breaks with id set to
    // R.id.tv1, and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
