/*
 * Displays one product card from a HomeProduct: image, name, raffle and subscriber counts, up to
 * three subscriber avatars, and a subscribe icon. setData fills the inflated layout and installs
 * both click handlers. Tapping the card opens the product's raffle route and records a tracking
 * event. Tapping the icon sends a subscribe or unsubscribe request. Only after that request
 * succeeds does updateSubscribeState change the stored product, the count text and the icon tint,
 * so the next tap sends the opposite action.
 */
package cool.dingstock.appbase.widget;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.router.Router;
import cool.dingstock.lib_base.util.ToastHelper;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dingstock.lib_base.request.RequestManager;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;

import java.util.List;

public class ProductView extends RelativeLayout {

    private View rootView;
    private LinearLayout productInfoLayer;
    private SimpleImageView productImage;
    private TextView nameTxt;
    private TextView raffleTxt;
    private TextView subscribeTxt;
    private SimpleImageView subscribeIv1;
    private SimpleImageView subscribeIv2;
    private SimpleImageView subscribeIv3;
    private ImageView subscribeIv;

    /**
     * Set by setData and changed in place by updateSubscribeState; both must be the same product
     * whose listeners were installed.
     */
    private HomeProduct product;
    /**
     * Persists across setData calls: an empty pageFrom keeps the previous value rather than
     * resetting it to "home".
     */
    private String source = "home";

    public ProductView(Context context) {
        this(context, null);
    }

    public ProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the card layout without a parent, caches its child views, then adds it as this
     * view's only child.
     */
    private void initViews() {
        rootView = View.inflate(getContext(), R.layout.common_item_featured, null);
        productInfoLayer = (LinearLayout) rootView.findViewById(R.id.common_item_featured_product_info_layer);
        productImage = (SimpleImageView) rootView.findViewById(R.id.common_item_featured_product_iv);
        nameTxt = (TextView) rootView.findViewById(R.id.common_item_featured_product_name_txt);
        raffleTxt = (TextView) rootView.findViewById(R.id.common_item_featured_product_raffle_txt);
        subscribeTxt = (TextView) rootView.findViewById(R.id.common_item_featured_product_subscribe_txt);
        subscribeIv1 = (SimpleImageView) rootView.findViewById(R.id.common_item_featured_product_subscribe_iv1);
        subscribeIv2 = (SimpleImageView) rootView.findViewById(R.id.common_item_featured_product_subscribe_iv2);
        subscribeIv3 = (SimpleImageView) rootView.findViewById(R.id.common_item_featured_product_subscribe_iv3);
        subscribeIv = (ImageView) rootView.findViewById(R.id.common_item_featured_product_subscribe_iv);
        addView(rootView);
    }

