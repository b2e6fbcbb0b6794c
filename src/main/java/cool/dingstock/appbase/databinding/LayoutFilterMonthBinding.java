/*
 * Binds the month filter popup layout, a FrameLayout root with a date picker and confirm and
 * cancel texts. bind finds the three children in order, stops at the first missing one, and
 * otherwise builds the binding. inflate only creates the view tree and delegates to bind. The root
 * is exposed both as rootView and as popMonth, and the two point to one object.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.uikit.filter.DcDatePickerView;

public final class LayoutFilterMonthBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DcDatePickerView datePicker;

    @NonNull
    public final TextView homePopTvConfirmFilter;

    @NonNull
    public final TextView popTvCancel;

    /**
     * Same object as rootView; bind takes it from the root instead of searching for it by id.
     */
    @NonNull
    public final FrameLayout popMonth;

    public LayoutFilterMonthBinding(@NonNull FrameLayout rootView,
            @NonNull DcDatePickerView datePicker, @NonNull TextView homePopTvConfirmFilter,
            @NonNull TextView popTvCancel, @NonNull FrameLayout popMonth) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.homePopTvConfirmFilter = homePopTvConfirmFilter;
        this.popTvCancel = popTvCancel;
        this.popMonth = popMonth;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFilterMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, parent shapes the root's layout params. With attachToParent false the root
        // is returned unattached, and the caller adds it where needed.
        View root = inflater.inflate(R.layout.layout_filter_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFilterMonthBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups run in the order datePicker, confirm, cancel. So if both confirm and cancel
            // were absent, the exception names only home_pop_tv_confirm_filter.
            id = R.id.date_picker;
            DcDatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.home_pop_tv_confirm_filter;
            TextView homePopTvConfirmFilter = ViewBindings.findChildViewById(rootView, id);
            if (homePopTvConfirmFilter == null) {
                break missingId;
            }

            id = R.id.pop_tv_cancel;
            TextView popTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (popTvCancel == null) {
                break missingId;
            }

            // popMonth needs no lookup because it is the root. This cast and the one below share
            // the same requirement that the root be a FrameLayout.
            FrameLayout popMonth = (FrameLayout) rootView;

            return new LayoutFilterMonthBinding((FrameLayout) rootView, datePicker,
                    homePopTvConfirmFilter, popTvCancel, popMonth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
