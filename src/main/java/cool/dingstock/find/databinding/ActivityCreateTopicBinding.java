/*
 * Binds the activity_create_topic layout into thirteen typed view references: the FrameLayout
 * root, a toolbar with its icons, title and bottom line, two EditText fields, cover and icon
 * images, and a TextView. The inflate overloads inflate the layout unattached, optionally add it
 * to a parent, then call bind. Bind resolves each child by id in a fixed order and either returns
 * a fully populated binding or throws naming the first id it could not find. A binding returned by
 * bind never holds a null view.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.find.R;
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;

public final class ActivityCreateTopicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final IconTextView leftIcon;

  @NonNull
  public final IconTextView leftText;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final IconTextView titleText;

  @NonNull
  public final EditText topicDesc;

  @NonNull
  public final EditText topicName;

  @NonNull
  public final ImageView iconDeleteImage;

  @NonNull
  public final ImageView ivTopicAdd;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RoundImageView rivTopicCover;

  @NonNull
  public final TextView tvCreateTopic;

  public ActivityCreateTopicBinding(@NonNull FrameLayout root, @NonNull View bottomLine,
      @NonNull IconTextView leftIcon, @NonNull IconTextView leftText, @NonNull ImageView titleIcon,
      @NonNull IconTextView titleText, @NonNull EditText topicDesc, @NonNull EditText topicName,
      @NonNull ImageView iconDeleteImage, @NonNull ImageView ivTopicAdd,
      @NonNull RelativeLayout layoutToolbar, @NonNull RoundImageView rivTopicCover,
      @NonNull TextView tvCreateTopic) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
    this.topicDesc = topicDesc;
    this.topicName = topicName;
    this.iconDeleteImage = iconDeleteImage;
    this.ivTopicAdd = ivTopicAdd;
    this.layoutToolbar = layoutToolbar;
    this.rivTopicCover = rivTopicCover;
    this.tvCreateTopic = tvCreateTopic;
  }

  @NonNull
  public static ActivityCreateTopicBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported below.
    int id;
    // The labeled block gives every lookup one shared failure path, and only the earliest missing
    // view in this order is reported. For example, with both edt_topic_desc and tv_create_topic
    // absent, the message names edt_topic_desc.
    missingId: {
      id = R.id.common_titlebar_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.common_titlebar_left_icon;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      IconTextView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.common_titlebar_left_txt;
      IconTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.common_titlebar_title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.common_titlebar_title_tv;
      IconTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.edt_topic_desc;
      EditText topicDesc = ViewBindings.findChildViewById(rootView, id);
      if (topicDesc == null) {
        break missingId;
      }

      id = R.id.edt_topic_name;
      EditText topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.icon_delete_image;
      ImageView iconDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (iconDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_topic_add;
      ImageView ivTopicAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicAdd == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.riv_topic_cover;
      RoundImageView rivTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (rivTopicCover == null) {
        break missingId;
      }

      id = R.id.tv_create_topic;
      TextView tvCreateTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTopic == null) {
        break missingId;
      }

      // The root itself is not looked up but cast to FrameLayout, so a top view of another class
      // fails here only after every child was found.
      return new ActivityCreateTopicBinding((FrameLayout) rootView, bottomLine, leftIcon, leftText,
          titleIcon, titleText, topicDesc, topicName, iconDeleteImage, ivTopicAdd, layoutToolbar,
          rivTopicCover, tvCreateTopic);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id;
    // otherwise the NullPointerException carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params. When
    // attachToParent is true, the root is added as parent's last child, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_create_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
