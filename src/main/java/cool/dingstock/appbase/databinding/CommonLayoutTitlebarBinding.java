/*
 * Binds the title bar layout. It is a RelativeLayout root holding a bottom line, a left
 * AppCompatImageView, left text, a right icon, a right RelativeLayout layer, and a title icon and
 * title text; the text and icon views other than the left icon are IconTextView. Inflating
 * R.layout.common_layout_titlebar leads to bind, which finds seven children by id in order and
 * fails, naming the first one absent. The root is kept as both rootView and container, so the two
 * fields are always the same view.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.IconTextView;

public final class CommonLayoutTitlebarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final IconTextView leftText;

  @NonNull
  public final IconTextView rightIcon;

  @NonNull
  public final RelativeLayout rightLayer;

  @NonNull
  public final IconTextView titleIcon;

  @NonNull
  public final IconTextView titleText;

  /**
   * Set from the root view in bind, not from an id, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout container;

  public CommonLayoutTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageView leftIcon, @NonNull IconTextView leftText,
      @NonNull IconTextView rightIcon, @NonNull RelativeLayout rightLayer,
      @NonNull IconTextView titleIcon, @NonNull IconTextView titleText,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightLayer = rightLayer;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate hands back the title bar root instead of the
    // parent, and the later addView does the attaching. That call throws when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.common_layout_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutTitlebarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Seven lookups run in the order written. For example, if the left icon and left text exist
    // but common_titlebar_right_icon does not, the message names that entry, and rightLayer and
    // the title views are never searched.
    missingId: {
      id = R.id.common_titlebar_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.common_titlebar_left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.common_titlebar_left_txt;
      IconTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.common_titlebar_right_icon;
      IconTextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.common_titlebar_right_layer;
      RelativeLayout rightLayer = ViewBindings.findChildViewById(rootView, id);
      if (rightLayer == null) {
        break missingId;
      }

      id = R.id.common_titlebar_title_icon;
      IconTextView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.common_titlebar_title_tv;
      IconTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast after all seven children pass, so a wrong root type throws ClassCastException only
      // once the tree is otherwise complete.
      RelativeLayout container = (RelativeLayout) rootView;

      return new CommonLayoutTitlebarBinding((RelativeLayout) rootView, bottomLine, leftIcon,
          leftText, rightIcon, rightLayer, titleIcon, titleText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
