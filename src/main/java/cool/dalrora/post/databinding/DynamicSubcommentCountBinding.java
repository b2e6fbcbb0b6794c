/*
 * Gives typed access to the dynamic_subcomment_count layout, a FrameLayout root holding one
 * required TextView. Both inflate overloads inflate detached, attach the root to parent by hand if
 * asked, and finish in bind. bind looks up the text view among the root's descendants, then either
 * builds the binding or throws naming the missing id.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.post.R;

public final class DynamicSubcommentCountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dynamicSubcommentCountTxt;

  public DynamicSubcommentCountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dynamicSubcommentCountTxt) {
    this.rootView = rootView;
    this.dynamicSubcommentCountTxt = dynamicSubcommentCountTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicSubcommentCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicSubcommentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout itself. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_subcomment_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicSubcommentCountBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.dynamic_subcomment_count_txt;
      TextView dynamicSubcommentCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSubcommentCountTxt == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DynamicSubcommentCountBinding((FrameLayout) rootView, dynamicSubcommentCountTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
