/*
 * Binds fragment_list_topic, whose FrameLayout root holds a RecyclerView with ID rv_topic; bind
 * checks for that one child and throws if it is absent, and inflate creates the tree and hands it
 * to bind.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.find.R;

public final class FragmentListTopicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTopic;

  /**
   * Always the same object as rootView, since bind passes the root for both parameters.
   */
  @NonNull
  public final FrameLayout topicContainer;

  public FragmentListTopicBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTopic, @NonNull FrameLayout topicContainer) {
    this.rootView = rootView;
    this.rvTopic = rvTopic;
    this.topicContainer = topicContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_topic;
      // The only ID lookup; findChildViewById never matches the root itself, so the container has
      // to come from a cast rather than from an ID search.
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      // The root layout is also the container holding the list.
      FrameLayout topicContainer = (FrameLayout) rootView;
      // Both the root and container slots get the same view, so the two fields alias one object;
      // the preceding cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentListTopicBinding(topicContainer, rvTopic, topicContainer);
    }
    // Reached only when rv_topic is missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
