/*
 * Wraps the monitor_item_recommend_good layout, whose root is a ShadowLayout, and resolves fifteen
 * required child views into public final fields. Construction goes through inflate, which inflates
 * unattached and may add the result to a parent, then bind, which looks each child up by id in a
 * fixed order. The first lookup that returns null aborts binding with a NullPointerException
 * naming that id, so a returned binding never holds a null field.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

import cool.dalrora.monitor.R;

public final class MonitorItemRecommendGoodBinding implements ViewBinding {
  /**
   * The root returned by getRoot; rootShadow points at the same ShadowLayout.
   */
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlarm;

  @NonNull
  public final LinearLayout layerCategory;

  @NonNull
  public final LinearLayout layerRemind;

  @NonNull
  public final LinearLayoutCompat layoutTags;

  @NonNull
  public final LinearLayoutCompat llRemind;

  /**
   * Alias of rootView, filled by casting the root rather than by an id lookup, since that lookup
   * only searches below the root.
   */
  @NonNull
  public final ShadowLayout rootShadow;

  @NonNull
  public final ShapeableImageView sivCategoryCover;

  @NonNull
  public final ShapeableImageView sivGoodCover;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductState;

  @NonNull
  public final TextView tvRemindState;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubjectState;

  /**
   * Takes every view already resolved and does no checks of its own, so callers other than bind
   * must supply the non-null references the annotations promise.
   */
  public MonitorItemRecommendGoodBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivAlarm, @NonNull LinearLayout layerCategory,
      @NonNull LinearLayout layerRemind, @NonNull LinearLayoutCompat layoutTags,
      @NonNull LinearLayoutCompat llRemind, @NonNull ShadowLayout rootShadow,
      @NonNull ShapeableImageView sivCategoryCover, @NonNull ShapeableImageView sivGoodCover,
      @NonNull TextView tvCategoryName, @NonNull TextView tvFrom, @NonNull TextView tvGoodName,
      @NonNull TextView tvPrice, @NonNull TextView tvProductState, @NonNull TextView tvRemindState,
      @NonNull TextView tvStartTime, @NonNull TextView tvSubjectState) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.layerCategory = layerCategory;
    this.layerRemind = layerRemind;
    this.layoutTags = layoutTags;
    this.llRemind = llRemind;
    this.rootShadow = rootShadow;
    this.sivCategoryCover = sivCategoryCover;
    this.sivGoodCover = sivGoodCover;
    this.tvCategoryName = tvCategoryName;
    this.tvFrom = tvFrom;
    this.tvGoodName = tvGoodName;
    this.tvPrice = tvPrice;
    this.tvProductState = tvProductState;
    this.tvRemindState = tvRemindState;
    this.tvStartTime = tvStartTime;
    this.tvSubjectState = tvSubjectState;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorItemRecommendGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorItemRecommendGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; the manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.monitor_item_recommend_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorItemRecommendGoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned just before each lookup, so on a break it names the view that was not
    // found; for example, if every view up to tv_good_name exists but tv_price does not, id is
    // R.id.tv_price when the block is left and the later lookups never run.
    missingId: {
      id = R.id.iv_alarm;
      AppCompatImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.layer_category;
      LinearLayout layerCategory = ViewBindings.findChildViewById(rootView, id);
      if (layerCategory == null) {
        break missingId;
      }

      id = R.id.layer_remind;
      LinearLayout layerRemind = ViewBindings.findChildViewById(rootView, id);
      if (layerRemind == null) {
        break missingId;
      }

      id = R.id.layout_tags;
      LinearLayoutCompat layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayoutCompat llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      // No id is set here because the root is cast, not searched for, so this step cannot break
      // out; a root that is not a ShadowLayout throws ClassCastException instead.
      ShadowLayout rootShadow = (ShadowLayout) rootView;

      id = R.id.siv_category_cover;
      ShapeableImageView sivCategoryCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCategoryCover == null) {
        break missingId;
      }

      id = R.id.siv_good_cover;
      ShapeableImageView sivGoodCover = ViewBindings.findChildViewById(rootView, id);
      if (sivGoodCover == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_state;
      TextView tvProductState = ViewBindings.findChildViewById(rootView, id);
      if (tvProductState == null) {
        break missingId;
      }

      id = R.id.tv_remind_state;
      TextView tvRemindState = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindState == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_subject_state;
      TextView tvSubjectState = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectState == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView and rootShadow receive the same
      // object.
      return new MonitorItemRecommendGoodBinding((ShadowLayout) rootView, ivAlarm, layerCategory,
          layerRemind, layoutTags, llRemind, rootShadow, sivCategoryCover, sivGoodCover,
          tvCategoryName, tvFrom, tvGoodName, tvPrice, tvProductState, tvRemindState, tvStartTime,
          tvSubjectState);
    }
    // getResourceName gives the full package:type/entry name, so the message shows exactly which
    // id is missing from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
  }
}
