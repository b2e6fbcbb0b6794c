/*
 * Binding of item_system_notice: a system notice row, its title, body and time.
 */
package cool.dingstock.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.im.R;

/**
 * Holds the row's root and its three text views, all found once in bind so adapters read fields
 * instead of searching the view tree.
 */
public final class ItemSystemNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView time;

  private ItemSystemNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView body, @NonNull TextView time) {
    this.rootView = rootView;
    this.title = title;
    this.body = body;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false borrows the parent's layout params but returns the root
    // itself for bind. Attaching happens afterwards by addView, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Inside the labelled block, id tracks the view being looked up, and the first missing view
    // breaks out. The exception then names that exact resource: for example, body when title is
    // found but body is not.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }
      // The cast relies on the layout's root being a LinearLayout.
      return new ItemSystemNoticeBinding((LinearLayout) rootView, title, body, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
