/*
 * Holds typed references to the views of the activity_all_topic layout: a FrameLayout root with a
 * SmartRefreshLayout, a TitleBar and a RecyclerView beneath it. Either inflate method builds the
 * view tree and passes it to bind. Bind looks up each child by id and stops at the first one it
 * cannot find. Otherwise it stores all four views in final fields, which callers and getRoot read
 * directly.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.find.R;

public final class ActivityAllTopicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView topicList;

  public ActivityAllTopicBinding(@NonNull FrameLayout root,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar,
      @NonNull RecyclerView topicList) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.topicList = topicList;
  }

  @NonNull
  public static ActivityAllTopicBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported below.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that failed. For
    // example, if the refresh layout is found but the title bar is not, id is R.id.all_topic_title
    // and only that name reaches the message.
    missingId: {
      id = R.id.all_topic_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.all_topic_title;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rv_topic_list;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      return new ActivityAllTopicBinding((FrameLayout) rootView, refreshLayout, titleBar, topicList);
    }
    // Reached only through a break; resolving the resource name makes the exception name the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAllTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root without attaching it;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_all_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
