/*
 * Holds typed references to the activity_video_setting layout: five SwitchButtons in pairs for
 * cellular and Wi-Fi plus defaultOpenSound, and a TitleBar, all under a ConstraintLayout root.
 * inflate creates the tree and passes its root to bind, which looks up the six IDs in a fixed
 * order and throws NullPointerException naming the first one not found. Since bind either fills
 * every field or throws, each switch can be read or given a listener without a null check once the
 * binding exists.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.switchbutton.SwitchButton;
import cool.dingstock.uicommon.setting.R;

/**
 * Fields are final and set only by the constructor, so each reference points at one switch for the
 * life of the binding.
 */
public final class ActivityVideoSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton cellularAutoGif;

  @NonNull
  public final SwitchButton cellularAutoPlay;

  @NonNull
  public final SwitchButton defaultOpenSound;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SwitchButton wifiAutoGif;

  @NonNull
  public final SwitchButton wifiAutoPlay;

  public ActivityVideoSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton cellularAutoGif, @NonNull SwitchButton cellularAutoPlay,
      @NonNull SwitchButton defaultOpenSound, @NonNull TitleBar titleBar,
      @NonNull SwitchButton wifiAutoGif, @NonNull SwitchButton wifiAutoPlay) {
    this.rootView = rootView;
    this.cellularAutoGif = cellularAutoGif;
    this.cellularAutoPlay = cellularAutoPlay;
    this.defaultOpenSound = defaultOpenSound;
    this.titleBar = titleBar;
    this.wifiAutoGif = wifiAutoGif;
    this.wifiAutoPlay = wifiAutoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, addView below does it, and
    // bind still runs afterwards.
    View root = inflater.inflate(R.layout.activity_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the missing view;
    // with cellular_auto_play and wifi_auto_play both absent, only cellular_auto_play is named.
    missingId: {
      id = R.id.cellular_auto_gif;
      // The result type comes from the variable, so a view with this ID that is not a SwitchButton
      // throws ClassCastException instead of the missing-view message.
      SwitchButton cellularAutoGif = ViewBindings.findChildViewById(rootView, id);
      if (cellularAutoGif == null) {
        break missingId;
      }

      id = R.id.cellular_auto_play;
      SwitchButton cellularAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (cellularAutoPlay == null) {
        break missingId;
      }

      id = R.id.default_open_sound;
      SwitchButton defaultOpenSound = ViewBindings.findChildViewById(rootView, id);
      if (defaultOpenSound == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wifi_auto_gif;
      SwitchButton wifiAutoGif = ViewBindings.findChildViewById(rootView, id);
      if (wifiAutoGif == null) {
        break missingId;
      }

      id = R.id.wifi_auto_play;
      SwitchButton wifiAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (wifiAutoPlay == null) {
        break missingId;
      }

      // The root is not looked up by ID; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ActivityVideoSettingBinding((ConstraintLayout) rootView, cellularAutoGif,
          cellularAutoPlay, defaultOpenSound, titleBar, wifiAutoGif, wifiAutoPlay);
    }
    // getResourceName gives the full package:type/entry name of the ID that stopped the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
