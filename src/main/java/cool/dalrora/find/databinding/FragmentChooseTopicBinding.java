/*
 * Maps the fragment_choose_topic layout onto typed fields: a content LinearLayout, a close icon,
 * and a RecyclerView under rv_choose_circle. The root FrameLayout is exposed twice, as root and as
 * container. The inflate overloads create the tree and pass it to bind. bind resolves the three
 * child ids in order and throws a NullPointerException naming the first missing one.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.find.R;

public final class FragmentChooseTopicBinding implements ViewBinding {
  /**
   * Named root rather than rootView. getRoot returns this field, and container points to the same
   * object.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout contentLayer;

  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * Not a separate child view: bind assigns the root FrameLayout itself here.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView chooseCircleRv;

  public FragmentChooseTopicBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout contentLayer, @NonNull AppCompatImageView closeIv,
      @NonNull FrameLayout container, @NonNull RecyclerView chooseCircleRv) {
    this.root = root;
    this.contentLayer = contentLayer;
    this.closeIv = closeIv;
    this.container = container;
    this.chooseCircleRv = chooseCircleRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChooseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root is the inflated top-level view. The parent is used only to size its layout
    // params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_choose_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTopicBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // id is set ahead of each lookup so a break leaves the failing id behind. A missing
      // iv_close_dialog is reported after content_layer was found.
      id = R.id.content_layer;
      LinearLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it cannot trigger the missing-view
      // path. It does need the root to be a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rv_choose_circle;
      RecyclerView chooseCircleRv = ViewBindings.findChildViewById(rootView, id);
      if (chooseCircleRv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root and container arguments are the
      // same FrameLayout.
      return new FragmentChooseTopicBinding((FrameLayout) rootView, contentLayer, closeIv, container,
          chooseCircleRv);
    }
    // The failing id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
