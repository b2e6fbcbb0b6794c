/*
 * Binds the SMS registration dialog layout: a FrameLayout root with add, edit and registration
 * containers, a noPersonAddFra container, a help icon, a description block, three RecyclerViews,
 * title texts and a send button. inflate() turns the layout resource into views and bind() finds
 * the thirteen children by id in declaration order, returning a binding whose final fields all
 * hold non-null views or throwing on the first missing one. rootFrame is the root itself, so it
 * and rootView are one object.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.R;

public final class CalendarDialogSmsRegistrationLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addLayer;

  @NonNull
  public final LinearLayoutCompat contentLayer;

  @NonNull
  public final LinearLayout editLayer;

  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final LinearLayout noPersonAddFra;

  /**
   * Filled by casting the root in bind(), not by lookup, since findChildViewById only searches
   * below the root.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayoutCompat registrationDesc;

  @NonNull
  public final RecyclerView registrationDescRv;

  @NonNull
  public final LinearLayout registrationLayer;

  @NonNull
  public final RecyclerView registrationRv;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final RecyclerView selectedParameterRv;

  @NonNull
  public final TextView sendSmsBtn;

  @NonNull
  public final TextView titleTv;

  public CalendarDialogSmsRegistrationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addLayer, @NonNull LinearLayoutCompat contentLayer,
      @NonNull LinearLayout editLayer, @NonNull ImageView helpIv,
      @NonNull LinearLayout noPersonAddFra, @NonNull FrameLayout rootFrame,
      @NonNull LinearLayoutCompat registrationDesc, @NonNull RecyclerView registrationDescRv,
      @NonNull LinearLayout registrationLayer, @NonNull RecyclerView registrationRv,
      @NonNull TextView registrationTitle, @NonNull RecyclerView selectedParameterRv,
      @NonNull TextView sendSmsBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addLayer = addLayer;
    this.contentLayer = contentLayer;
    this.editLayer = editLayer;
    this.helpIv = helpIv;
    this.noPersonAddFra = noPersonAddFra;
    this.rootFrame = rootFrame;
    this.registrationDesc = registrationDesc;
    this.registrationDescRv = registrationDescRv;
    this.registrationLayer = registrationLayer;
    this.registrationRv = registrationRv;
    this.registrationTitle = registrationTitle;
    this.selectedParameterRv = selectedParameterRv;
    this.sendSmsBtn = sendSmsBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDialogSmsRegistrationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its own layout attributes and is not
    // attached; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDialogSmsRegistrationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create matching layout params; attachToRoot stays
    // false and addView below attaches the root, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_dialog_sms_registration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDialogSmsRegistrationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so with several ids absent the error names
      // the earliest; with both help_iv and title_tv missing, help_iv is reported.
      id = R.id.add_layer;
      LinearLayout addLayer = ViewBindings.findChildViewById(rootView, id);
      if (addLayer == null) {
        break missingId;
      }

      id = R.id.content_layer;
      LinearLayoutCompat contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.edit_layer;
      LinearLayout editLayer = ViewBindings.findChildViewById(rootView, id);
      if (editLayer == null) {
        break missingId;
      }

      id = R.id.help_iv;
      ImageView helpIv = ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.no_person_add_fra;
      LinearLayout noPersonAddFra = ViewBindings.findChildViewById(rootView, id);
      if (noPersonAddFra == null) {
        break missingId;
      }

      // Cast before the remaining eight lookups, so a root of another type raises
      // ClassCastException here even if a later view is also missing.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.registration_desc;
      // The view carrying registration_desc must be a LinearLayoutCompat or a subclass, or this
      // assignment fails with ClassCastException instead of the missing-view error.
      LinearLayoutCompat registrationDesc = ViewBindings.findChildViewById(rootView, id);
      if (registrationDesc == null) {
        break missingId;
      }

      id = R.id.registration_desc_rv;
      RecyclerView registrationDescRv = ViewBindings.findChildViewById(rootView, id);
      if (registrationDescRv == null) {
        break missingId;
      }

      id = R.id.registration_layer;
      LinearLayout registrationLayer = ViewBindings.findChildViewById(rootView, id);
      if (registrationLayer == null) {
        break missingId;
      }

      id = R.id.registration_rv;
      // The three RecyclerViews are only found and stored here; no adapter or layout manager is
      // set in this class.
      RecyclerView registrationRv = ViewBindings.findChildViewById(rootView, id);
      if (registrationRv == null) {
        break missingId;
      }

      id = R.id.registration_title;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = R.id.selected_parameter_rv;
      RecyclerView selectedParameterRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedParameterRv == null) {
        break missingId;
      }

      id = R.id.send_sms_btn;
      TextView sendSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and rootFrame are passed the same FrameLayout, cast once more here.
      return new CalendarDialogSmsRegistrationLayoutBinding((FrameLayout) rootView, addLayer,
          contentLayer, editLayer, helpIv, noPersonAddFra, rootFrame, registrationDesc,
          registrationDescRv, registrationLayer, registrationRv, registrationTitle,
          selectedParameterRv, sendSmsBtn, titleTv);
    }
    // The name comes back in package:type/entry form, so an absent send button yields a message
    // ending in id/send_sms_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
