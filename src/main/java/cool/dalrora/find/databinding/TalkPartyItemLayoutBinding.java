/*
 * Binds the talk_party_item_layout resource: its top ConstraintLayout plus a description text, an
 * image and a name text. Inflation always goes through bind, which finds the three children in
 * order and throws naming the first missing id.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dalrora.find.R;

public final class TalkPartyItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  /**
   * ShapeableImageView is the Material image view whose outline can be shaped; callers load the
   * picture into it.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView nameText;

  public TalkPartyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descText, @NonNull ShapeableImageView avatar,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.descText = descText;
    this.avatar = avatar;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkPartyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkPartyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's own root, even when a parent is
    // supplied for layout params.
    View root = inflater.inflate(R.layout.talk_party_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkPartyItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break out of this block skips the return, so reaching the throw means one of the three
    // lookups returned null.
    missingId: {
      id = R.id.party_desc_tv;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.party_iv;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Casting assumes rootView is the layout's top ConstraintLayout; a different view would
      // throw ClassCastException here.
      return new TalkPartyItemLayoutBinding((ConstraintLayout) rootView, descText, avatar,
          nameText);
    }
    // id was last set to the failing lookup's id, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
