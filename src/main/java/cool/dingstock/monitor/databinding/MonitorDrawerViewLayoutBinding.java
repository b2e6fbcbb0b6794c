/*
 * Binds the children of the monitor drawer layout, whose root is a MotionLayout, to typed final
 * fields so callers can reach them without repeated findViewById calls. Both inflate overloads
 * inflate the layout resource and pass its root to bind. bind looks up every required child by id
 * and builds the instance only when all of them are present. A missing child or a root of another
 * type fails inside bind, so every field of a constructed binding is non-null and never changes.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.monitor.R;

public final class MonitorDrawerViewLayoutBinding implements ViewBinding {

    /**
     * Top of the inflated hierarchy and the value getRoot returns; callers add or remove this
     * view, not any of the child fields.
     */
    @NonNull
    public final MotionLayout rootView;

    @NonNull
    public final TextView channelScreenTv;

    @NonNull
    public final TextView logExplainTv;

    @NonNull
    public final TextView logTimeTv;

    @NonNull
    public final LinearLayoutCompat mainLl;

    @NonNull
    public final TextView monitorLog;

    @NonNull
    public final FrameLayout monitorLogCard;

    @NonNull
    public final ConstraintLayout monitorLogLl;

    /**
     * Always the same object as rootView: bind casts the root view a second time for this field,
     * so the two can be used interchangeably.
     */
    @NonNull
    public final MotionLayout root;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final LinearLayoutCompat topLl;

    /**
     * Stores the views as given and checks nothing; presence and types are only checked in bind,
     * so anyone calling this directly carries that duty.
     */
    public MonitorDrawerViewLayoutBinding(@NonNull MotionLayout rootView,
        @NonNull TextView channelScreenTv, @NonNull TextView logExplainTv,
        @NonNull TextView logTimeTv, @NonNull LinearLayoutCompat mainLl,
        @NonNull TextView monitorLog, @NonNull FrameLayout monitorLogCard,
        @NonNull ConstraintLayout monitorLogLl, @NonNull MotionLayout root,
        @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rv,
        @NonNull LinearLayoutCompat topLl) {
        this.rootView = rootView;
        this.channelScreenTv = channelScreenTv;
        this.logExplainTv = logExplainTv;
        this.logTimeTv = logTimeTv;
        this.mainLl = mainLl;
        this.monitorLog = monitorLog;
        this.monitorLogCard = monitorLogCard;
        this.monitorLogLl = monitorLogLl;
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.topLl = topLl;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until it is
     * added somewhere.
     */
    @NonNull
    public static MonitorDrawerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonitorDrawerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here because LayoutInflater returns the parent, not the
        // inflated view, when asked to attach, and bind needs the layout's own root; the parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.monitor_drawer_view_layout, parent, false);
        // Attaching is done by hand after inflation; a caller passing true must also pass a
        // non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonitorDrawerViewLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one ends up in the exception.
        int id;
        // Every failed lookup breaks out of this labeled block, which skips the return and reaches
        // the throw below with id still holding the view that was absent.
        missingId: {
            id = R.id.channel_screen_tv;
            TextView channelScreenTv = ViewBindings.findChildViewById(rootView, id);
            if (channelScreenTv == null) {
                break missingId;
            }

            id = R.id.log_explain_tv;
            TextView logExplainTv = ViewBindings.findChildViewById(rootView, id);
            if (logExplainTv == null) {
                break missingId;
            }

            id = R.id.log_time_tv;
            TextView logTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (logTimeTv == null) {
                break missingId;
            }

            id = R.id.main_ll;
            LinearLayoutCompat mainLl = ViewBindings.findChildViewById(rootView, id);
            if (mainLl == null) {
                break missingId;
            }

            id = R.id.monitor_log;
            TextView monitorLog = ViewBindings.findChildViewById(rootView, id);
            if (monitorLog == null) {
                break missingId;
            }

            id = R.id.monitor_log_card;
            FrameLayout monitorLogCard = ViewBindings.findChildViewById(rootView, id);
            if (monitorLogCard == null) {
                break missingId;
            }

            id = R.id.monitor_log_ll;
            ConstraintLayout monitorLogLl = ViewBindings.findChildViewById(rootView, id);
            if (monitorLogLl == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root that is not a MotionLayout
            // throws ClassCastException here even if refresh_layout, rv or top_ll are also
            // missing.
            MotionLayout root = (MotionLayout) rootView;

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.top_ll;
            LinearLayoutCompat topLl = ViewBindings.findChildViewById(rootView, id);
            if (topLl == null) {
                break missingId;
            }

            return new MonitorDrawerViewLayoutBinding((MotionLayout) rootView, channelScreenTv,
                logExplainTv, logTimeTv, mainLl, monitorLog, monitorLogCard, monitorLogLl, root,
                refreshLayout, rv, topLl);
        }
        // Example: if log_time_tv is absent, channel_screen_tv and log_explain_tv are found, id
        // holds R.id.log_time_tv at the break, and getResourceName turns it into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
