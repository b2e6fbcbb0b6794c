/*
 * Gives typed access to a layout with a RelativeLayout root, a TitleBar and a RecyclerView. The
 * inflate overloads produce the root and pass it to bind, which looks up the RecyclerView and then
 * the TitleBar, throwing on the first one missing, so a built instance always holds all three
 * views.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dalrora.monitor.R;

public final class MonoitorActivitySubjectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView monitorRvSubject;

  @NonNull
  public final TitleBar titleBar;

  public MonoitorActivitySubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView monitorRvSubject, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.monitorRvSubject = monitorRvSubject;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonoitorActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonoitorActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the later addView does the attaching when asked.
    View root = inflater.inflate(R.layout.monoitor_activity_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonoitorActivitySubjectBinding bind(@NonNull View rootView) {
    // Tracks the id currently looked up so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the shared error path below, skipping the constructor.
    missingId: {
      id = R.id.monitor_rv_subject;
      RecyclerView monitorRvSubject = ViewBindings.findChildViewById(rootView, id);
      if (monitorRvSubject == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new MonoitorActivitySubjectBinding((RelativeLayout) rootView, monitorRvSubject,
          titleBar);
    }
    // id is the lookup that failed: with the RecyclerView present and no TitleBar, it is
    // R.id.title_bar, whose resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
