/*
 * Binds the activity_sms_registration layout to a LinearLayout root with four required children:
 * an IconTextView, a SmartRefreshLayout, a RecyclerView and a RelativeLayout. Both inflate paths
 * end in bind. bind finds each child by ID and either returns the holder or throws a
 * NullPointerException naming the first ID it could not find.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.calendar.R;

public final class ActivitySmsRegistrationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconTextView circleActivityTopicDetailBackIcon;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RelativeLayout topBar;

  public ActivitySmsRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView circleActivityTopicDetailBackIcon,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.circleActivityTopicDetailBackIcon = circleActivityTopicDetailBackIcon;
    this.refresh = refresh;
    this.rv = rv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params can be resolved. Attachment happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sms_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each lookup, so leaving this block by break carries the missing
    // view's ID to the error path. For example, with refresh found but rv absent, id is R.id.rv
    // and top_bar is never searched.
    missingId: {
      id = R.id.circle_activity_topic_detail_back_icon;
      IconTextView circleActivityTopicDetailBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityTopicDetailBackIcon == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new ActivitySmsRegistrationBinding((LinearLayout) rootView,
          circleActivityTopicDetailBackIcon, refresh, rv, topBar);
    }
    // The message reads "Missing required view with ID: " plus the package:id/name form, for
    // example ending ":id/top_bar" when only top_bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
