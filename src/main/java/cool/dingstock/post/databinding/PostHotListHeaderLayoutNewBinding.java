/*
 * Binds the post_hot_list_header_layout_new tree to typed fields: a HomeRecommendTopEntries view
 * and a ConstraintLayout container, plus two logos, a RecyclerView and two plain views found under
 * the same ids as in the other header binding. inflate creates the tree under a FrameLayout root
 * and hands it to bind, which checks seven ids in order and throws on the first absent one.
 * Callers can rely on every field being non-null once a binding exists.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;
import cool.dingstock.post.view.HomeRecommendTopEntries;

public final class PostHotListHeaderLayoutNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HomeRecommendTopEntries homeItem;

  @NonNull
  public final ConstraintLayout hotContainer;

  /**
   * bigLogo is typed as an AppCompatImageView, unlike smallLogo, so in this layout the id
   * iv_big_logo must resolve to that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView bigLogo;

  @NonNull
  public final ImageView smallLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View lineView;

  public PostHotListHeaderLayoutNewBinding(@NonNull FrameLayout rootView,
      @NonNull HomeRecommendTopEntries homeItem, @NonNull ConstraintLayout hotContainer,
      @NonNull AppCompatImageView bigLogo, @NonNull ImageView smallLogo,
      @NonNull RecyclerView recyclerView, @NonNull View backgroundView, @NonNull View lineView) {
    this.rootView = rootView;
    this.homeItem = homeItem;
    this.hotContainer = hotContainer;
    this.bigLogo = bigLogo;
    this.smallLogo = smallLogo;
    this.recyclerView = recyclerView;
    this.backgroundView = backgroundView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostHotListHeaderLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostHotListHeaderLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the FrameLayout root itself. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.post_hot_list_header_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostHotListHeaderLayoutNewBinding bind(@NonNull View rootView) {
    // Lookup order matters only for error reporting. If both home_item and view_line are missing,
    // the break happens at home_item and the message names that id alone.
    int id;
    missingId: {
      id = R.id.home_item;
      HomeRecommendTopEntries homeItem = ViewBindings.findChildViewById(rootView, id);
      if (homeItem == null) {
        break missingId;
      }

      id = R.id.hot_cl;
      ConstraintLayout hotContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotContainer == null) {
        break missingId;
      }

      id = R.id.iv_big_logo;
      AppCompatImageView bigLogo = ViewBindings.findChildViewById(rootView, id);
      if (bigLogo == null) {
        break missingId;
      }

      id = R.id.iv_small_logo;
      ImageView smallLogo = ViewBindings.findChildViewById(rootView, id);
      if (smallLogo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here, after all seven
      // children have been found.
      return new PostHotListHeaderLayoutNewBinding((FrameLayout) rootView, homeItem, hotContainer,
          bigLogo, smallLogo, recyclerView, backgroundView, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
