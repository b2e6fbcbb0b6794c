/*
 * Wraps the layout_publish_bottom layout, a LinearLayout root with image, link and vote rows plus
 * icons and labels inside them. inflate builds the tree and hands it to bind, which checks seven
 * child ids in fixed order and constructs only when all are present. contentLayout is not looked
 * up by id: it is the root cast again, so contentLayout and rootView are one object.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.find.R;

public final class LayoutPublishBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivDynamicImage;

  @NonNull
  public final AppCompatImageView ivDynamicLink;

  @NonNull
  public final LinearLayout layoutDynamicImage;

  @NonNull
  public final LinearLayout layoutDynamicLink;

  @NonNull
  public final LinearLayout layoutDynamicVote;

  @NonNull
  public final TextView tvDynamicImage;

  @NonNull
  public final TextView tvDynamicLink;

  public LayoutPublishBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView ivDynamicImage,
      @NonNull AppCompatImageView ivDynamicLink, @NonNull LinearLayout layoutDynamicImage,
      @NonNull LinearLayout layoutDynamicLink, @NonNull LinearLayout layoutDynamicVote,
      @NonNull TextView tvDynamicImage, @NonNull TextView tvDynamicLink) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivDynamicImage = ivDynamicImage;
    this.ivDynamicLink = ivDynamicLink;
    this.layoutDynamicImage = layoutDynamicImage;
    this.layoutDynamicLink = layoutDynamicLink;
    this.layoutDynamicVote = layoutDynamicVote;
    this.tvDynamicImage = tvDynamicImage;
    this.tvDynamicLink = tvDynamicLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.layout_publish_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // contentLayout is the root itself, so this line does no id lookup and cannot take the
      // missing-id branch; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Each id is assigned just before its lookup, so at any break id names the first missing
      // child in this order: iv_dynamic_image, iv_dynamic_link, layout_dynamic_image,
      // layout_dynamic_link, layout_dynamic_vote, tv_dynamic_image, tv_dynamic_link.
      id = R.id.iv_dynamic_image;
      AppCompatImageView ivDynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicImage == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_link;
      AppCompatImageView ivDynamicLink = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicLink == null) {
        break missingId;
      }

      id = R.id.layout_dynamic_image;
      LinearLayout layoutDynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamicImage == null) {
        break missingId;
      }

      id = R.id.layout_dynamic_link;
      LinearLayout layoutDynamicLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamicLink == null) {
        break missingId;
      }

      // layout_dynamic_vote gets a LinearLayout reference but no icon or label field, unlike the
      // image and link rows.
      id = R.id.layout_dynamic_vote;
      LinearLayout layoutDynamicVote = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamicVote == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_image;
      TextView tvDynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicImage == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_link;
      TextView tvDynamicLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicLink == null) {
        break missingId;
      }

      return new LayoutPublishBottomBinding((LinearLayout) rootView, contentLayout, ivDynamicImage,
          ivDynamicLink, layoutDynamicImage, layoutDynamicLink, layoutDynamicVote, tvDynamicImage,
          tvDynamicLink);
    }
    // Reached only through a break; if every lookup passes up to layout_dynamic_link and that one
    // is missing, the message names layout_dynamic_link and the later three are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
