/*
 * Wraps the inflated item_post_footer layout so callers get typed references to its fifteen child
 * views plus the LinearLayout root. Both inflate overloads build the view tree from the layout and
 * pass its root to bind. bind finds every child by id, throws a NullPointerException naming the
 * first id it cannot find, and otherwise hands all references to the constructor. The fields are
 * final once the object exists, so callers read them directly instead of searching the tree again.
 * Children are searched for beneath the root, not in the root itself.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dalrora.lib_base.widget.tv.font.RobotoRegularTextView;
import cool.dingstock.post.R;

/**
 * Each instance holds the references for exactly one view tree, and nothing here rebinds it to
 * another.
 */
public final class ItemPostFooterBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the given view to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat certificationFailLayer;

  @NonNull
  public final TextView certificationFailReasonTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewCollection;

  @NonNull
  public final FlexboxLayout itemBottomActionLayer;

  @NonNull
  public final ImageView ivPostComment;

  @NonNull
  public final ImageView ivPostRaise;

  @NonNull
  public final ConstraintLayout postLayoutCollection;

  @NonNull
  public final ConstraintLayout postLayoutComment;

  @NonNull
  public final ConstraintLayout postLayoutRaise;

  @NonNull
  public final ConstraintLayout postLayoutShare;

  @NonNull
  public final TextView reEditCertificationTv;

  @NonNull
  public final RobotoRegularTextView tvCollection;

  @NonNull
  public final RobotoRegularTextView tvPostComment;

  @NonNull
  public final RobotoRegularTextView tvPostRaise;

  /**
   * Stores the references as given without checking them; only bind guarantees that every one of
   * them was found.
   */
  public ItemPostFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat certificationFailLayer,
      @NonNull TextView certificationFailReasonTv, @NonNull ImageView imageView,
      @NonNull ImageView imageViewCollection, @NonNull FlexboxLayout itemBottomActionLayer,
      @NonNull ImageView ivPostComment, @NonNull ImageView ivPostRaise,
      @NonNull ConstraintLayout postLayoutCollection,
      @NonNull ConstraintLayout postLayoutComment, @NonNull ConstraintLayout postLayoutRaise,
      @NonNull ConstraintLayout postLayoutShare, @NonNull TextView reEditCertificationTv,
      @NonNull RobotoRegularTextView tvCollection, @NonNull RobotoRegularTextView tvPostComment,
      @NonNull RobotoRegularTextView tvPostRaise) {
    this.rootView = rootView;
    this.certificationFailLayer = certificationFailLayer;
    this.certificationFailReasonTv = certificationFailReasonTv;
    this.imageView = imageView;
    this.imageViewCollection = imageViewCollection;
    this.itemBottomActionLayer = itemBottomActionLayer;
    this.ivPostComment = ivPostComment;
    this.ivPostRaise = ivPostRaise;
    this.postLayoutCollection = postLayoutCollection;
    this.postLayoutComment = postLayoutComment;
    this.postLayoutRaise = postLayoutRaise;
    this.postLayoutShare = postLayoutShare;
    this.reEditCertificationTv = reEditCertificationTv;
    this.tvCollection = tvCollection;
    this.tvPostComment = tvPostComment;
    this.tvPostRaise = tvPostRaise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are dropped and the view stays detached.
   */
  @NonNull
  public static ItemPostFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false but still passes parent, so the root gets layout params
    // from it. Attaching happens separately below, so bind receives the layout's root rather than
    // the parent the inflater would return if it attached.
    View root = inflater.inflate(R.layout.item_post_footer, parent, false);
    // attachToParent set to true requires a non-null parent; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root carries all fifteen ids somewhere beneath it, not only on
   * one produced by inflate.
   */
  @NonNull
  public static ItemPostFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first missing child is reported. For example,
      // if imageView and tvCollection are both absent, id holds R.id.imageView at the break and
      // the message names that one, while the later lookups never run.
      id = R.id.certification_fail_layer;
      LinearLayoutCompat certificationFailLayer = ViewBindings.findChildViewById(rootView, id);
      if (certificationFailLayer == null) {
        break missingId;
      }

      id = R.id.certification_fail_reason_tv;
      TextView certificationFailReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (certificationFailReasonTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_collection;
      ImageView imageViewCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollection == null) {
        break missingId;
      }

      id = R.id.item_bottom_action_layer;
      FlexboxLayout itemBottomActionLayer = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomActionLayer == null) {
        break missingId;
      }

      id = R.id.iv_post_comment;
      ImageView ivPostComment = ViewBindings.findChildViewById(rootView, id);
      if (ivPostComment == null) {
        break missingId;
      }

      id = R.id.iv_post_raise;
      ImageView ivPostRaise = ViewBindings.findChildViewById(rootView, id);
      if (ivPostRaise == null) {
        break missingId;
      }

      id = R.id.post_layout_collection;
      ConstraintLayout postLayoutCollection = ViewBindings.findChildViewById(rootView, id);
      if (postLayoutCollection == null) {
        break missingId;
      }

      id = R.id.post_layout_comment;
      ConstraintLayout postLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (postLayoutComment == null) {
        break missingId;
      }

      id = R.id.post_layout_raise;
      ConstraintLayout postLayoutRaise = ViewBindings.findChildViewById(rootView, id);
      if (postLayoutRaise == null) {
        break missingId;
      }

      id = R.id.post_layout_share;
      ConstraintLayout postLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (postLayoutShare == null) {
        break missingId;
      }

      id = R.id.re_edit_certification_tv;
      TextView reEditCertificationTv = ViewBindings.findChildViewById(rootView, id);
      if (reEditCertificationTv == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      RobotoRegularTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_post_comment;
      RobotoRegularTextView tvPostComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPostComment == null) {
        break missingId;
      }

      id = R.id.tv_post_raise;
      RobotoRegularTextView tvPostRaise = ViewBindings.findChildViewById(rootView, id);
      if (tvPostRaise == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemPostFooterBinding((LinearLayout) rootView, certificationFailLayer,
          certificationFailReasonTv, imageView, imageViewCollection, itemBottomActionLayer,
          ivPostComment, ivPostRaise, postLayoutCollection, postLayoutComment, postLayoutRaise,
          postLayoutShare, reEditCertificationTv, tvCollection, tvPostComment, tvPostRaise);
    }
    // id still holds the value from the lookup that failed, and its resource name, in
    // package:type/entry form, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
