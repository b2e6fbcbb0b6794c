/*
 * Wraps the layout activity_monitor_topic, whose FrameLayout root holds an app bar, a toolbar row,
 * a title bar, a refresh container with a list, two text views and a background image. One child
 * is itself an included layout, so bind nests a second binding inside this one. The inflate
 * overloads create the tree and delegate to bind, which checks nine ids in order and throws on the
 * first one missing.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.databinding.ViewFakeStatusBarBinding;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.monitor.R;

public final class ActivityMonitorTopicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding rather than a view; the root of the included layout is reached through its
   * own getRoot.
   */
  @NonNull
  public final ViewFakeStatusBarBinding fakeStatusBar;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final SmartRefreshLayout topicRefresh;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final TextView subjectDesc;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatImageView topicBackground;

  public ActivityMonitorTopicBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ViewFakeStatusBarBinding fakeStatusBar,
      @NonNull LinearLayout toolbarLayout, @NonNull SmartRefreshLayout topicRefresh,
      @NonNull RecyclerView topicList, @NonNull TextView subjectDesc, @NonNull TextView subjectTitle,
      @NonNull TitleBar titleBar, @NonNull AppCompatImageView topicBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fakeStatusBar = fakeStatusBar;
    this.toolbarLayout = toolbarLayout;
    this.topicRefresh = topicRefresh;
    this.topicList = topicList;
    this.subjectDesc = subjectDesc;
    this.subjectTitle = subjectTitle;
    this.titleBar = titleBar;
    this.topicBackground = topicBackground;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root, not parent, comes back from the inflater. A non-null
    // parent only provides LayoutParams and is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_monitor_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The included layout is found as a plain View under the id fake_layout. Only its presence
      // is checked here; the views inside it are resolved by ViewFakeStatusBarBinding.bind.
      id = R.id.fake_layout;
      View fakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any lookups that
      // bind makes happen before the remaining ids here are checked.
      ViewFakeStatusBarBinding fakeStatusBar = ViewFakeStatusBarBinding.bind(fakeLayout);

      id = R.id.layout_toolbar;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.monitor_topic_refresh;
      SmartRefreshLayout topicRefresh = ViewBindings.findChildViewById(rootView, id);
      if (topicRefresh == null) {
        break missingId;
      }

      id = R.id.monitor_topic_rv;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.recommend_monitor_subject_desc;
      TextView subjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (subjectDesc == null) {
        break missingId;
      }

      id = R.id.recommend_monitor_subject_title;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      // The same id name title_bar is used by ActivityShieldBinding, but each lookup searches only
      // under its own rootView.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topic_iv_bg;
      AppCompatImageView topicBackground = ViewBindings.findChildViewById(rootView, id);
      if (topicBackground == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, so a layout with any other root type throws
      // ClassCastException.
      return new ActivityMonitorTopicBinding((FrameLayout) rootView, appBar, fakeStatusBar,
          toolbarLayout, topicRefresh, topicList, subjectDesc, subjectTitle, titleBar,
          topicBackground);
    }
    // Reached only by a break, so id is the first absent view's id. For example, if app_bar and
    // fake_layout exist but layout_toolbar does not, the message names layout_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
