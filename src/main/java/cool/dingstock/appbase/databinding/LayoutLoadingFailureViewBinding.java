/*
 * Binds the loading-failure layout, a RelativeLayout root holding an image, a RelativeLayout found
 * by id and three texts. inflate creates the tree and always finishes in bind. bind checks the
 * five children in field order and builds the binding only when all of them are found. Every field
 * is final and non-null, so code holding the binding can use the views without null checks.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class LayoutLoadingFailureViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLoadingFailed;

    /**
     * Looked up by id rather than taken from the root, so it is whatever view carries
     * rlLoadingFailed in the layout.
     */
    @NonNull
    public final RelativeLayout rlLoadingFailed;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvLoadingFailedMsg;

    @NonNull
    public final TextView tvLoadingFailedTitle;

    public LayoutLoadingFailureViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLoadingFailed, @NonNull RelativeLayout rlLoadingFailed,
            @NonNull TextView tvAppName, @NonNull TextView tvLoadingFailedMsg,
            @NonNull TextView tvLoadingFailedTitle) {
        this.rootView = rootView;
        this.ivLoadingFailed = ivLoadingFailed;
        this.rlLoadingFailed = rlLoadingFailed;
        this.tvAppName = tvAppName;
        this.tvLoadingFailedMsg = tvLoadingFailedMsg;
        this.tvLoadingFailedTitle = tvLoadingFailedTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingFailureViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingFailureViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that attaching, if any, happens in one place below; parent still
        // sets the layout params.
        View root = inflater.inflate(R.layout.layout_loading_failure_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingFailureViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Ids are checked in field order and the first missing one ends the search. For
            // example, a layout lacking both ivLoadingFailed and tvAppName reports only
            // ivLoadingFailed.
            id = R.id.ivLoadingFailed;
            ImageView ivLoadingFailed = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingFailed == null) {
                break missingId;
            }

            id = R.id.rlLoadingFailed;
            RelativeLayout rlLoadingFailed = ViewBindings.findChildViewById(rootView, id);
            if (rlLoadingFailed == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvLoadingFailedMsg;
            TextView tvLoadingFailedMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingFailedMsg == null) {
                break missingId;
            }

            id = R.id.tvLoadingFailedTitle;
            TextView tvLoadingFailedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingFailedTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new LayoutLoadingFailureViewBinding((RelativeLayout) rootView, ivLoadingFailed,
                    rlLoadingFailed, tvAppName, tvLoadingFailedMsg, tvLoadingFailedTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the id that failed, so the exception
        // points to the exact missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
