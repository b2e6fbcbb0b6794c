/*
 * Binds the calendar_item_top_heavy_release layout, a RelativeLayout holding a selected-flag image
 * and a ShapeableImageView cover, into typed fields. inflate inflates the layout detached,
 * optionally adds it to the parent, and hands it to bind. bind looks up both children by id and
 * throws NullPointerException naming the first one that is absent.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.calendar.R;

public final class CalendarItemTopHeavyReleaseBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView selectedFlag;

    @NonNull
    public final ShapeableImageView topCover;

    public CalendarItemTopHeavyReleaseBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView selectedFlag, @NonNull ShapeableImageView topCover) {
        this.rootView = rootView;
        this.selectedFlag = selectedFlag;
        this.topCover = topCover;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarItemTopHeavyReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarItemTopHeavyReleaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_item_top_heavy_release, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarItemTopHeavyReleaseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // iv_selected_flag is checked first, so with the flag present but siv_top_cover absent,
        // the message names siv_top_cover.
        missingId: {
            id = R.id.iv_selected_flag;
            // The found view's class is taken from the variable type; a view of another class
            // under this id throws ClassCastException here, not the missing-view error.
            AppCompatImageView selectedFlag = ViewBindings.findChildViewById(rootView, id);
            if (selectedFlag == null) {
                break missingId;
            }

            id = R.id.siv_top_cover;
            ShapeableImageView topCover = ViewBindings.findChildViewById(rootView, id);
            if (topCover == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout for this cast to succeed.
            return new CalendarItemTopHeavyReleaseBinding((RelativeLayout) rootView, selectedFlag,
                    topCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
