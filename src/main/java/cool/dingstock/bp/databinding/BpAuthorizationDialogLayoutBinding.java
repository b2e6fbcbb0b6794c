/*
 * Binds the views of the bp_authorization_dialog_layout resource into one object whose public
 * fields give typed access to ten child views under a CardView root. Callers can use an inflate
 * overload, which inflates the layout and passes its root to bind. They can also call bind
 * directly on a view they already hold. bind finds each child in a fixed order and then either
 * builds the object or throws, so once the object exists every field is set and none is null.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class BpAuthorizationDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView authBtn;

  @NonNull
  public final ImageView authTbIv;

  @NonNull
  public final TextView jumpBtn;

  @NonNull
  public final TextView openBtn;

  @NonNull
  public final Group tbAuthGroup;

  @NonNull
  public final TextView tbAuthTitle;

  @NonNull
  public final ImageView testJumpIv;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as passed and does no lookup or check of its own, so the views must
   * already belong to one layout.
   */
  public BpAuthorizationDialogLayoutBinding(@NonNull CardView rootView, @NonNull TextView amountTv,
      @NonNull TextView authBtn, @NonNull ImageView authTbIv, @NonNull TextView jumpBtn,
      @NonNull TextView openBtn, @NonNull Group tbAuthGroup, @NonNull TextView tbAuthTitle,
      @NonNull ImageView testJumpIv, @NonNull View topBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.authBtn = authBtn;
    this.authTbIv = authTbIv;
    this.jumpBtn = jumpBtn;
    this.openBtn = openBtn;
    this.tbAuthGroup = tbAuthGroup;
    this.tbAuthTitle = tbAuthTitle;
    this.testJumpIv = testJumpIv;
    this.topBg = topBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BpAuthorizationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpAuthorizationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters fit it, but attaching is done below by
    // addView instead of by the inflater. With attachToParent true, parent must be non-null
    // because it is dereferenced.
    View root = inflater.inflate(R.layout.bp_authorization_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpAuthorizationDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skips the constructor call and falls
    // through to the exception below. Because id is set just before each lookup, it names the
    // first missing view. For example, if amount_tv is found but auth_btn is absent, id is left as
    // R.id.auth_btn, the message names that resource, and later views are never searched.
    missingId: {
      id = R.id.amount_tv;
      // findChildViewById searches only below the root, not the root itself, and yields null when
      // no view has the id. A view with the id but of another type fails with ClassCastException
      // at this assignment, not with the missing-view error.
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.auth_btn;
      TextView authBtn = ViewBindings.findChildViewById(rootView, id);
      if (authBtn == null) {
        break missingId;
      }

      id = R.id.auth_tb_iv;
      ImageView authTbIv = ViewBindings.findChildViewById(rootView, id);
      if (authTbIv == null) {
        break missingId;
      }

      id = R.id.jump_btn;
      TextView jumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (jumpBtn == null) {
        break missingId;
      }

      id = R.id.open_btn;
      TextView openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.tb_auth_group;
      Group tbAuthGroup = ViewBindings.findChildViewById(rootView, id);
      if (tbAuthGroup == null) {
        break missingId;
      }

      id = R.id.tb_auth_title;
      TextView tbAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbAuthTitle == null) {
        break missingId;
      }

      id = R.id.test_jump_iv;
      ImageView testJumpIv = ViewBindings.findChildViewById(rootView, id);
      if (testJumpIv == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BpAuthorizationDialogLayoutBinding((CardView) rootView, amountTv, authBtn,
          authTbIv, jumpBtn, openBtn, tbAuthGroup, tbAuthTitle, testJumpIv, topBg, tvTitle);
    }
    // Turns the numeric id into its package:type/name resource string so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
