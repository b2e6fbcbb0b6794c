/*
 * Gives typed access to the avatar, post image, content text and nickname views of the
 * layout_item_fake_dynamic layout. inflate inflates without attaching, adds the root to the parent
 * only when attachToParent is set, then calls bind. bind looks the four children up in order,
 * throws a NullPointerException naming the first ID it cannot find, and casts the root to
 * ConstraintLayout.
 */
package cool.dingstock.home.databinding;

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

import cool.dingstock.appbase.customerview.betterlinktv.BetterLinkTv;
import cool.dingstock.home.R;
import cool.dingstock.post.view.PostImgView;

public final class LayoutItemFakeDynamicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final PostImgView postImage;

  @NonNull
  public final BetterLinkTv content;

  @NonNull
  public final TextView nickname;

  public LayoutItemFakeDynamicBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView avatar, @NonNull PostImgView postImage,
      @NonNull BetterLinkTv content, @NonNull TextView nickname) {
    this.root = root;
    this.avatar = avatar;
    this.postImage = postImage;
    this.content = content;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemFakeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the view gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFakeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_item_fake_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFakeDynamicBinding bind(@NonNull View rootView) {
    // After a break, id still holds the failed lookup's ID; if iv_avtar and post_img_view exist
    // but tv_content does not, the message names tv_content.
    int id;
    missingId: {
      id = R.id.iv_avtar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.post_img_view;
      PostImgView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BetterLinkTv content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Reached only after all four views are found; a root of another type throws
      // ClassCastException at this cast.
      return new LayoutItemFakeDynamicBinding((ConstraintLayout) rootView, avatar, postImage,
          content, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
