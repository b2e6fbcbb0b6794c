/*
 * Holds typed references to the views of the activity_about_dc layout. inflate creates the layout
 * and hands its root to bind, which finds each required child by id and either returns a binding
 * holding all of them or throws, naming the first one missing. Once a binding exists, its fields
 * are final and non-null, so callers use them without further lookups or checks.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.setting.R;

public final class ActivityAboutDcBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout joinUsLayout;

  @NonNull
  public final FrameLayout privacyPolicyLayout;

  @NonNull
  public final FrameLayout threePartyListLayout;

  @NonNull
  public final FrameLayout userAgreementLayout;

  @NonNull
  public final FrameLayout userMsgListLayout;

  @NonNull
  public final FrameLayout userPermissionLayout;

  @NonNull
  public final TextView versionText;

  public ActivityAboutDcBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout joinUsLayout, @NonNull FrameLayout privacyPolicyLayout,
      @NonNull FrameLayout threePartyListLayout, @NonNull FrameLayout userAgreementLayout,
      @NonNull FrameLayout userMsgListLayout, @NonNull FrameLayout userPermissionLayout,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.joinUsLayout = joinUsLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.threePartyListLayout = threePartyListLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.userMsgListLayout = userMsgListLayout;
    this.userPermissionLayout = userPermissionLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutDcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached anywhere and has no parent from which to
    // resolve its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root that bind needs rather
    // than the parent. Attachment is then done with addView, which throws a NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_about_dc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutDcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path, so only a complete
    // set of views reaches the constructor. Lookups run in this order, so when several ids are
    // absent, joinUsFra is reported first.
    missingId: {
      // Field names do not match ids: joinUsFra feeds joinUsLayout, privacyPolicyFra feeds
      // privacyPolicyLayout, three_party_list feeds threePartyListLayout, and version_tv feeds
      // versionText.
      id = R.id.joinUsFra;
      FrameLayout joinUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinUsLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyFra;
      FrameLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.three_party_list;
      FrameLayout threePartyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (threePartyListLayout == null) {
        break missingId;
      }

      id = R.id.userAgreementFra;
      FrameLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.user_msg_list;
      FrameLayout userMsgListLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMsgListLayout == null) {
        break missingId;
      }

      id = R.id.user_permission;
      FrameLayout userPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPermissionLayout == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityAboutDcBinding((LinearLayout) rootView, joinUsLayout,
          privacyPolicyLayout, threePartyListLayout, userAgreementLayout, userMsgListLayout,
          userPermissionLayout, versionText);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
