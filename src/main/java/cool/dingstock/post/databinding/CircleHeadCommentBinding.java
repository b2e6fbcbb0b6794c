/*
 * Wraps the circle_head_comment layout, a LinearLayout root with a single required TextView, so
 * callers reach the text view without their own lookups. inflate feeds into bind, and bind throws
 * if the text view is absent.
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

public final class CircleHeadCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView circleHeadCommentHeadTxt;

  public CircleHeadCommentBinding(@NonNull LinearLayout rootView,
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
  public static CircleHeadCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleHeadCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView only when attachToParent is true; a null parent with true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.circle_head_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleHeadCommentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID the error can name is circle_head_comment_head_txt.
    missingId: {
      id = R.id.circle_head_comment_head_txt;
      TextView circleHeadCommentHeadTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleHeadCommentHeadTxt == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root comes from this cast instead,
      // which needs a LinearLayout.
      return new CircleHeadCommentBinding((LinearLayout) rootView, circleHeadCommentHeadTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
