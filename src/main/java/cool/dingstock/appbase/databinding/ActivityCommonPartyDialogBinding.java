/*
 * Binds a party dialog layout to six typed children: the avatar, close and content images, a
 * content LinearLayout, the content text and a look text. inflate builds the tree detached, adds
 * it to the parent only on request, then hands off to bind. bind checks the children in a fixed
 * order and stops at the first missing one, throwing an exception with its resource name.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class ActivityCommonPartyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final LinearLayout contentLine;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView lookTv;

  private ActivityCommonPartyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarIv, @NonNull ImageView closeIv, @NonNull ImageView contentIv,
      @NonNull LinearLayout contentLine, @NonNull TextView contentTv, @NonNull TextView lookTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.closeIv = closeIv;
    this.contentIv = contentIv;
    this.contentLine = contentLine;
    this.contentTv = contentTv;
    this.lookTv = lookTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPartyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, equivalent to passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPartyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the
    // root. The manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_party_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPartyDialogBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one id variable, and each assigns it before looking up, so after a
    // break it holds exactly the failing id. Example: if content_line is absent, the first three
    // lookups succeed, id is content_line, and contentTv and lookTv are never looked up.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_line;
      LinearLayout contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.look_tv;
      TextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
        break missingId;
      }

      // Reached only when all six children were found; a root that is not a ConstraintLayout fails
      // at this cast.
      return new ActivityCommonPartyDialogBinding((ConstraintLayout) rootView, avatarIv, closeIv,
          contentIv, contentLine, contentTv, lookTv);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
