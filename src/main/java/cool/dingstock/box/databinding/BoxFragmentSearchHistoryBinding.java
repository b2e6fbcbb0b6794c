/*
 * Binds a search screen with a top bar and two sections, hot and latest. The top bar holds an edit
 * box, a search icon, a clear icon and a cancel label. Each section has a title and a
 * RecyclerView, and the latest section adds a delete icon. bind resolves thirteen children in a
 * fixed order and stops at the first absent one, so the binding is only ever built with every
 * field set. Each section also has a ConstraintLayout Group, which lets callers show or hide the
 * section's views together through one field.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxFragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final AppCompatImageView searchClear;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView hotContent;

  /**
   * A Group sets the visibility of the views it references in the ConstraintLayout, so toggling
   * hotGroup hides or shows the whole hot section at once.
   */
  @NonNull
  public final Group hotGroup;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final RecyclerView latestContent;

  @NonNull
  public final AppCompatImageView latestDelete;

  /**
   * Covers the latest section the same way, so the delete icon, title and list can be cleared from
   * view together when there is no history.
   */
  @NonNull
  public final Group latestGroup;

  @NonNull
  public final TextView latestTitle;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * Argument order must match the order of the new call at the end of bind. Several neighbouring
   * parameters share a type, so a swap would still compile and wire the wrong view.
   */
  private BoxFragmentSearchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout searchLayout,
      @NonNull TextView searchCancel, @NonNull AppCompatImageView searchClear,
      @NonNull EditText searchEdit, @NonNull RecyclerView hotContent, @NonNull Group hotGroup,
      @NonNull TextView hotTitle, @NonNull RecyclerView latestContent,
      @NonNull AppCompatImageView latestDelete, @NonNull Group latestGroup,
      @NonNull TextView latestTitle, @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.searchLayout = searchLayout;
    this.searchCancel = searchCancel;
    this.searchClear = searchClear;
    this.searchEdit = searchEdit;
    this.hotContent = hotContent;
    this.hotGroup = hotGroup;
    this.hotTitle = hotTitle;
    this.latestContent = latestContent;
    this.latestDelete = latestDelete;
    this.latestGroup = latestGroup;
    this.latestTitle = latestTitle;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params at this point. The attach is done separately by addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.box_fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxFragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow the order below, from the top layout to the search icon. The first null
      // breaks out, so a layout missing both the top layout and the search icon reports only
      // layout_search_history_top.
      id = R.id.layout_search_history_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.shop_layout_search;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.shop_search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.shop_search_clear;
      AppCompatImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.shop_search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.shop_search_history_hot_content;
      RecyclerView hotContent = ViewBindings.findChildViewById(rootView, id);
      if (hotContent == null) {
        break missingId;
      }

      id = R.id.shop_search_history_hot_group;
      // Group is a ConstraintLayout helper and takes part in the same id lookup as ordinary views.
      // A layout that drops the Group fails here even if all the section's visible views are
      // present.
      Group hotGroup = ViewBindings.findChildViewById(rootView, id);
      if (hotGroup == null) {
        break missingId;
      }

      id = R.id.shop_search_history_hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.shop_search_history_latest_content;
      RecyclerView latestContent = ViewBindings.findChildViewById(rootView, id);
      if (latestContent == null) {
        break missingId;
      }

      id = R.id.shop_search_history_latest_delete;
      AppCompatImageView latestDelete = ViewBindings.findChildViewById(rootView, id);
      if (latestDelete == null) {
        break missingId;
      }

      id = R.id.shop_search_history_latest_group;
      Group latestGroup = ViewBindings.findChildViewById(rootView, id);
      if (latestGroup == null) {
        break missingId;
      }

      id = R.id.shop_search_history_latest_title;
      TextView latestTitle = ViewBindings.findChildViewById(rootView, id);
      if (latestTitle == null) {
        break missingId;
      }

      // The search icon is checked last, so it is only reported once the twelve earlier lookups
      // have all succeeded.
      id = R.id.shop_search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups. A wrong root type throws
      // ClassCastException here, not the missing-id error.
      return new BoxFragmentSearchHistoryBinding((RelativeLayout) rootView, topLayout, searchLayout,
          searchCancel, searchClear, searchEdit, hotContent, hotGroup, hotTitle, latestContent,
          latestDelete, latestGroup, latestTitle, searchIcon);
    }
    // id still holds the lookup that failed. For example, a missing
    // shop_search_history_latest_delete yields a message ending in
    // id/shop_search_history_latest_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
