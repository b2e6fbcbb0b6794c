/*
 * Binds the activity_sms_person_edit layout: a FrameLayout root and twelve required children,
 * among them an EditText, a RecyclerView, a NestedScrollView and a TitleBar. inflate creates the
 * tree from the layout and delegates to bind. bind looks each child up by ID in a fixed order and
 * builds the holder only if none are missing. The first absent ID stops the lookups and is
 * reported in a NullPointerException, so a layout edit that drops one of these views fails at bind
 * time rather than later.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.calendar.R;

public final class ActivitySmsPersonEditBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so it is the same object getRoot returns; bind throws
   * ClassCastException if that root is not a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat basicInputLineLayer;

  @NonNull
  public final LinearLayoutCompat bottomLayer;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final RecyclerView moreInfoRv;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final LinearLayoutCompat otherInfoSwitch;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View startView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns all thirteen references unchecked; a caller that builds it directly rather than
   * through bind must supply non-null views itself.
   */
  public ActivitySmsPersonEditBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat basicInputLineLayer, @NonNull LinearLayoutCompat bottomLayer,
      @NonNull TextView deleteTv, @NonNull RecyclerView moreInfoRv, @NonNull EditText nameEdit,
      @NonNull TextView nameTitle, @NonNull ImageView openIcon,
      @NonNull LinearLayoutCompat otherInfoSwitch, @NonNull TextView saveTv,
      @NonNull NestedScrollView scrollView, @NonNull View startView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.basicInputLineLayer = basicInputLineLayer;
    this.bottomLayer = bottomLayer;
    this.deleteTv = deleteTv;
    this.moreInfoRv = moreInfoRv;
    this.nameEdit = nameEdit;
    this.nameTitle = nameTitle;
    this.openIcon = openIcon;
    this.otherInfoSwitch = otherInfoSwitch;
    this.saveTv = saveTv;
    this.scrollView = scrollView;
    this.startView = startView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsPersonEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned tree is detached and the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsPersonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater resolve the root's layout params
    // against parent. addView then attaches it only on request, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_sms_person_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsPersonEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, each writing its ID to id first. For example, if
    // basic_input_line_layer and bottom_layer exist but delete_tv does not, the break leaves id as
    // R.id.delete_tv and no later view is searched.
    missingId: {
      id = R.id.basic_input_line_layer;
      LinearLayoutCompat basicInputLineLayer = ViewBindings.findChildViewById(rootView, id);
      if (basicInputLineLayer == null) {
        break missingId;
      }

      id = R.id.bottom_layer;
      LinearLayoutCompat bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.more_info_rv;
      RecyclerView moreInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRv == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.open_icon;
      ImageView openIcon = ViewBindings.findChildViewById(rootView, id);
      if (openIcon == null) {
        break missingId;
      }

      id = R.id.other_info_switch;
      LinearLayoutCompat otherInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoSwitch == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startView;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; these views and the cast root fill the
      // thirteen constructor arguments.
      return new ActivitySmsPersonEditBinding((FrameLayout) rootView, basicInputLineLayer,
          bottomLayer, deleteTv, moreInfoRv, nameEdit, nameTitle, openIcon, otherInfoSwitch,
          saveTv, scrollView, startView, titleBar);
    }
    // Turns the numeric ID into its package:id/name string, so the exception states which view was
    // missing, for instance one ending ":id/delete_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
