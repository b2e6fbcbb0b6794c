/*
 * Binds sms_tips_dialog_layout, a CardView holding a button label and a message text. inflate
 * builds the tree and hands the root to bind. bind resolves both TextViews and returns a binding
 * only when both are found; otherwise it throws, naming the missing id.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.R;

public final class SmsTipsDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView textView;

  public SmsTipsDialogLayoutBinding(@NonNull CardView rootCard, @NonNull TextView buttonText,
      @NonNull TextView textView) {
    this.rootCard = rootCard;
    this.buttonText = buttonText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static SmsTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens separately, and only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sms_tips_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsTipsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn is looked up before tv, so when both are missing the exception names btn.
      id = R.id.btn;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to CardView, so a different root type throws ClassCastException.
      return new SmsTipsDialogLayoutBinding((CardView) rootView, buttonText, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
