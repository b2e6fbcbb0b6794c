/*
 * Gives typed access to a layout whose FrameLayout root wraps a CardView, a FlexboxLayout and a
 * TextView. inflate produces the root and passes it to bind, which finds the three children in
 * order and fails on the first absent one. The root is exposed twice, as rootView and as
 * container, both pointing at the same FrameLayout.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dalrora.monitor.R;

public final class MonitorTypeSelectDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final FlexboxLayout filterGroup;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final FrameLayout container;

  public MonitorTypeSelectDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmButton, @NonNull FlexboxLayout filterGroup,
      @NonNull CardView rootCard, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.filterGroup = filterGroup;
    this.rootCard = rootCard;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorTypeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorTypeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the returned view is the layout root; the flag is honoured by the
    // addView afterwards.
    View root = inflater.inflate(R.layout.monitor_type_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorTypeSelectDialogBinding bind(@NonNull View rootView) {
    // Tracks the id currently looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.filter_group;
      FlexboxLayout filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.root_card;
      CardView rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of looked up among the children; a
      // root that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      return new MonitorTypeSelectDialogBinding(container, confirmButton, filterGroup,
          rootCard, container);
    }
    // Only a break reaches this point; id names the first missing view, such as root_card when
    // confirm_button and filter_group were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
