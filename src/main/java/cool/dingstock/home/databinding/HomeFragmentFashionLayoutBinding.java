/*
 * Binds the home_fragment_fashion_layout layout, rooted in a FrameLayout, to typed view fields.
 * inflate creates the tree, and bind looks up eight children by id and then hands them to the
 * constructor. The root appears twice, as rootView and as container, because bind casts the root
 * itself to fill container.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.home.R;

public final class HomeFragmentFashionLayoutBinding implements ViewBinding {
  /**
   * Top-level FrameLayout returned by getRoot; container holds the same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout allBrand;

  @NonNull
  public final ImageView bgMask;

  @NonNull
  public final SmartRefreshLayout fashionRefresh;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView introduceIv;

  /**
   * Same object as rootView: bind obtains it by casting the root, not through a child lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView fashionBrandList;

  @NonNull
  public final RecyclerView fashionPostList;

  @NonNull
  public final TextView introduceTv;

  public HomeFragmentFashionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout allBrand, @NonNull ImageView bgMask,
      @NonNull SmartRefreshLayout fashionRefresh, @NonNull ImageView bgImage,
      @NonNull ImageView introduceIv, @NonNull FrameLayout container,
      @NonNull RecyclerView fashionBrandList, @NonNull RecyclerView fashionPostList,
      @NonNull TextView introduceTv) {
    this.rootView = rootView;
    this.allBrand = allBrand;
    this.bgMask = bgMask;
    this.fashionRefresh = fashionRefresh;
    this.bgImage = bgImage;
    this.introduceIv = introduceIv;
    this.container = container;
    this.fashionBrandList = fashionBrandList;
    this.fashionPostList = fashionPostList;
    this.introduceTv = introduceTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFashionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with parent.addView
   * rather than by the inflater.
   */
  @NonNull
  public static HomeFragmentFashionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent contribute layout params while the binding still wraps the
    // inflated root itself.
    View root = inflater.inflate(R.layout.home_fragment_fashion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFashionLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    // Leaving this labeled block early skips the return and reaches the exception below.
    missingId: {
      id = R.id.all_brand;
      LinearLayout allBrand = ViewBindings.findChildViewById(rootView, id);
      if (allBrand == null) {
        break missingId;
      }

      id = R.id.bg_mask;
      ImageView bgMask = ViewBindings.findChildViewById(rootView, id);
      if (bgMask == null) {
        break missingId;
      }

      id = R.id.fashion_refresh;
      SmartRefreshLayout fashionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fashionRefresh == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_introduce;
      ImageView introduceIv = ViewBindings.findChildViewById(rootView, id);
      if (introduceIv == null) {
        break missingId;
      }

      // This cast sits between lookups and does not change id. A root that is not a FrameLayout
      // throws ClassCastException here, but only after the first five lookups have succeeded.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rv_fashion_brand;
      RecyclerView fashionBrandList = ViewBindings.findChildViewById(rootView, id);
      if (fashionBrandList == null) {
        break missingId;
      }

      id = R.id.rv_fashion_post;
      RecyclerView fashionPostList = ViewBindings.findChildViewById(rootView, id);
      if (fashionPostList == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView introduceTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded, so no constructor argument is null.
      return new HomeFragmentFashionLayoutBinding((FrameLayout) rootView, allBrand, bgMask,
          fashionRefresh, bgImage, introduceIv, container, fashionBrandList, fashionPostList,
          introduceTv);
    }
    // Resolves the failing id to its resource name. For example, if rv_fashion_post is absent, the
    // seven earlier lookups pass and the message names rv_fashion_post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