    /**
     * Must run before any click reaches the card or icon, because those listeners and
     * updateSubscribeState rely on the product given here.
     */
    public void setData(String pageFrom, HomeProduct product) {
        if (!TextUtils.isEmpty(pageFrom)) {
            source = pageFrom;
        }
        // For any source other than "home", the card background is removed and the info layer
        // loses its left margin and gets a bordered background. A later call with "home" does not
        // undo these changes.
        if (!source.equals("home")) {
            rootView.setBackground(null);
            RelativeLayout.LayoutParams pVertical = (RelativeLayout.LayoutParams) productInfoLayer.getLayoutParams();
            pVertical.leftMargin = 0;
            pVertical.setMarginStart(0);
            productInfoLayer.setLayoutParams(pVertical);
            productInfoLayer.setBackgroundResource(R.drawable.common_item_bg_broder_radius_8);
        }
        ImageLoader.load(product.getImageUrl())
                .corners(8, 8, 0, 0)
                .centerCrop()
                .dontAnimate()
                .into(productImage);
        this.product = product;
        List<String> avatarUrls = product.getAvatarUrls();
        // Missing avatar slots get an empty URL, which loadAvatar turns into the default picture.
        // For example, a list of two URLs fills the first and second images, and the third shows
        // the default.
        String url1 = ListUtils.isNotEmpty(avatarUrls) && avatarUrls.size() > 0 ? avatarUrls.get(0) : "";
        loadAvatar(subscribeIv1, url1);
        String url2 = ListUtils.isNotEmpty(avatarUrls) && avatarUrls.size() > 1 ? avatarUrls.get(1) : "";
        loadAvatar(subscribeIv2, url2);
        String url3 = ListUtils.isNotEmpty(avatarUrls) && avatarUrls.size() > 2 ? avatarUrls.get(2) : "";
        loadAvatar(subscribeIv3, url3);

        nameTxt.setText(product.getName());
        // The count is turned into a string before it goes into the template, so a raffle count of
        // 12 fills the placeholder with "12".
        raffleTxt.setText(String.format(getResources().getString(R.string.product_raffle_template), product.getRaffleCount() + ""));
        subscribeTxt.setText(String.format(getResources().getString(R.string.product_subscribe_template), product.getSubscribeCount() + ""));

        // The listener reads the product captured from this call's argument, so each setData
        // replaces the route target.
        rootView.setOnClickListener(v -> {
            newRouter("https://app.shop.example/product/raffle")
                    .appendParam("productId", product.getObjectId())
                    .start();
            Tracker.trackProductClick(product.getName(), product.getSubscribeCount(), product.isSubscribed());
        });
        subscribeIv.setColorFilter(ContextCompat.getColor(getContext(), product.isSubscribed() ? R.color.common_dc_theme_color : R.color.common_txt_color2));
        // A user who is not signed in is routed to the account screen instead, and no request is
        // sent.
        subscribeIv.setOnClickListener(v -> {
            if (UserManager.getInstance().getCurrentUser() == null) {
                newRouter("https://app.shop.example/account/index").start();
                return;
            }
            // The action depends on the subscribed flag at tap time, not at bind time.
            performAction(!product.isSubscribed() ? "subscribe" : "retrieveSubscribe", product.getObjectId());
        });
    }

    private void loadAvatar(SimpleImageView img, String url) {
        if (TextUtils.isEmpty(url)) {
            img.setImageResource(R.drawable.common_defualt_user);
        } else {
            ImageLoader.load(url)
                    .placeholder(R.drawable.common_defualt_user)
                    .dontAnimate()
                    .circle()
                    .centerCrop()
                    .into(img);
        }
    }

    /**
     * Sends the request asynchronously. A failure is only logged and leaves the count and tint
     * unchanged. A success passes the same action string on to updateSubscribeState.
     */
    public void performAction(String action, String productId) {
        RequestManager.getInstance().productAction(action, productId, new ApiCallback<String>() {
            @Override
            public void onFailed(String errorCode, String msg) {
                Logger.error("productAction action=" + action + " productId=" + productId + " failed --");
            }

            @Override
            public void onSucceed(String succeed) {
                Logger.info("productAction action=" + action + " productId=" + productId + " success --");
                updateSubscribeState(action);
            }
        });
    }

    /**
     * Any action other than "subscribe" counts as unsubscribing. For example, a count of 5 becomes
     * 6 after "subscribe" and 4 after "retrieveSubscribe".
     */
    private void updateSubscribeState(String action) {
        if (action.equals("subscribe")) {
            // Only subscribing shows a confirmation toast; unsubscribing is silent.
            showToast(getResources().getString(R.string.common_subscribe_tip));
        }
        int subscribeCount = product.getSubscribeCount();
        product.setSubscribeCount((action.equals("subscribe")) ? ++subscribeCount : --subscribeCount);
        subscribeTxt.setText(String.format(getResources().getString(R.string.product_subscribe_template), product.getSubscribeCount() + ""));
        // The subscribed flag must be updated before the tint is set, since the tint is chosen
        // from it.
        product.setSubscribed(action.equals("subscribe"));
        subscribeIv.setColorFilter(ContextCompat.getColor(getContext(), product.isSubscribed() ? R.color.common_dc_theme_color : R.color.common_txt_color2));
    }

    public void showToast(CharSequence text) {
        ToastHelper.INSTANCE.showToast(getContext(), text.toString(), Toast.LENGTH_SHORT);
    }

    /**
     * Builds a route from this view's context; callers add any parameters and then start it.
     */
    public Router.RouteBuilder newRouter(String path) {
        return new Router.RouteBuilder(getContext(), path);
    }
}
