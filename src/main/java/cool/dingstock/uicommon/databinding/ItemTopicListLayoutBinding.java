/*
 * Binds the topic list item layout: it inflates the layout, or takes an already inflated root, and
 * then looks up twenty required child views by id so that callers get typed fields instead of
 * calling findViewById themselves. Both inflate overloads end in bind, which is the only place
 * views are resolved. The fields with suffixes 1 and 2 form two parallel sets of the same widget
 * kinds, each under its own ConstraintLayout. If any required child is missing, bind throws
 * instead of returning a partly filled binding, so every field of a constructed instance is
 * non-null.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.uicommon.R;

public final class ItemTopicListLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated layout, cast to CardView in bind; getRoot returns this same object,
   * so a layout whose top element is not a CardView fails with a ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView itemDecTv1;

  @NonNull
  public final TextView itemDecTv2;

  @NonNull
  public final RoundImageView itemIv1;

  @NonNull
  public final RoundImageView itemIv2;

  @NonNull
  public final ConstraintLayout itemLayer1;

  @NonNull
  public final ConstraintLayout itemLayer2;

  @NonNull
  public final TextView itemPostTimeTv1;

  @NonNull
  public final TextView itemPostTimeTv2;

  @NonNull
  public final RoundImageView itemUserIv1;

  @NonNull
  public final RoundImageView itemUserIv2;

  @NonNull
  public final TextView itemUserNickTv1;

  @NonNull
  public final TextView itemUserNickTv2;

  @NonNull
  public final AppCompatImageView nextIv;

  /**
   * Resolved by id like the other children, so it is a separate view inside the CardView and not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  /**
   * Typed only as View, so any element with this id passes the lookup regardless of its widget
   * class.
   */
  @NonNull
  public final View space;

  @NonNull
  public final ImageView topicConverIv;

  @NonNull
  public final TextView topicDecTv;

  @NonNull
  public final TextView topicNameTv;

  @NonNull
  public final ImageView videoPlayIv1;

  @NonNull
  public final ImageView videoPlayIv2;

  /**
   * Stores the given references as they are, without lookups or null checks; only bind guarantees
   * that every argument was actually found in the layout.
   */
  public ItemTopicListLayoutBinding(@NonNull CardView rootView, @NonNull TextView itemDecTv1,
      @NonNull TextView itemDecTv2, @NonNull RoundImageView itemIv1,
      @NonNull RoundImageView itemIv2, @NonNull ConstraintLayout itemLayer1,
      @NonNull ConstraintLayout itemLayer2, @NonNull TextView itemPostTimeTv1,
      @NonNull TextView itemPostTimeTv2, @NonNull RoundImageView itemUserIv1,
      @NonNull RoundImageView itemUserIv2, @NonNull TextView itemUserNickTv1,
      @NonNull TextView itemUserNickTv2, @NonNull AppCompatImageView nextIv,
      @NonNull ConstraintLayout rootItem, @NonNull View space, @NonNull ImageView topicConverIv,
      @NonNull TextView topicDecTv, @NonNull TextView topicNameTv, @NonNull ImageView videoPlayIv1,
      @NonNull ImageView videoPlayIv2) {
    this.rootView = rootView;
    this.itemDecTv1 = itemDecTv1;
    this.itemDecTv2 = itemDecTv2;
    this.itemIv1 = itemIv1;
    this.itemIv2 = itemIv2;
    this.itemLayer1 = itemLayer1;
    this.itemLayer2 = itemLayer2;
    this.itemPostTimeTv1 = itemPostTimeTv1;
    this.itemPostTimeTv2 = itemPostTimeTv2;
    this.itemUserIv1 = itemUserIv1;
    this.itemUserIv2 = itemUserIv2;
    this.itemUserNickTv1 = itemUserNickTv1;
    this.itemUserNickTv2 = itemUserNickTv2;
    this.nextIv = nextIv;
    this.rootItem = rootItem;
    this.space = space;
    this.topicConverIv = topicConverIv;
    this.topicDecTv = topicDecTv;
    this.topicNameTv = topicNameTv;
    this.videoPlayIv1 = videoPlayIv1;
    this.videoPlayIv2 = videoPlayIv2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent;
    // use the three-argument overload when the item goes into a RecyclerView or another container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so that inflate
    // returns the item's own root rather than the parent; the parent is still used to create
    // matching layout params.
    View root = inflater.inflate(R.layout.item_topic_list_layout, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is then called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolves the child views only after any addView call, so the binding sees the same tree
    // whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ItemTopicListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out to the single error path below,
    // skipping the constructor; only the success path returns from inside it.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that was not
      // found; the lookups run in a fixed order, so only the first missing id is reported.
      id = R.id.item_dec_tv_1;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // nothing has this id; the assignment to TextView casts without checking, so a wrong widget
      // type fails with a ClassCastException rather than the missing-id error.
      TextView itemDecTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDecTv1 == null) {
        break missingId;
      }

      id = R.id.item_dec_tv_2;
      TextView itemDecTv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemDecTv2 == null) {
        break missingId;
      }

      id = R.id.item_iv_1;
      RoundImageView itemIv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemIv1 == null) {
        break missingId;
      }

      id = R.id.item_iv_2;
      RoundImageView itemIv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemIv2 == null) {
        break missingId;
      }

      id = R.id.item_layer_1;
      ConstraintLayout itemLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayer1 == null) {
        break missingId;
      }

      id = R.id.item_layer_2;
      ConstraintLayout itemLayer2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayer2 == null) {
        break missingId;
      }

      id = R.id.item_post_time_tv_1;
      TextView itemPostTimeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemPostTimeTv1 == null) {
        break missingId;
      }

      id = R.id.item_post_time_tv_2;
      TextView itemPostTimeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPostTimeTv2 == null) {
        break missingId;
      }

      id = R.id.item_user_iv_1;
      RoundImageView itemUserIv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemUserIv1 == null) {
        break missingId;
      }

      id = R.id.item_user_iv_2;
      RoundImageView itemUserIv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemUserIv2 == null) {
        break missingId;
      }

      id = R.id.item_user_nick_tv_1;
      TextView itemUserNickTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemUserNickTv1 == null) {
        break missingId;
      }

      id = R.id.item_user_nick_tv_2;
      TextView itemUserNickTv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemUserNickTv2 == null) {
        break missingId;
      }

      id = R.id.next_iv;
      AppCompatImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.root_item;
      ConstraintLayout rootItem = ViewBindings.findChildViewById(rootView, id);
      if (rootItem == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topic_conver_iv;
      ImageView topicConverIv = ViewBindings.findChildViewById(rootView, id);
      if (topicConverIv == null) {
        break missingId;
      }

      id = R.id.topic_dec_tv;
      TextView topicDecTv = ViewBindings.findChildViewById(rootView, id);
      if (topicDecTv == null) {
        break missingId;
      }

      id = R.id.topic_name_tv;
      TextView topicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topicNameTv == null) {
        break missingId;
      }

      id = R.id.video_play_iv_1;
      ImageView videoPlayIv1 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIv1 == null) {
        break missingId;
      }

      id = R.id.video_play_iv_2;
      ImageView videoPlayIv2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIv2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast is done here, after the
      // children, so a missing child is reported before a wrong root type.
      return new ItemTopicListLayoutBinding((CardView) rootView, itemDecTv1, itemDecTv2, itemIv1,
          itemIv2, itemLayer1, itemLayer2, itemPostTimeTv1, itemPostTimeTv2, itemUserIv1,
          itemUserIv2, itemUserNickTv1, itemUserNickTv2, nextIv, rootItem, space, topicConverIv,
          topicDecTv, topicNameTv, videoPlayIv1, videoPlayIv2);
    }
    // Turns the numeric id into its full resource name for the message; for example, if
    // item_layer_2 is absent but every earlier id is present, id still holds item_layer_2 and its
    // name ends with id/item_layer_2.
    String missingId = rootView.getResources().getResourceName(id);
    // Always throws here, since the block above returns on success; the exception type is
    // NullPointerException, not an Android inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
