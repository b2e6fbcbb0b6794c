/*
 * Binds the monitor edit screen, whose root is a RelativeLayout, to typed fields: two lists, an
 * index side bar and two view stubs for the empty and error states. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child in a fixed order and throws for the
 * first id that is absent.
 */
package cool.dingstock.monitor.databinding;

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
import cool.dingstock.monitor.R;

public final class MonitorFragmentEditBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView editAreaRv;

    @NonNull
    public final RecyclerView editChannelRv;

    @NonNull
    public final IndexSideBar indexBar;

    /**
     * These fields hold the ViewStub objects themselves, not the layouts they inflate; a stub is
     * replaced in the hierarchy only when inflate is called on it.
     */
    @NonNull
    public final ViewStub stubEmpty;

    @NonNull
    public final ViewStub stubError;

    public MonitorFragmentEditBinding(@NonNull RelativeLayout rootView,
        @NonNull RecyclerView editAreaRv, @NonNull RecyclerView editChannelRv,
        @NonNull IndexSideBar indexBar, @NonNull ViewStub stubEmpty, @NonNull ViewStub stubError) {
        this.rootView = rootView;
        this.editAreaRv = editAreaRv;
        this.editChannelRv = editChannelRv;
        this.indexBar = indexBar;
        this.stubEmpty = stubEmpty;
        this.stubError = stubError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonitorFragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonitorFragmentEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the inflater returns the layout root; attaching, if asked,
        // is done by the addView below and requires a non-null parent.
        View root = inflater.inflate(R.layout.monitor_fragment_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonitorFragmentEditBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one ends up in the exception.
        int id;
        missingId: {
            // Field names drop the monitor_ prefix of their ids: editAreaRv comes from
            // monitor_edit_area_rv, and editChannelRv and indexBar follow the same pattern.
            id = R.id.monitor_edit_area_rv;
            RecyclerView editAreaRv = ViewBindings.findChildViewById(rootView, id);
            if (editAreaRv == null) {
                break missingId;
            }

            id = R.id.monitor_edit_channel_rv;
            RecyclerView editChannelRv = ViewBindings.findChildViewById(rootView, id);
            if (editChannelRv == null) {
                break missingId;
            }

            id = R.id.monitor_index_bar;
            IndexSideBar indexBar = ViewBindings.findChildViewById(rootView, id);
            if (indexBar == null) {
                break missingId;
            }

            // The stubs are looked up like any other child, so binding fails if view_empty or
            // view_error is no longer in the tree.
            id = R.id.view_empty;
            ViewStub stubEmpty = ViewBindings.findChildViewById(rootView, id);
            if (stubEmpty == null) {
                break missingId;
            }

            id = R.id.view_error;
            ViewStub stubError = ViewBindings.findChildViewById(rootView, id);
            if (stubError == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a RelativeLayout only fails after
            // every child was found.
            return new MonitorFragmentEditBinding((RelativeLayout) rootView, editAreaRv,
                editChannelRv, indexBar, stubEmpty, stubError);
        }
        // Example: with view_error absent, four lookups pass, id ends as R.id.view_error, and
        // that name is put into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
