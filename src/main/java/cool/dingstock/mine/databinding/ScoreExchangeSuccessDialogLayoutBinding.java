/*
 * Binds score_exchange_success_dialog_layout, whose root is a CardView holding a close
 * AppCompatImageView, confirm and description TextViews, a ShapeableImageView and a title
 * TextView. Callers inflate through either overload, which always passes the new root to bind, or
 * call bind on a root they already hold. bind checks the five children in declaration order and
 * throws on the first one missing. The resulting binding keeps final references, and getRoot
 * returns the CardView.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.mine.R;

public final class ScoreExchangeSuccessDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ShapeableImageView imgIv;

  @NonNull
  public final TextView titleTv;

  public ScoreExchangeSuccessDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView closeIv, @NonNull TextView confirmTv, @NonNull TextView descTv,
      @NonNull ShapeableImageView imgIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.descTv = descTv;
    this.imgIv = imgIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreExchangeSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreExchangeSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflater's attach flag is forced to false; the caller's flag decides the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.score_exchange_success_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreExchangeSuccessDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The desc_tv ID also appears in other layouts' bindings, but each lookup searches only under
    // rootView, so it finds this layout's view.
    missingId: {
      id = R.id.close_iv;
      // findChildViewById infers its return type from this variable. A view with the right ID but
      // a different class would throw ClassCastException on this assignment rather than return
      // null.
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.img_iv;
      ShapeableImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a CardView; any other class throws ClassCastException at this cast.
      return new ScoreExchangeSuccessDialogLayoutBinding((CardView) rootView, closeIv, confirmTv,
          descTv, imgIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name reports the missing view. For example,
    // with every child present except img_iv, the message names img_iv, because id was set to it
    // just before the failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
