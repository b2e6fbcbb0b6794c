/*
 * Gives typed access to a layout whose LinearLayout root holds an ImageView and a TextView.
 * inflate builds the root and passes it to bind, which finds the image and then the text and
 * throws on the first missing one, so every instance carries all three views.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.monitor.R;

public final class ViewShareItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvShareTitle;

  public ViewShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareIcon,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivShareIcon = ivShareIcon;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the returned view is the layout root; the flag is applied by addView
    // afterwards.
    View root = inflater.inflate(R.layout.view_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new ViewShareItemBinding((LinearLayout) rootView, ivShareIcon, tvShareTitle);
    }
    // id holds the failed lookup; with iv_share_icon present and tv_share_title missing, it is
    // R.id.tv_share_title, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
