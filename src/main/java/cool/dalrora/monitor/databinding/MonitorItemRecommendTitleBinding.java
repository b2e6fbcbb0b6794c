/*
 * Binds monitor_item_recommend_title, a RelativeLayout root holding a header, a channels container
 * and a title text, all required. inflate creates the view tree unattached and hands it to bind,
 * which looks the three children up in declaration order and throws, naming the first id it cannot
 * find.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.monitor.R;

public final class MonitorItemRecommendTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Resolved from R.id.layout_monitor_recommend_item_header, not from an id named header.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout channelsContent;

  @NonNull
  public final TextView recommendItemTitle;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees they
   * are non-null.
   */
  public MonitorItemRecommendTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull LinearLayout channelsContent,
      @NonNull TextView recommendItemTitle) {
    this.rootView = rootView;
    this.header = header;
    this.channelsContent = channelsContent;
    this.recommendItemTitle = recommendItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorItemRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorItemRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.monitor_item_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorItemRecommendTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id for each lookup is stored before searching, so a break carries the id of the view
    // that came back null, e.g. monitor_channels_content when the header exists but the container
    // does not.
    missingId: {
      id = R.id.layout_monitor_recommend_item_header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.monitor_channels_content;
      LinearLayout channelsContent = ViewBindings.findChildViewById(rootView, id);
      if (channelsContent == null) {
        break missingId;
      }

      id = R.id.monitor_recommend_item_title;
      TextView recommendItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemTitle == null) {
        break missingId;
      }

      return new MonitorItemRecommendTitleBinding((RelativeLayout) rootView, header,
          channelsContent, recommendItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
  }
}
