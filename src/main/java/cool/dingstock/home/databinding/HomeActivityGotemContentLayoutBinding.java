/*
 * View binding for a content layout with a delete icon, a shapeable image, share text, a subtitle
 * and a title under a PercentRelativeLayout root. inflate loads the layout detached, adds it to a
 * parent on request, and passes the root to bind. bind finds the five children by ID in that order
 * and either wraps them with the root or throws NullPointerException for the first one absent.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.home.R;

public final class HomeActivityGotemContentLayoutBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootLayout;

  @NonNull
  public final IconTextView deleteIcon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public HomeActivityGotemContentLayoutBinding(@NonNull PercentRelativeLayout rootLayout,
      @NonNull IconTextView deleteIcon, @NonNull ShapeableImageView image,
      @NonNull TextView shareText, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.deleteIcon = deleteIcon;
    this.image = image;
    this.shareText = shareText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeActivityGotemContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the root's descendants. On a null result the ID is recorded, and
    // control jumps past the constructor call to the throw.
    missingId: {
      IconTextView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.home_activity_gotem_content_del_icon);
      if (deleteIcon == null) {
        id = R.id.home_activity_gotem_content_del_icon;
        break missingId;
      }

      ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.home_activity_gotem_content_iv);
      if (image == null) {
        id = R.id.home_activity_gotem_content_iv;
        break missingId;
      }

      TextView shareText = ViewBindings.findChildViewById(rootView, R.id.home_activity_gotem_content_share_txt);
      if (shareText == null) {
        id = R.id.home_activity_gotem_content_share_txt;
        break missingId;
      }

      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.home_activity_gotem_content_subtitle);
      if (subtitle == null) {
        id = R.id.home_activity_gotem_content_subtitle;
        break missingId;
      }

      // This is the last lookup. If only the title is missing, the four views already found are
      // discarded, because no partial binding is ever returned.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.home_activity_gotem_content_title);
      if (title == null) {
        id = R.id.home_activity_gotem_content_title;
        break missingId;
      }

      // Casting to PercentRelativeLayout requires the layout's root element to be that type, or it
      // throws ClassCastException.
      return new HomeActivityGotemContentLayoutBinding((PercentRelativeLayout) rootView, deleteIcon,
          image, shareText, subtitle, title);
    }
    // The message uses the resource name instead of the number, for example one ending in
    // id/home_activity_gotem_content_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeActivityGotemContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityGotemContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already happened.
    View root = inflater.inflate(R.layout.home_activity_gotem_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
