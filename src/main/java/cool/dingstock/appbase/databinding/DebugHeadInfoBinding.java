/*
 * Wraps the debug_head_info layout: a LinearLayout root with five required TextViews. These are
 * debug_head_app_txt, debug_head_info_txt, debug_head_phone_txt, debug_head_push_txt and
 * tv_push_token. bind looks them up in that fixed order and stops at the first absent one,
 * throwing an exception that names its id. If all five are found, it casts the root and returns a
 * binding holding all six views. Both inflate overloads create the root unattached, optionally add
 * it to the parent, and delegate to bind.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class DebugHeadInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView debugHeadAppTxt;

  @NonNull
  public final TextView debugHeadInfoTxt;

  @NonNull
  public final TextView debugHeadPhoneTxt;

  @NonNull
  public final TextView debugHeadPushTxt;

  @NonNull
  public final TextView tvPushToken;

  /**
   * Stores the six views directly with no checks; only bind verifies that the ids exist under the
   * root.
   */
  public DebugHeadInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView debugHeadAppTxt,
      @NonNull TextView debugHeadInfoTxt, @NonNull TextView debugHeadPhoneTxt,
      @NonNull TextView debugHeadPushTxt, @NonNull TextView tvPushToken) {
    this.rootView = rootView;
    this.debugHeadAppTxt = debugHeadAppTxt;
    this.debugHeadInfoTxt = debugHeadInfoTxt;
    this.debugHeadPhoneTxt = debugHeadPhoneTxt;
    this.debugHeadPushTxt = debugHeadPushTxt;
    this.tvPushToken = tvPushToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugHeadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so that bind receives the layout root; attachToParent is
    // applied by the explicit addView below.
    View root = inflater.inflate(R.layout.debug_head_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugHeadInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this block; the first null breaks out with id still holding that
    // lookup's id. For example, if only debug_head_phone_txt is missing, the first two lookups
    // succeed and the error names debug_head_phone_txt.
    missingId: {
      id = R.id.debug_head_app_txt;
      TextView debugHeadAppTxt = ViewBindings.findChildViewById(rootView, id);
      if (debugHeadAppTxt == null) {
        break missingId;
      }

      id = R.id.debug_head_info_txt;
      TextView debugHeadInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (debugHeadInfoTxt == null) {
        break missingId;
      }

      id = R.id.debug_head_phone_txt;
      TextView debugHeadPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (debugHeadPhoneTxt == null) {
        break missingId;
      }

      id = R.id.debug_head_push_txt;
      TextView debugHeadPushTxt = ViewBindings.findChildViewById(rootView, id);
      if (debugHeadPushTxt == null) {
        break missingId;
      }

      // The last required view; reaching this point means the four earlier lookups all succeeded.
      id = R.id.tv_push_token;
      TextView tvPushToken = ViewBindings.findChildViewById(rootView, id);
      if (tvPushToken == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a wrong root
      // type surfaces as ClassCastException only in that case.
      return new DebugHeadInfoBinding((LinearLayout) rootView, debugHeadAppTxt, debugHeadInfoTxt,
          debugHeadPhoneTxt, debugHeadPushTxt, tvPushToken);
    }
    // Resolves the id of the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
