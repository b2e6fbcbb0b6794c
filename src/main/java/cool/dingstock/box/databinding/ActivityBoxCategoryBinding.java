/*
 * Binds the R.layout.activity_box_category tree, whose root is a RelativeLayout, to seven typed
 * view fields. inflate creates the tree and hands it to bind. bind finds each id in a fixed order
 * and constructs the binding only if all are present; otherwise it throws, naming the first
 * missing id. The fields are final and set once, so a binding stays tied to the tree it was made
 * from.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class ActivityBoxCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxCategoryContent;

  @NonNull
  public final AppCompatImageView boxCategoryIvBack;

  @NonNull
  public final RecyclerView boxCategoryRvContent;

  @NonNull
  public final RecyclerView boxCategoryRvMenu;

  @NonNull
  public final TextView boxCategoryTvHint;

  /**
   * Bound from R.id.box_categoty_search_layout, spelled exactly as it stands; the layout must
   * declare that id, or bind throws.
   */
  @NonNull
  public final LinearLayout boxCategorySearchLayout;

  @NonNull
  public final ConstraintLayout shopCategoryTop;

  /**
   * The argument order must match the call in bind. The two RecyclerView parameters, and the two
   * LinearLayout ones, could be swapped without a compile error.
   */
  private ActivityBoxCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxCategoryContent, @NonNull AppCompatImageView boxCategoryIvBack,
      @NonNull RecyclerView boxCategoryRvContent, @NonNull RecyclerView boxCategoryRvMenu,
      @NonNull TextView boxCategoryTvHint, @NonNull LinearLayout boxCategorySearchLayout,
      @NonNull ConstraintLayout shopCategoryTop) {
    this.rootView = rootView;
    this.boxCategoryContent = boxCategoryContent;
    this.boxCategoryIvBack = boxCategoryIvBack;
    this.boxCategoryRvContent = boxCategoryRvContent;
    this.boxCategoryRvMenu = boxCategoryRvMenu;
    this.boxCategoryTvHint = boxCategoryTvHint;
    this.boxCategorySearchLayout = boxCategorySearchLayout;
    this.shopCategoryTop = shopCategoryTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, not the parent. The parent only
    // supplies layout params, and adding happens below when asked.
    View root = inflater.inflate(R.layout.activity_box_category, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the first id not found. Example: if
    // only R.id.box_category_rv_menu is absent, the first three lookups pass and the message names
    // box_category_rv_menu.
    missingId: {
      id = R.id.box_category_content;
      LinearLayout boxCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (boxCategoryContent == null) {
        break missingId;
      }

      id = R.id.box_category_iv_back;
      AppCompatImageView boxCategoryIvBack = ViewBindings.findChildViewById(rootView, id);
      if (boxCategoryIvBack == null) {
        break missingId;
      }

      id = R.id.box_category_rv_content;
      RecyclerView boxCategoryRvContent = ViewBindings.findChildViewById(rootView, id);
      if (boxCategoryRvContent == null) {
        break missingId;
      }

      id = R.id.box_category_rv_menu;
      RecyclerView boxCategoryRvMenu = ViewBindings.findChildViewById(rootView, id);
      if (boxCategoryRvMenu == null) {
        break missingId;
      }

      id = R.id.box_category_tv_hint;
      TextView boxCategoryTvHint = ViewBindings.findChildViewById(rootView, id);
      if (boxCategoryTvHint == null) {
        break missingId;
      }

      id = R.id.box_categoty_search_layout;
      LinearLayout boxCategorySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxCategorySearchLayout == null) {
        break missingId;
      }

      id = R.id.shop_category_top;
      ConstraintLayout shopCategoryTop = ViewBindings.findChildViewById(rootView, id);
      if (shopCategoryTop == null) {
        break missingId;
      }

      // Reached only after all seven lookups passed. The root is cast to RelativeLayout here,
      // which throws ClassCastException for any other root type.
      return new ActivityBoxCategoryBinding((RelativeLayout) rootView, boxCategoryContent,
          boxCategoryIvBack, boxCategoryRvContent, boxCategoryRvMenu, boxCategoryTvHint,
          boxCategorySearchLayout, shopCategoryTop);
    }
    // Resolves the id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
