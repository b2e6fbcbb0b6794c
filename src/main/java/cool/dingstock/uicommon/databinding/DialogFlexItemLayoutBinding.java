/*
 * Binds the flex dialog item layout: a RelativeLayout root with one TextView child. inflate builds
 * the layout through the three-argument overload and passes its root to bind. bind resolves the
 * child by id, so an instance exists only when that child is present; otherwise bind throws,
 * naming the id.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.R;

public final class DialogFlexItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  public DialogFlexItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlexItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlexItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root itself. The addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_flex_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlexItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing required view, its id is reported by name.
    int id;
    missingId: {
      id = R.id.tv;
      // findChildViewById searches only below rootView, so an id set on the root itself would not
      // match here.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new DialogFlexItemLayoutBinding((RelativeLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
