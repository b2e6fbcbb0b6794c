/*
 * Wraps the circle_head_comment layout, whose LinearLayout root holds one required TextView, and
 * exposes both as final fields. inflate passes the new tree to bind, which fails at once if that
 * text view is absent.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.find.R;

public final class CircleHeadCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headTxt;

  public CircleHeadCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView headTxt) {
    this.rootView = rootView;
    this.headTxt = headTxt;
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
    // Attach is left false so that inflate returns the layout root rather than parent. Adding the
    // root afterwards gives the same result as attaching it.
    View root = inflater.inflate(R.layout.circle_head_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleHeadCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    missingId: {
      id = R.id.circle_head_comment_head_txt;
      TextView headTxt = ViewBindings.findChildViewById(rootView, id);
      if (headTxt == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another view type throws ClassCastException.
      return new CircleHeadCommentBinding((LinearLayout) rootView, headTxt);
    }
    // Only one id can be missing here, so the message always names circle_head_comment_head_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
