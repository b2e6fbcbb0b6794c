/*
 * Binds the fetch-loading dialog layout, a RelativeLayout root with a loading image and a message
 * text. inflate builds the view tree from the layout and hands it to bind. bind looks up both
 * children by id, in order, and builds the binding only after both are found, so a returned
 * instance always has every field set. Callers that already hold the inflated root can call bind
 * directly.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class LayoutDialogFetchLoadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivLoading;

    @NonNull
    public final TextView tvMessage;

    public LayoutDialogFetchLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivLoading, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogFetchLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params derived from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogFetchLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dialog_fetch_loading, parent, false);
        if (attachToParent) {
            // The root is attached only here, after inflation; attachToParent true with a null
            // parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogFetchLoadingBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.iv_loading;
            AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            // id is updated before each lookup, so if this lookup fails the message names
            // tv_message rather than the earlier iv_loading.
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new LayoutDialogFetchLoadingBinding((RelativeLayout) rootView, ivLoading,
                    tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
