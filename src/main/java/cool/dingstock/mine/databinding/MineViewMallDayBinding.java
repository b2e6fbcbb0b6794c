/*
 * Binds the mine_view_mall_day layout: a LinearLayout root with two IconTextView children and one
 * TextView. inflate builds the layout and passes its root to bind. bind looks up the three
 * children by id and returns a binding only when all are present; otherwise it throws with the
 * name of the first missing id.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.mine.R;

public final class MineViewMallDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconTextView contentTxt;

  @NonNull
  public final IconTextView icon;

  @NonNull
  public final TextView nameTxt;

  /**
   * Arguments are positional; contentTxt and icon share the IconTextView type, so swapping them
   * compiles yet binds each field to the other view.
   */
  public MineViewMallDayBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView contentTxt, @NonNull IconTextView icon, @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
    this.icon = icon;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineViewMallDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineViewMallDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The parent only supplies
    // layout params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_view_mall_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineViewMallDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so id then holds the id that is
      // reported after the block.
      id = R.id.mine_view_mall_day_content_txt;
      IconTextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.mine_view_mall_day_icon;
      IconTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mine_view_mall_day_name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      return new MineViewMallDayBinding((LinearLayout) rootView, contentTxt, icon, nameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
