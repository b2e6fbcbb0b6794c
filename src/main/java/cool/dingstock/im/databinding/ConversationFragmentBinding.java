/*
 * Binds the conversation_fragment layout to the views a chat screen drives: the input extension,
 * the message RecyclerView inside the chat kit's SmartRefreshLayout, a notification container and
 * three count texts. inflate builds the tree and always ends in bind. bind resolves the seven
 * rc_-prefixed ids in order and throws with the first one missing. A binding is only ever returned
 * with every child found, so the fields can be used without null checks.
 */
package cool.dingstock.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.im.R;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;

/**
 * Unlike the activity bindings, the root here is a ConstraintLayout, so getRoot returns that type.
 */
public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * RongExtension is the chat kit's input and extension panel, bound from the id rc_extension.
   */
  @NonNull
  public final RongExtension extension;

  @NonNull
  public final TextView mentionMessageCount;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView newMessageNumber;

  @NonNull
  public final LinearLayout notificationContainer;

  /**
   * This SmartRefreshLayout comes from the chat kit's refresh package, not from the com.scwang
   * library, so the two cannot be swapped for each other.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView unreadMessageCount;

  /**
   * The constructor stores its arguments without checking them. bind is the path that guarantees
   * each one is non-null.
   */
  public ConversationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RongExtension extension, @NonNull TextView mentionMessageCount,
      @NonNull RecyclerView messageList, @NonNull TextView newMessageNumber,
      @NonNull LinearLayout notificationContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView unreadMessageCount) {
    this.rootView = rootView;
    this.extension = extension;
    this.mentionMessageCount = mentionMessageCount;
    this.messageList = messageList;
    this.newMessageNumber = newMessageNumber;
    this.notificationContainer = notificationContainer;
    this.refreshLayout = refreshLayout;
    this.unreadMessageCount = unreadMessageCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false keeps the returned view as the layout root instead
    // of the parent.
    View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    // Seven lookups run in field order. For example, if rc_extension and rc_mention_message_count
    // are found but rc_message_list is missing, id is R.id.rc_message_list at the break, and the
    // four later ids are never searched.
    missingId: {
      // Every id in this layout uses the rc_ prefix, while the fields drop it. For example,
      // rc_extension fills extension.
      id = R.id.rc_extension;
      RongExtension extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.rc_mention_message_count;
      TextView mentionMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (mentionMessageCount == null) {
        break missingId;
      }

      id = R.id.rc_message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.rc_new_message_number;
      TextView newMessageNumber = ViewBindings.findChildViewById(rootView, id);
      if (newMessageNumber == null) {
        break missingId;
      }

      id = R.id.rc_notification_container;
      LinearLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      // rc_refresh must refer to the chat kit's SmartRefreshLayout. A view of another class under
      // this id would cause a cast error instead of the missing-view message.
      id = R.id.rc_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rc_unread_message_count;
      TextView unreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCount == null) {
        break missingId;
      }

      // Three TextView parameters appear at different positions here, so changing the argument
      // order would still compile but connect the wrong counters.
      return new ConversationFragmentBinding((ConstraintLayout) rootView, extension,
          mentionMessageCount, messageList, newMessageNumber, notificationContainer, refreshLayout,
          unreadMessageCount);
    }
    // The id kept from the failed lookup becomes its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
