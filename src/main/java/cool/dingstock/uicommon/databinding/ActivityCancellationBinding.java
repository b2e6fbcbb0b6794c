/*
 * Binds the cancellation screen's layout: inflate() turns the layout resource into views and
 * bind() looks up its confirm button and title bar, returning an object that holds them as final
 * fields along with the LinearLayoutCompat root. A layout missing either view fails in bind() with
 * a NullPointerException naming the absent id, so callers never receive a binding with null
 * fields.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.uicommon.R;

public final class ActivityCancellationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cancellationConfirmBtn;

  @NonNull
  public final TitleBar titleBar;

  public ActivityCancellationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cancellationConfirmBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cancellationConfirmBtn = cancellationConfirmBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancellation_confirm_btn;
      TextView cancellationConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConfirmBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a
      // LinearLayoutCompat throws ClassCastException rather than the missing-view error.
      return new ActivityCancellationBinding((LinearLayoutCompat) rootView,
          cancellationConfirmBtn, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
