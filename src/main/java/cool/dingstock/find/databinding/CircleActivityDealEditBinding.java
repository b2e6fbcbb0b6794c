/*
 * Collects the views of the circle_activity_deal_edit layout into one object with final fields.
 * Those views are a title bar, title and description inputs, a photo tip container and a list, all
 * under a LinearLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds the five children in order, then either builds the binding or throws with the first
 * missing id.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.find.R;
import cool.dingstock.post.view.XWEditText;

public final class CircleActivityDealEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as XWEditText from the post package, so a view with this id that is not an XWEditText
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final XWEditText descEdit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout photoTipLayer;

  @NonNull
  public final RecyclerView dealList;

  public CircleActivityDealEditBinding(@NonNull LinearLayout rootView,
      @NonNull XWEditText descEdit, @NonNull TitleBar titleBar, @NonNull EditText titleEdit,
      @NonNull LinearLayout photoTipLayer, @NonNull RecyclerView dealList) {
    this.rootView = rootView;
    this.descEdit = descEdit;
    this.titleBar = titleBar;
    this.titleEdit = titleEdit;
    this.photoTipLayer = photoTipLayer;
    this.dealList = dealList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityDealEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityDealEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView below does it, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.circle_activity_deal_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityDealEditBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, once a lookup breaks out, it still holds the failed id
    // for the message.
    int id;
    missingId: {
      // Lookups run description, title bar, title, photo tip, list; if both the title input and
      // the list are missing, only circle_activity_deal_edit_title_et is named.
      id = R.id.circle_activity_deal_edit_des_et;
      XWEditText descEdit = ViewBindings.findChildViewById(rootView, id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.circle_activity_deal_edit_titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.circle_activity_deal_edit_title_et;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.circle_photo_tip_layer;
      LinearLayout photoTipLayer = ViewBindings.findChildViewById(rootView, id);
      if (photoTipLayer == null) {
        break missingId;
      }

      id = R.id.circle_view_deal_rv;
      RecyclerView dealList = ViewBindings.findChildViewById(rootView, id);
      if (dealList == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a LinearLayout for the cast.
      return new CircleActivityDealEditBinding((LinearLayout) rootView, descEdit, titleBar,
          titleEdit, photoTipLayer, dealList);
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
