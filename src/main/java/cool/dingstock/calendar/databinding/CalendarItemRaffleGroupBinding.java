/*
 * Binds the calendar_item_raffle_group layout, whose root is itself the only TextView, so bind
 * looks nothing up by id: it casts the root, and rootView and textView end up as the same object.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.calendar.R;

public final class CalendarItemRaffleGroupBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textView;

    public CalendarItemRaffleGroupBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarItemRaffleGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarItemRaffleGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_item_raffle_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarItemRaffleGroupBinding bind(@NonNull View rootView) {
        // Casting null would succeed and yield a binding with null fields, so a null root is
        // rejected here instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root must stay a TextView; a root of any other type throws
        // ClassCastException here.
        TextView textView = (TextView) rootView;

        return new CalendarItemRaffleGroupBinding((TextView) rootView, textView);
    }
}
