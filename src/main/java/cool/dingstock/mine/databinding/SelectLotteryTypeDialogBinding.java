/*
 * Binds select_lottery_type_dialog: a FrameLayout root holding the TextViews allTv, failedTv and
 * successTv. Inflation in either overload leads into bind. bind resolves the three children by ID
 * in field order and returns a binding of final references, or throws NullPointerException naming
 * the first ID not found. getRoot returns the FrameLayout that bind was given.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class SelectLotteryTypeDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView failedTv;

  @NonNull
  public final TextView successTv;

  public SelectLotteryTypeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView allTv,
      @NonNull TextView failedTv, @NonNull TextView successTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.failedTv = failedTv;
    this.successTv = successTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLotteryTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLotteryTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the parent supply layout parameters. The
    // explicit addView then attaches the view only when the caller asked for it.
    View root = inflater.inflate(R.layout.select_lottery_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLotteryTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block is the only route to the exception below; a successful
    // pass returns from inside the block.
    missingId: {
      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.failed_tv;
      TextView failedTv = ViewBindings.findChildViewById(rootView, id);
      if (failedTv == null) {
        break missingId;
      }

      id = R.id.success_tv;
      TextView successTv = ViewBindings.findChildViewById(rootView, id);
      if (successTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even when all three
      // children were found.
      return new SelectLotteryTypeDialogBinding((FrameLayout) rootView, allTv, failedTv,
          successTv);
    }
    // id still holds the failed lookup's ID, so getResourceName reports the exact missing view,
    // e.g. success_tv when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
