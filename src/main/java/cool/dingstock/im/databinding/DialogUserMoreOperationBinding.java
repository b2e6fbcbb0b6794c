/*
 * Binds the user more-operation dialog layout, a FrameLayout root holding three TextViews. Callers
 * either inflate through one of the overloads or call bind on a view they already have; bind finds
 * the three children by ID in a fixed order and either builds the binding or throws naming the
 * first absent ID. All fields are final and set once by the constructor.
 */
package cool.dingstock.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.im.R;

public final class DialogUserMoreOperationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView checkUserText;

  @NonNull
  public final TextView reportUserText;

  @NonNull
  public final TextView shieldUserText;

  public DialogUserMoreOperationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView checkUserText, @NonNull TextView reportUserText,
      @NonNull TextView shieldUserText) {
    this.rootView = rootView;
    this.checkUserText = checkUserText;
    this.reportUserText = reportUserText;
    this.shieldUserText = shieldUserText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserMoreOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root is inflated on its own and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent, even with attach false, lets the inflater build the root's layout
    // parameters from it.
    View root = inflater.inflate(R.layout.dialog_user_more_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserMoreOperationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    // Order only affects the error: with tv_report_user and tv_shield_user both absent, the break
    // after tv_report_user fires first, so the message names that ID.
    missingId: {
      id = R.id.tv_check_user;
      TextView checkUserText = ViewBindings.findChildViewById(rootView, id);
      if (checkUserText == null) {
        break missingId;
      }

      id = R.id.tv_report_user;
      TextView reportUserText = ViewBindings.findChildViewById(rootView, id);
      if (reportUserText == null) {
        break missingId;
      }

      id = R.id.tv_shield_user;
      TextView shieldUserText = ViewBindings.findChildViewById(rootView, id);
      if (shieldUserText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after all three
      // children were found.
      return new DialogUserMoreOperationBinding((FrameLayout) rootView, checkUserText,
          reportUserText, shieldUserText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
