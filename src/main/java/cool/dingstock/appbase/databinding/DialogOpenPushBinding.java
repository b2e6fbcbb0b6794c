/*
 * Wraps the dialog_open_push layout: a ConstraintLayout root with three required TextViews. They
 * are common_push_action_txt, common_push_dialog_content_txt and common_push_next_tips. bind finds
 * them in that order and throws at the first that is missing. If all are present, it casts the
 * root and returns the binding. Both inflate overloads produce the root unattached, add it to the
 * parent only on request, and call bind, so every instance passes the same checks.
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

public final class DialogOpenPushBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commonPushActionTxt;

  @NonNull
  public final TextView commonPushDialogContentTxt;

  @NonNull
  public final TextView commonPushNextTips;

  /**
   * Assigns the four views with no validation; bind is where their presence is checked.
   */
  public DialogOpenPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonPushActionTxt, @NonNull TextView commonPushDialogContentTxt,
      @NonNull TextView commonPushNextTips) {
    this.rootView = rootView;
    this.commonPushActionTxt = commonPushActionTxt;
    this.commonPushDialogContentTxt = commonPushDialogContentTxt;
    this.commonPushNextTips = commonPushNextTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root that bind searches; attaching
    // is handled explicitly below.
    View root = inflater.inflate(R.layout.dialog_open_push, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenPushBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks to the shared throw below; id always holds the id of the
    // lookup just attempted.
    missingId: {
      id = R.id.common_push_action_txt;
      TextView commonPushActionTxt = ViewBindings.findChildViewById(rootView, id);
      if (commonPushActionTxt == null) {
        break missingId;
      }

      // Checked only after the action text is found, so if both are missing the error names
      // common_push_action_txt.
      id = R.id.common_push_dialog_content_txt;
      TextView commonPushDialogContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (commonPushDialogContentTxt == null) {
        break missingId;
      }

      // The last of the three lookups; reaching the return below means all three views were found.
      id = R.id.common_push_next_tips;
      TextView commonPushNextTips = ViewBindings.findChildViewById(rootView, id);
      if (commonPushNextTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; any other root type
      // then fails with ClassCastException.
      return new DialogOpenPushBinding((ConstraintLayout) rootView, commonPushActionTxt,
          commonPushDialogContentTxt, commonPushNextTips);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
