/*
 * Binds sms_person_item_layout, a ConstraintLayout holding a name label, a triangle image and a
 * vip tag image. inflate builds the tree and delegates to bind. bind looks up the three children
 * in order and throws on the first one not found, while the root itself is only cast.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.R;

public final class SmsPersonItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView triangleImage;

  @NonNull
  public final ImageView vipTagImage;

  public SmsPersonItemLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView nameText, @NonNull ImageView triangleImage,
      @NonNull ImageView vipTagImage) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.triangleImage = triangleImage;
    this.vipTagImage = vipTagImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SmsPersonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsPersonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added afterwards only when attachToParent is
    // true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.sms_person_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsPersonItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If name_tv is found but triangle_iv is not, the break
    // leaves id at triangle_iv and the message names that view.
    missingId: {
      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.triangle_iv;
      // The generic lookup is cast to ImageView at this assignment, so a view of another type
      // under this id throws ClassCastException.
      ImageView triangleImage = ViewBindings.findChildViewById(rootView, id);
      if (triangleImage == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      ImageView vipTagImage = ViewBindings.findChildViewById(rootView, id);
      if (vipTagImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new SmsPersonItemLayoutBinding((ConstraintLayout) rootView, nameText, triangleImage,
          vipTagImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
