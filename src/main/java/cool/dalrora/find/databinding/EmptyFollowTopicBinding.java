/*
 * Maps the empty_follow_topic layout onto its two text views: the empty-state tips and a
 * view-all-topics entry. Inflating builds the tree and forwards it to bind. bind finds both views
 * or throws a NullPointerException naming the first missing id.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.find.R;

public final class EmptyFollowTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyTipsTv;

  @NonNull
  public final TextView viewAllTopicTv;

  public EmptyFollowTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTipsTv,
      @NonNull TextView viewAllTopicTv) {
    this.rootView = rootView;
    this.emptyTipsTv = emptyTipsTv;
    this.viewAllTopicTv = viewAllTopicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFollowTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFollowTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. It is added to the parent below, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_follow_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFollowTopicBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // If tv_empty_tips is missing, the second lookup never runs and the message names
      // tv_empty_tips.
      id = R.id.tv_empty_tips;
      TextView emptyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsTv == null) {
        break missingId;
      }

      id = R.id.tv_view_all_topic;
      TextView viewAllTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTopicTv == null) {
        break missingId;
      }

      // Both lookups succeeded at this point. The cast requires the top-level view to be a
      // LinearLayout.
      return new EmptyFollowTopicBinding((LinearLayout) rootView, emptyTipsTv, viewAllTopicTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
