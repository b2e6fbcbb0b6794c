/*
 * Binds the selected_deal_dialog_layout tree, whose FrameLayout root holds a close icon, a content
 * container, a RecyclerView, a title and a top background View. inflate builds the tree, and bind
 * looks up five children by id, failing on the first one missing. The root is exposed twice, as
 * rootView and rootFrame, and both fields refer to the same object. Nothing in the class wires
 * listeners or data; callers use the fields after construction.
 */
package cool.dingstock.shoes.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.shoes.R;

public final class SelectedDealDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView closeIcon;

  @NonNull
  public final LinearLayoutCompat contentLayer;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBg;

  public SelectedDealDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView closeIcon, @NonNull LinearLayoutCompat contentLayer,
      @NonNull FrameLayout rootFrame, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull View topBg) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentLayer = contentLayer;
    this.rootFrame = rootFrame;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedDealDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedDealDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the FrameLayout itself, and it is added to the
    // parent below only when asked.
    View root = inflater.inflate(R.layout.selected_deal_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedDealDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      ShapeableImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // content_layer is typed LinearLayoutCompat, so a view of another class under this id fails
      // with a ClassCastException at this assignment.
      id = R.id.content_layer;
      LinearLayoutCompat contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      // rootFrame is the root itself, not a child, so it needs no lookup and no null check. A root
      // that is not a FrameLayout throws a ClassCastException here, before the remaining lookups
      // run.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // The id rv is searched only within this layout's own tree, so it can share its name with
      // ids in other layouts without clashing.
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

      return new SelectedDealDialogLayoutBinding((FrameLayout) rootView, closeIcon, contentLayer,
          rootFrame, recyclerView, title, topBg);
    }
    // For example, if close_iv and content_layer are present but rv is not, id holds rv's value
    // here, since the rootFrame step does not change id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
