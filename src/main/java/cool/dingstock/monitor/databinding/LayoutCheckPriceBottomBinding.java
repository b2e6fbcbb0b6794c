/*
 * Binds the layout_check_price_bottom layout, whose LinearLayoutCompat root contains a
 * RoundImageView, a TextView, an AppCompatImageView, a LinearLayout, a FrameLayout and a nested
 * LinearLayoutCompat. Each of these is exposed as a typed final field. inflate inflates that
 * layout and forwards to bind. bind checks the six children in declaration order and throws on the
 * first absent one; otherwise it passes them with the cast root to the constructor.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.monitor.R;

public final class LayoutCheckPriceBottomBinding implements ViewBinding {
    /**
     * The root and llMsg share the LinearLayoutCompat type but are different views. rootView is
     * the view bind was called with, while llMsg is found beneath it by id.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RoundImageView fakeIvQrCode;

    @NonNull
    public final TextView fakeTvDate;

    @NonNull
    public final AppCompatImageView ivAppLogo;

    @NonNull
    public final LinearLayout layerQrCode;

    @NonNull
    public final FrameLayout layoutQrCode;

    @NonNull
    public final LinearLayoutCompat llMsg;

    /**
     * Does no checking of its own. Use bind or inflate so that all six children are known to be
     * non-null.
     */
    public LayoutCheckPriceBottomBinding(@NonNull LinearLayoutCompat rootView, @NonNull RoundImageView fakeIvQrCode,
            @NonNull TextView fakeTvDate, @NonNull AppCompatImageView ivAppLogo, @NonNull LinearLayout layerQrCode,
            @NonNull FrameLayout layoutQrCode, @NonNull LinearLayoutCompat llMsg) {
        this.rootView = rootView;
        this.fakeIvQrCode = fakeIvQrCode;
        this.fakeTvDate = fakeTvDate;
        this.ivAppLogo = ivAppLogo;
        this.layerQrCode = layerQrCode;
        this.layoutQrCode = layoutQrCode;
        this.llMsg = llMsg;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckPriceBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false. The root therefore takes no layout params from
        // the XML and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckPriceBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params. Adding the view afterwards keeps the return
        // value as the layout root, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_check_price_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckPriceBottomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out with id still set. If fake_iv_qr_code and fake_tv_date are
        // present but iv_app_logo is not, the error reads "Missing required view with ID:"
        // followed by the resource name of iv_app_logo.
        missingId: {
            id = R.id.fake_iv_qr_code;
            RoundImageView fakeIvQrCode = ViewBindings.findChildViewById(rootView, id);
            if (fakeIvQrCode == null) {
                break missingId;
            }

            id = R.id.fake_tv_date;
            TextView fakeTvDate = ViewBindings.findChildViewById(rootView, id);
            if (fakeTvDate == null) {
                break missingId;
            }

            id = R.id.iv_app_logo;
            AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAppLogo == null) {
                break missingId;
            }

            id = R.id.layer_qr_code;
            LinearLayout layerQrCode = ViewBindings.findChildViewById(rootView, id);
            if (layerQrCode == null) {
                break missingId;
            }

            id = R.id.layout_qr_code;
            FrameLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutQrCode == null) {
                break missingId;
            }

            id = R.id.ll_msg;
            LinearLayoutCompat llMsg = ViewBindings.findChildViewById(rootView, id);
            if (llMsg == null) {
                break missingId;
            }

            return new LayoutCheckPriceBottomBinding((LinearLayoutCompat) rootView, fakeIvQrCode, fakeTvDate,
                    ivAppLogo, layerQrCode, layoutQrCode, llMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
