/*
 * Binds the box_item_search_filter_group layout: a ConstraintLayout root containing an
 * AppCompatImageView and two TextViews located by ID. Both inflate overloads route through bind,
 * which resolves the three children in order and either builds the binding or throws, naming the
 * first ID it could not find.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxItemSearchFilterGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIv;

  /**
   * Found under the ID box_filter_all, not an ID matching the field name; filterRecommend likewise
   * uses box_filter_recommend.
   */
  @NonNull
  public final TextView filterAll;

  @NonNull
  public final TextView filterRecommend;

  private BoxItemSearchFilterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIv, @NonNull TextView filterAll,
      @NonNull TextView filterRecommend) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.filterAll = filterAll;
    this.filterRecommend = filterRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemSearchFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemSearchFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root reaches bind; the parent only supplies
    // layout params unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.box_item_search_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemSearchFilterGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the exception, with id
    // left at the ID whose lookup returned null.
    missingId: {
      id = R.id.arrow_iv;
      AppCompatImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.box_filter_all;
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.box_filter_recommend;
      TextView filterRecommend = ViewBindings.findChildViewById(rootView, id);
      if (filterRecommend == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a missing child is
      // reported before a wrongly typed root.
      return new BoxItemSearchFilterGroupBinding((ConstraintLayout) rootView, arrowIv, filterAll,
          filterRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
