/*
 * Wraps the captcha dialog layout, a FrameLayout root holding a WebView, so callers reach both
 * views without looking them up themselves. Both inflate overloads end in bind, which finds the
 * WebView and only then builds the instance. Callers that already hold the inflated root can call
 * bind directly and skip inflation. Both views are fixed at construction and never change
 * afterwards.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

/**
 * 验证码弹窗
 */
public final class LayoutDialogCaptchaBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final WebView dialogWebView;

    public LayoutDialogCaptchaBinding(@NonNull FrameLayout rootView,
            @NonNull WebView dialogWebView) {
        this.rootView = rootView;
        this.dialogWebView = dialogWebView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from
        // parent, while this method decides on attaching. If attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.layout_dialog_captcha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogCaptchaBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.dialogWebView;
            WebView dialogWebView = ViewBindings.findChildViewById(rootView, id);
            if (dialogWebView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; a root of any other type
            // throws ClassCastException here.
            return new LayoutDialogCaptchaBinding((FrameLayout) rootView, dialogWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
