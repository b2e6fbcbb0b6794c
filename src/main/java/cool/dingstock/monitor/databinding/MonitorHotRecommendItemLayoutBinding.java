/*
 * Binds the monitor_hot_recommend_item_layout tree, whose root is a LinearLayoutCompat, to typed
 * fields for its five required children. The inflate overloads inflate the layout and forward the
 * root to bind. bind looks the children up in order and either returns a filled instance or throws
 * naming the first id it could not find.
 */
package cool.dingstock.monitor.databinding;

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

import cool.dingstock.monitor.R;

public final class MonitorHotRecommendItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Refers to the same object as rootView, because bind passes one cast view for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView recommendChannelStatusTv;

  @NonNull
  public final ShapeableImageView recommendIv;

  @NonNull
  public final LinearLayout recommendSubjectLayer;

  @NonNull
  public final TextView recommendTitleTv;

  @NonNull
  public final AppCompatImageView recommendVipTag;

  public MonitorHotRecommendItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat root, @NonNull TextView recommendChannelStatusTv,
      @NonNull ShapeableImageView recommendIv, @NonNull LinearLayout recommendSubjectLayer,
      @NonNull TextView recommendTitleTv, @NonNull AppCompatImageView recommendVipTag) {
    this.rootView = rootView;
    this.root = root;
    this.recommendChannelStatusTv = recommendChannelStatusTv;
    this.recommendIv = recommendIv;
    this.recommendSubjectLayer = recommendSubjectLayer;
    this.recommendTitleTv = recommendTitleTv;
    this.recommendVipTag = recommendVipTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorHotRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorHotRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view manually; parent may be null only when
    // attachToParent is false, otherwise parent.addView fails.
    View root = inflater.inflate(R.layout.monitor_hot_recommend_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorHotRecommendItemLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root that is not a LinearLayoutCompat fails at
    // once with ClassCastException, never with a missing-id message.
    LinearLayoutCompat root = (LinearLayoutCompat) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the child that was missing. For
    // example, if recommend_iv is absent, recommend_channel_status_tv is found first, id becomes
    // recommend_iv, that lookup returns null, and the remaining three are never searched.
    missingId: {
      id = R.id.recommend_channel_status_tv;
      TextView recommendChannelStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendChannelStatusTv == null) {
        break missingId;
      }

      id = R.id.recommend_iv;
      ShapeableImageView recommendIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendIv == null) {
        break missingId;
      }

      id = R.id.recommend_subject_layer;
      LinearLayout recommendSubjectLayer = ViewBindings.findChildViewById(rootView, id);
      if (recommendSubjectLayer == null) {
        break missingId;
      }

      id = R.id.recommend_title_tv;
      TextView recommendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleTv == null) {
        break missingId;
      }

      id = R.id.recommend_vip_tag;
      AppCompatImageView recommendVipTag = ViewBindings.findChildViewById(rootView, id);
      if (recommendVipTag == null) {
        break missingId;
      }

      // rootView is cast again here although root already holds the cast view, so both constructor
      // arguments end up being the same object.
      return new MonitorHotRecommendItemLayoutBinding((LinearLayoutCompat) rootView, root,
          recommendChannelStatusTv, recommendIv, recommendSubjectLayer, recommendTitleTv,
          recommendVipTag);
    }
    // Builds the message from the resource name of the last id tried, which is the first missing
    // one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
