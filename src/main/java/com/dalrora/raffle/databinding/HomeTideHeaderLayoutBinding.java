/*
 * Wraps the home_tide_header_layout, a ConstraintLayout whose one required child is a
 * TimeStickyView. Inflating ends in bind, which resolves that child by id and either builds the
 * binding or throws, naming the missing id.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;

import cool.dingstock.uikit.filter.TimeStickyView;

public final class HomeTideHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TimeStickyView viewTimeSticky;

    public HomeTideHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TimeStickyView viewTimeSticky) {
        this.rootView = rootView;
        this.viewTimeSticky = viewTimeSticky;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTideHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTideHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root comes back unattached. parent only supplies layout
        // params, and attaching happens below when requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.home_tide_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTideHeaderLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block to report its resource name.
        int id;
        missingId: {
            // With a single lookup, any failure reports R.id.view_time_sticky.
            id = R.id.view_time_sticky;
            TimeStickyView viewTimeSticky = ViewBindings.findChildViewById(rootView, id);
            if (viewTimeSticky == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new HomeTideHeaderLayoutBinding((ConstraintLayout) rootView, viewTimeSticky);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
