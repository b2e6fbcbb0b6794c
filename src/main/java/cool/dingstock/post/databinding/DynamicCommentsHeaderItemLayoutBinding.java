/*
 * Binds a LinearLayout-rooted layout holding one TextView. inflate builds the tree, and bind finds
 * circle_head_comment_head_txt, returning a binding or throwing when that text view is missing.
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

public final class DynamicCommentsHeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView circleHeadCommentHeadTxt;

  public DynamicCommentsHeaderItemLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DynamicCommentsHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicCommentsHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when requested, is a separate addView
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_comments_header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCommentsHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // Only one id is looked up, so a failure here always reports circle_head_comment_head_txt.
    int id;
    missingId: {
      id = R.id.circle_head_comment_head_txt;
      TextView circleHeadCommentHeadTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleHeadCommentHeadTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, while the header text may be any TextView
      // found below it.
      return new DynamicCommentsHeaderItemLayoutBinding((LinearLayout) rootView,
          circleHeadCommentHeadTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
