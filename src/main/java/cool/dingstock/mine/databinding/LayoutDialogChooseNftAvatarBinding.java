/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes three of its descendants as
 * typed, non-null fields: a FrameLayout, an image view and a text view. Both inflate overloads end
 * in bind, and bind can also be called on a root the caller already has. bind looks up every view
 * before it builds the instance, so a binding made this way never holds a missing view. A layout
 * that lacks any of the three ids fails with a NullPointerException naming the first id that is
 * absent.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class LayoutDialogChooseNftAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  public LayoutDialogChooseNftAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogChooseNftAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so no parent-derived layout params are
    // applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogChooseNftAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so its layout params
    // can be generated, and attaching is done by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_choose_nft_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogChooseNftAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogChooseNftAvatarBinding((LinearLayout) rootView, fragmentContent,
          ivClose, tvTitle);
    }
    // getResourceName returns the full package:id/entry form, so if only tv_title is absent the
    // message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
