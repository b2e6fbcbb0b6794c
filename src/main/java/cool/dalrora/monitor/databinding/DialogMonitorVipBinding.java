/*
 * Gives typed access to the dialog_monitor_vip layout: a LinearLayoutCompat root plus six required
 * children, among them a PAGView and two TextViews. inflate creates the tree from the layout and
 * always routes it through bind, which looks up every child by id inside that tree and fails fast
 * if any is absent. The constructor trusts its arguments, so bind is the checked way to get an
 * instance.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.monitor.R;

import org.libpag.PAGView;

public final class DialogMonitorVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final PAGView pag;

  @NonNull
  public final ConstraintLayout parentLayer;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvOpenVipHint;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewClose;

  /**
   * Stores the given views as they are, with no lookup or null test; callers that skip bind must
   * supply views from the same tree themselves.
   */
  public DialogMonitorVipBinding(@NonNull LinearLayoutCompat rootView, @NonNull PAGView pag,
      @NonNull ConstraintLayout parentLayer, @NonNull TextView tvOpenVip,
      @NonNull TextView tvOpenVipHint, @NonNull View viewBg, @NonNull View viewClose) {
    this.rootView = rootView;
    this.pag = pag;
    this.parentLayer = parentLayer;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipHint = tvOpenVipHint;
    this.viewBg = viewBg;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent, so the root then gets no layout
    // params from a container.
    View root = inflater.inflate(R.layout.dialog_monitor_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorVipBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.pag;
      // Lookups run in the order the fields are declared, so when several children are absent the
      // message names only the earliest one in this sequence.
      PAGView pag = ViewBindings.findChildViewById(rootView, id);
      if (pag == null) {
        break missingId;
      }

      id = R.id.parent_layer;
      ConstraintLayout parentLayer = ViewBindings.findChildViewById(rootView, id);
      if (parentLayer == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_hint;
      TextView tvOpenVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipHint == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new DialogMonitorVipBinding((LinearLayoutCompat) rootView, pag, parentLayer, tvOpenVip,
          tvOpenVipHint, viewBg, viewClose);
    }
    // getResourceName gives the package-qualified form of the id, so a tree lacking only
    // view_close reports that full name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
