/*
 * Binds search_title_item_layout, a ConstraintLayout with a title, a text view and a "more"
 * control made of an image, a Group and a plain View. inflate builds the tree and calls bind. bind
 * finds more_iv, more_layer, more_v, title and tv in that order and creates the binding only if
 * every one is found.
 */
package cool.dingstock.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.search.R;

public final class SearchTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView moreIv;

  @NonNull
  public final Group moreLayer;

  /**
   * Holds the view with ID more_v; the field name differs from the ID.
   */
  @NonNull
  public final View moreView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  public SearchTitleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView moreIv, @NonNull Group moreLayer, @NonNull View moreView,
      @NonNull TextView title, @NonNull TextView tv) {
    this.rootView = rootView;
    this.moreIv = moreIv;
    this.moreLayer = moreLayer;
    this.moreView = moreView;
    this.title = title;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root, and attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.search_title_item_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTitleItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // A missing child breaks out here with id naming it. For example, if tv is absent, the first
    // four lookups succeed and id ends as R.id.tv.
    missingId: {
      id = R.id.more_iv;
      AppCompatImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.more_layer;
      Group moreLayer = ViewBindings.findChildViewById(rootView, id);
      if (moreLayer == null) {
        break missingId;
      }

      id = R.id.more_v;
      View moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new SearchTitleItemLayoutBinding((ConstraintLayout) rootView, moreIv, moreLayer,
          moreView, title, tv);
    }
    // The message uses getResourceName, so it shows the full resource name rather than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
