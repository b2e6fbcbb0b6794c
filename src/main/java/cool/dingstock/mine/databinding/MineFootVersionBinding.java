/*
 * Binds a RelativeLayout root that holds a TextView with id mine_foot_version_txt. With one
 * lookup, bind either returns a binding carrying both views or throws a NullPointerException
 * naming that id. Both inflate overloads delegate to bind after inflating.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class MineFootVersionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView mineFootVersionTxt;

  public MineFootVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mineFootVersionTxt) {
    this.rootView = rootView;
    this.mineFootVersionTxt = mineFootVersionTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFootVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFootVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_foot_version, parent, false);
    // Attached by hand after inflation rather than by the inflater, so a true flag requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFootVersionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mine_foot_version_txt;
      TextView mineFootVersionTxt = ViewBindings.findChildViewById(rootView, id);
      if (mineFootVersionTxt == null) {
        break missingId;
      }

      return new MineFootVersionBinding((RelativeLayout) rootView, mineFootVersionTxt);
    }
    // Here id always holds mine_foot_version_txt, the only lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
