/*
 * Wraps the community_violations_dialog_layout layout, whose LinearLayout root holds three
 * TextViews with the ids confirm_tv, content_tv and title. These are the same ids the
 * CardView-rooted title dialog holder uses, so the two holders have matching fields but different
 * root types. inflate delegates down to bind, which returns a complete holder or throws naming the
 * first id not found.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class CommunityViolationsDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView title;

  public CommunityViolationsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull TextView contentTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityViolationsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller receives a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityViolationsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation so that parent only supplies layout params;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.community_violations_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityViolationsDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // Lookups run confirm_tv, content_tv, title. For example, with confirm_tv absent, the method
      // breaks immediately, and the message names confirm_tv even if the others are also absent.
      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if this layout's root is not a LinearLayout, even
      // though the same child ids would bind under a CardView in the other dialog holder.
      return new CommunityViolationsDialogLayoutBinding((LinearLayout) rootView, confirmTv,
          contentTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
