/*
 * Binds the custom one-key login layout, a FrameLayout root with a close icon, a WeChat login row,
 * a captcha row, an other-login row, a not-enabled row, a problem text and two action texts.
 * inflate builds the tree, and bind resolves the eight children by id in declaration order. The
 * binding is built only once all eight exist. Fields are final and set only in the constructor, so
 * listeners or visibility changes that callers set on them act on the views found at bind time.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class LayoutOneKeyLoginCustomBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout layerLoginWechat;

    @NonNull
    public final LinearLayout layoutCaptcha;

    @NonNull
    public final LinearLayout layoutOtherLogin;

    @NonNull
    public final LinearLayout loginOnkeyNotenableLin;

    @NonNull
    public final TextView problemTv;

    @NonNull
    public final TextView tvCaptcha;

    @NonNull
    public final TextView tvWechatLogin;

    /**
     * Stores the views as given; the checks that they exist happen in bind, not here.
     */
    public LayoutOneKeyLoginCustomBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull LinearLayout layerLoginWechat,
            @NonNull LinearLayout layoutCaptcha, @NonNull LinearLayout layoutOtherLogin,
            @NonNull LinearLayout loginOnkeyNotenableLin, @NonNull TextView problemTv,
            @NonNull TextView tvCaptcha, @NonNull TextView tvWechatLogin) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layerLoginWechat = layerLoginWechat;
        this.layoutCaptcha = layoutCaptcha;
        this.layoutOtherLogin = layoutOtherLogin;
        this.loginOnkeyNotenableLin = loginOnkeyNotenableLin;
        this.problemTv = problemTv;
        this.tvCaptcha = tvCaptcha;
        this.tvWechatLogin = tvWechatLogin;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOneKeyLoginCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOneKeyLoginCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params while the root stays unattached until the check below.
        View root = inflater.inflate(R.layout.layout_one_key_login_custom, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise the caller adds
            // getRoot to a container itself.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOneKeyLoginCustomBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Eight lookups follow, and each sets id first so the failure path knows which view
            // was missing. For example, a missing tv_captcha leaves id equal to R.id.tv_captcha.
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layer_login_wechat;
            LinearLayout layerLoginWechat = ViewBindings.findChildViewById(rootView, id);
            if (layerLoginWechat == null) {
                break missingId;
            }

            id = R.id.layout_captcha;
            LinearLayout layoutCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (layoutCaptcha == null) {
                break missingId;
            }

            id = R.id.layout_other_login;
            LinearLayout layoutOtherLogin = ViewBindings.findChildViewById(rootView, id);
            if (layoutOtherLogin == null) {
                break missingId;
            }

            // Like the other rows this is a LinearLayout; a view of a different class under this
            // id throws ClassCastException at the assignment.
            id = R.id.login_onkey_notenable_lin;
            LinearLayout loginOnkeyNotenableLin = ViewBindings.findChildViewById(rootView, id);
            if (loginOnkeyNotenableLin == null) {
                break missingId;
            }

            id = R.id.problem_tv;
            TextView problemTv = ViewBindings.findChildViewById(rootView, id);
            if (problemTv == null) {
                break missingId;
            }

            id = R.id.tv_captcha;
            TextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (tvCaptcha == null) {
                break missingId;
            }

            id = R.id.tv_wechat_login;
            TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatLogin == null) {
                break missingId;
            }

            // Runs only after every lookup succeeded; the FrameLayout cast on the root is the last
            // requirement on the layout.
            return new LayoutOneKeyLoginCustomBinding((FrameLayout) rootView, ivClose,
                    layerLoginWechat, layoutCaptcha, layoutOtherLogin, loginOnkeyNotenableLin,
                    problemTv, tvCaptcha, tvWechatLogin);
        }
        // id here is always one of the R.id values set above, turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
