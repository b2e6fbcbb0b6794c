/*
 * Binds the raffle_fragment_zone_list layout: a RelativeLayout root with a RecyclerView, an
 * IndexSideBar and two ViewStubs for the empty and error states. inflate inflates the layout, and
 * bind resolves the four children in order, throwing with the name of the first one that is
 * absent. The stub fields hold the ViewStub objects themselves, not any layout they may later
 * inflate.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.index.IndexSideBar;
import cool.dingstock.calendar.R;

public final class RaffleFragmentZoneListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView monitorEditChannelRv;

  @NonNull
  public final IndexSideBar monitorIndexBar;

  @NonNull
  public final ViewStub viewEmpty;

  @NonNull
  public final ViewStub viewError;

  public RaffleFragmentZoneListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView monitorEditChannelRv, @NonNull IndexSideBar monitorIndexBar,
      @NonNull ViewStub viewEmpty, @NonNull ViewStub viewError) {
    this.rootView = rootView;
    this.monitorEditChannelRv = monitorEditChannelRv;
    this.monitorIndexBar = monitorIndexBar;
    this.viewEmpty = viewEmpty;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaffleFragmentZoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaffleFragmentZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching happens through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.raffle_fragment_zone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaffleFragmentZoneListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id still holding the id being sought. For example, if the
    // recycler and side bar are found but view_empty is not, view_error is never looked up and the
    // message names view_empty.
    missingId: {
      id = R.id.monitor_edit_channel_rv;
      RecyclerView monitorEditChannelRv = ViewBindings.findChildViewById(rootView, id);
      if (monitorEditChannelRv == null) {
        break missingId;
      }

      id = R.id.monitor_index_bar;
      IndexSideBar monitorIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (monitorIndexBar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // The empty and error views are returned typed as ViewStub, so these ids must still refer to
      // ViewStub objects when bind runs, or the assignment fails with a ClassCastException.
      ViewStub viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_error;
      ViewStub viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new RaffleFragmentZoneListBinding((RelativeLayout) rootView, monitorEditChannelRv,
          monitorIndexBar, viewEmpty, viewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
