/*
 * Binds a VIP card layout: a ConstraintLayout root with a LinearLayout result layer, a nickname
 * TextView, a RoundImageView avatar and a VIP description TextView. Both inflate overloads end in
 * bind. bind resolves the four children by id in order and either returns a binding holding all of
 * them or throws, naming the first absent id.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.mine.R;

public final class VipCardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout resultLayer;

  @NonNull
  public final TextView nick;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView vipDesc;

  public VipCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout resultLayer, @NonNull TextView nick, @NonNull RoundImageView avatar,
      @NonNull TextView vipDesc) {
    this.rootView = rootView;
    this.resultLayer = resultLayer;
    this.nick = nick;
    this.avatar = avatar;
    this.vipDesc = vipDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so the inflater only uses parent for
    // layout params; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCardLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // Order matters for reporting: a missing kol_result_layer is reported even if nick_tv or
      // later ids are also missing.
      id = R.id.kol_result_layer;
      LinearLayout resultLayer = ViewBindings.findChildViewById(rootView, id);
      if (resultLayer == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.user_iv;
      // A view under user_iv that is not a RoundImageView fails with ClassCastException on this
      // assignment, before the null check.
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.vip_dec_tv;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      return new VipCardLayoutBinding((ConstraintLayout) rootView, resultLayer, nick, avatar,
          vipDesc);
    }
    // Reached only by a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
