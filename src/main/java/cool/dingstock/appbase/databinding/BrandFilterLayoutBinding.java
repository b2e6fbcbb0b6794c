/*
 * Binds the brand_filter_layout layout, a LinearLayout root holding two icons, two TextViews and
 * two nested LinearLayouts. Both inflate overloads funnel into bind. bind resolves the six
 * children in declaration order and throws with the resource name of the first one absent, so a
 * constructed binding always has every field non-null. The root must be a LinearLayout, because
 * bind casts it.
 */
package cool.dingstock.appbase.databinding;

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

import cool.dingstock.appbase.R;

public final class BrandFilterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView filterIv;

  /**
   * Found by ID under the root, not assigned from it, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout filterLayoutMonth;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final LinearLayout layoutFilterInfo;

  @NonNull
  public final TextView tvDate;

  public BrandFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView filterIv, @NonNull LinearLayout filterLayoutMonth,
      @NonNull TextView filterTv, @NonNull AppCompatImageView ivDate,
      @NonNull LinearLayout layoutFilterInfo, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.filterIv = filterIv;
    this.filterLayoutMonth = filterLayoutMonth;
    this.filterTv = filterTv;
    this.ivDate = ivDate;
    this.layoutFilterInfo = layoutFilterInfo;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for it, while attach stays false so the
    // returned view is the new root.
    View root = inflater.inflate(R.layout.brand_filter_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFilterLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed.
    missingId: {
      id = R.id.filter_iv;
      AppCompatImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.filter_layout_month;
      LinearLayout filterLayoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutMonth == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      // Example: if filter_iv, filter_layout_month and filter_tv resolve but iv_date does not, id
      // holds iv_date, layout_filter_info and tv_date are skipped, and the message names iv_date.
      id = R.id.iv_date;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      // A view under this ID that is not a LinearLayout fails with ClassCastException at the
      // assignment, not with the missing-ID message.
      id = R.id.layout_filter_info;
      LinearLayout layoutFilterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterInfo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new BrandFilterLayoutBinding((LinearLayout) rootView, filterIv, filterLayoutMonth,
          filterTv, ivDate, layoutFilterInfo, tvDate);
    }
    // getResourceName gives the package:type/entry form of the failed ID; an unnamed ID throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
