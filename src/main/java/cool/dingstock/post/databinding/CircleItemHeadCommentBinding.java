/*
 * Inflates or wraps a view tree whose root is a LinearLayout and exposes its one required TextView
 * as a final field. Both inflate overloads end in bind, which does the lookup and the root cast,
 * so a constructed instance always holds a view that was found.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class CircleItemHeadCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView circleHeadCommentHeadTxt;

  public CircleItemHeadCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView circleHeadCommentHeadTxt) {
    this.rootView = rootView;
    this.circleHeadCommentHeadTxt = circleHeadCommentHeadTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemHeadCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemHeadCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand afterwards, so attachToParent
    // set to true needs a non-null parent; a given parent still lets the root's layout parameters
    // be resolved against it.
    View root = inflater.inflate(R.layout.circle_item_head_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemHeadCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor call straight to the
    // exception, with id still naming the view that was absent.
    missingId: {
      id = R.id.circle_head_comment_head_txt;
      TextView circleHeadCommentHeadTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleHeadCommentHeadTxt == null) {
        break missingId;
      }

      return new CircleItemHeadCommentBinding((LinearLayout) rootView, circleHeadCommentHeadTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
