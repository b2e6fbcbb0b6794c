/*
 * Binds the item_recommmend_account layout's child views to typed final fields so callers reach
 * them without repeated lookups. Callers either go through inflate or pass an existing view
 * straight to bind. inflate always inflates detached, adds the root to the parent only when asked,
 * and then hands it to bind. bind finds each child by ID in a fixed order and stops at the first
 * one absent, throwing a NullPointerException that names it. On success it casts the root to
 * ConstraintLayout.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.home.R;
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;

public final class ItemRecommmendAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView checkbox;

  @NonNull
  public final RoundImageView verifiedIcon;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView accountName;

  /**
   * Only stores references and checks nothing, so bind is the path that ensures every field holds
   * a found view.
   */
  public ItemRecommmendAccountBinding(@NonNull ConstraintLayout root,
      @NonNull RoundImageView avatar, @NonNull TextView checkbox,
      @NonNull RoundImageView verifiedIcon, @NonNull LinearLayout checkBoxLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView nickname,
      @NonNull TextView accountName) {
    this.root = root;
    this.avatar = avatar;
    this.checkbox = checkbox;
    this.verifiedIcon = verifiedIcon;
    this.checkBoxLayout = checkBoxLayout;
    this.contentLayout = contentLayout;
    this.nickname = nickname;
    this.accountName = accountName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommmendAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommmendAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that attachment is done here; parent still supplies layout
    // params. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_recommmend_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommmendAccountBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view. For
    // example, if avatar and checkbox are found but iv_flag_is_verified is not, the exception
    // reports that ID's resource name.
    int id;
    missingId: {
      id = R.id.avatar_recommend_account;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checkbox_recommend_account;
      TextView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_flag_is_verified;
      RoundImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = R.id.layout_check_box;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nickname_recommend_account;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_account_recommend_account;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemRecommmendAccountBinding((ConstraintLayout) rootView, avatar, checkbox,
          verifiedIcon, checkBoxLayout, contentLayout, nickname, accountName);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
