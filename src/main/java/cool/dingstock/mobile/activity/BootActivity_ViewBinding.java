/*
 * Binds BootActivity's ad image and countdown text, and sends clicks on them to onAdsClick and
 * onSkipClick through Butterknife's debouncing listeners, which suppress rapid repeat clicks. The
 * views are kept in fields so unbind can remove their listeners as well as clearing the activity's
 * fields. Like other Butterknife unbinders, unbind throws if it is called a second time.
 */
package cool.dingstock.mobile.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.mobile.R;

public class BootActivity_ViewBinding implements Unbinder {
    private BootActivity target;

    private View adsIvView;
    private View timeTxtView;

    public BootActivity_ViewBinding(final BootActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field cast and the listener, so a missing view fails here and
        // the message names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.boot_ads_iv, "field 'adsIv' and method 'onAdsClick'");
        target.adsIv = Utils.castView(view, R.id.boot_ads_iv, "field 'adsIv'", SimpleImageView.class);
        adsIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAdsClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.boot_time_txt, "field 'timeTxt' and method 'onSkipClick'");
        target.timeTxt = Utils.castView(view, R.id.boot_time_txt, "field 'timeTxt'", TextView.class);
        timeTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSkipClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BootActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adsIv = null;
        target.timeTxt = null;

        // The listeners capture the activity, so removing them keeps the views from calling into
        // it after unbind.
        adsIvView.setOnClickListener(null);
        adsIvView = null;
        timeTxtView.setOnClickListener(null);
        timeTxtView = null;
    }
}
