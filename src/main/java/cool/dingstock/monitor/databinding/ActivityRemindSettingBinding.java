/*
 * Wraps the layout activity_remind_setting, whose LinearLayoutCompat root holds a back image, two
 * lists, five text views and a save text. The inflate overloads create the tree and hand the root
 * to bind. bind looks up the eight ids in a fixed order and builds the binding only when all are
 * present, otherwise it throws naming the first missing id. Each call yields a new instance over
 * whatever root it is given.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.monitor.R;

public final class ActivityRemindSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Filled from the id iv_back.
   */
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Filled from rv_remind_time, while remindWayList below comes from rv_remind_way.
   */
  @NonNull
  public final RecyclerView remindTimeList;

  @NonNull
  public final RecyclerView remindWayList;

  /**
   * remindDesc, remindTime and remindWay come from the ids tv_remind_desc, tv_remind_time and
   * tv_remind_way; remindTime is a TextView, not the list of the same prefix.
   */
  @NonNull
  public final TextView remindDesc;

  @NonNull
  public final TextView remindTime;

  @NonNull
  public final TextView remindWay;

  /**
   * Filled from the id tv_save; it is typed as a TextView, not a Button.
   */
  @NonNull
  public final TextView saveButton;

  /**
   * Filled from the id tv_title.
   */
  @NonNull
  public final TextView title;

  /**
   * Accepts the views unchecked; only bind ensures that none of them is null.
   */
  public ActivityRemindSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backButton, @NonNull RecyclerView remindTimeList,
      @NonNull RecyclerView remindWayList, @NonNull TextView remindDesc,
      @NonNull TextView remindTime, @NonNull TextView remindWay, @NonNull TextView saveButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.remindTimeList = remindTimeList;
    this.remindWayList = remindWayList;
    this.remindDesc = remindDesc;
    this.remindTime = remindTime;
    this.remindWay = remindWay;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, while a non-null parent still yields
    // LayoutParams; attachToParent true then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_remind_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rv_remind_time;
      RecyclerView remindTimeList = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeList == null) {
        break missingId;
      }

      id = R.id.rv_remind_way;
      RecyclerView remindWayList = ViewBindings.findChildViewById(rootView, id);
      if (remindWayList == null) {
        break missingId;
      }

      id = R.id.tv_remind_desc;
      TextView remindDesc = ViewBindings.findChildViewById(rootView, id);
      if (remindDesc == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView remindTime = ViewBindings.findChildViewById(rootView, id);
      if (remindTime == null) {
        break missingId;
      }

      id = R.id.tv_remind_way;
      TextView remindWay = ViewBindings.findChildViewById(rootView, id);
      if (remindWay == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; a layout with another root type throws
      // ClassCastException.
      return new ActivityRemindSettingBinding((LinearLayoutCompat) rootView, backButton,
          remindTimeList, remindWayList, remindDesc, remindTime, remindWay, saveButton, title);
    }
    // id holds the first missing lookup. For example, if iv_back and both lists exist but
    // tv_remind_desc does not, the message names tv_remind_desc, and the later ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
