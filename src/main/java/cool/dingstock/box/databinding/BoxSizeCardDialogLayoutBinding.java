/*
 * Holds the views of the box_size_card_dialog_layout layout, built either from an inflater or from
 * an existing view through bind, which every inflate path ends in. bind checks each required child
 * in a fixed order and stops at the first one that is absent. It turns that id into a resource
 * name for the NullPointerException message. The root FrameLayout is held twice: as rootView,
 * which getRoot returns, and as the public frameLayout field.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxSizeCardDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentLayer;

  /**
   * This is the same object as the root: bind takes it from rootView itself rather than from a
   * child lookup, so it can never be missing.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView confirmText;

  private BoxSizeCardDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat contentLayer, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull View topBg,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.contentLayer = contentLayer;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topBg = topBg;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxSizeCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxSizeCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view. The view joins parent only in the step below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.box_size_card_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxSizeCardDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name a missing one.
    int id;
    // Lookups run content_layer, rv, title, top_bg, tv_confirm. If both rv and title are absent,
    // the break happens at rv, so the message names rv and title is never searched.
    missingId: {
      id = R.id.content_layer;
      LinearLayoutCompat contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new BoxSizeCardDialogLayoutBinding((FrameLayout) rootView, contentLayer, frameLayout,
          recyclerView, title, topBg, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
