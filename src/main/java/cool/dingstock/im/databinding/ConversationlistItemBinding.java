/*
 * Inflates or wraps the conversation list item layout and keeps direct references to its root
 * ConstraintLayout and seven required children. Both inflate overloads end in bind, which resolves
 * each child by resource ID and casts the root; the constructor only stores what bind passes it.
 * The fields are final, so one binding belongs to one inflated view for its whole life.
 */
package cool.dingstock.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.im.R;

public final class ConversationlistItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView portraitImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout unreadLayout;

  @NonNull
  public final AppCompatImageView unreadBackground;

  @NonNull
  public final TextView unreadCount;

  public ConversationlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView dateText, @NonNull ImageView portraitImage,
      @NonNull TextView titleText, @NonNull RelativeLayout unreadLayout,
      @NonNull AppCompatImageView unreadBackground, @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dateText = dateText;
    this.portraitImage = portraitImage;
    this.titleText = titleText;
    this.unreadLayout = unreadLayout;
    this.unreadBackground = unreadBackground;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters for,
    // and the returned view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated root rather than the parent,
    // and bind therefore always receives the layout's own root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.conversationlist_item, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationlistItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    // A break leaves this labeled block with id holding the ID whose lookup just failed; if only
    // rc_conversation_unread_bg is absent, five lookups succeed and the exception names that ID.
    missingId: {
      id = R.id.rc_conversation_content;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has the ID.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.rc_conversation_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.rc_conversation_portrait;
      ImageView portraitImage = ViewBindings.findChildViewById(rootView, id);
      if (portraitImage == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread;
      RelativeLayout unreadLayout = ViewBindings.findChildViewById(rootView, id);
      if (unreadLayout == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_bg;
      AppCompatImageView unreadBackground = ViewBindings.findChildViewById(rootView, id);
      if (unreadBackground == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_count;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root of another type raises
      // ClassCastException instead of the missing-view error.
      return new ConversationlistItemBinding((ConstraintLayout) rootView, contentText, dateText,
          portraitImage, titleText, unreadLayout, unreadBackground, unreadCount);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
