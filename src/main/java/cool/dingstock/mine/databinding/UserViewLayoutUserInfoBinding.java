/*
 * Binds a user info layout: a ConstraintLayout root holding a nickname TextView, a VIP description
 * TextView and a ShapeableImageView avatar. Callers either inflate the layout, optionally
 * attaching it to a parent, or hand an existing root to bind. Both paths end in bind, which looks
 * up each child by id and fails fast if any is absent, so a constructed binding always has all
 * four views set.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.mine.R;

public final class UserViewLayoutUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final ShapeableImageView avatar;

  public UserViewLayoutUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nickname, @NonNull TextView vipDesc,
      @NonNull ShapeableImageView avatar) {
    this.rootView = rootView;
    this.nickname = nickname;
    this.vipDesc = vipDesc;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewLayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewLayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // without adding it; because the root is added by hand below, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_view_layout_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewLayoutUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Lookups run in this order, so if tv_nickname and user_iv are both absent the error names
    // tv_nickname.
    missingId: {
      id = R.id.tv_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.user_iv;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The cast happens only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new UserViewLayoutUserInfoBinding((ConstraintLayout) rootView, nickname, vipDesc,
          avatar);
    }
    // id still holds the failed lookup; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
