/*
 * Binds the bp_time_plat_item_expand_more_layout layout, a LinearLayoutCompat root holding a
 * single TextView. inflate builds the tree and passes it to bind, which finds the tv child and
 * returns the binding, or throws if it is absent.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class BpTimePlatItemExpandMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tv;

  public BpTimePlatItemExpandMoreLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BpTimePlatItemExpandMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpTimePlatItemExpandMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. parent only supplies layout
    // params, and the conditional addView does the attaching.
    View root = inflater.inflate(R.layout.bp_time_plat_item_expand_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpTimePlatItemExpandMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv;
      // With only one lookup in this block, a failure always reports R.id.tv in the exception
      // below.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat, and any other root type throws
      // ClassCastException.
      return new BpTimePlatItemExpandMoreLayoutBinding((LinearLayoutCompat) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
