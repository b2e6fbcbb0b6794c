/*
 * Shows one product's price screen: a collapsing header with an image pager, name, SKU and price,
 * then a row of platform logos led by a size switch, an optional ad banner and a list of price
 * rows. The presenter built in createPresenter feeds data in through the public set methods, and
 * tab clicks or size choices rewrite every row's bid flag or size index in place. A three-step
 * newbie guide chains through each step's removal callback, and the last step depends on guideX
 * from setPlatFormData. Sharing stacks a QR layer, the header, a capture of the list and a
 * timestamp into one bitmap inside a TaskExecutor task. It then runs the storage permission check,
 * saves to a file, compresses and opens the share chooser, with shareBitmap and shareUri carrying
 * state between those steps.
 */
package cool.dingstock.price.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.price.R2;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.app.hubert.guide.util.ViewUtils;

import cool.dingstock.appbase.adapter.CommonVPAdapter;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.util.ZXingUtils;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.menupop.MenuItem;
import cool.dingstock.appbase.widget.menupop.MenuPopup;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.tablayout.ScaleCircleNavigator;
import cool.dingstock.lib_base.BaseLibrary;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dingstock.lib_base.entity.bean.price.AdsData;
import cool.dingstock.lib_base.entity.bean.price.PlatformBean;
import cool.dingstock.lib_base.entity.bean.price.PriceDetailItemBean;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.thread.TaskExecutor;
import cool.dingstock.lib_base.util.ClipboardUtils;
import cool.dingstock.lib_base.util.FileUtils;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;
import cool.dingstock.lib_base.util.ScreenUtils;
import cool.dingstock.lib_base.util.DateUtils;
import cool.dingstock.lib_base.util.ViewShotUtils;
import cool.dingstock.mobile.R;
import cool.dingstock.price.SizeSwitchView;
import cool.dingstock.price.TrendDialog;
import cool.dingstock.price.adapter.item.DetailPriceItem;
import cool.dingstock.price.presenter.PriceDetailPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 商品详情
 */
public class PriceDetailActivity extends DCActivity {

    @BindView(R2.id.price_activity_detail_top_titleBar)
    TitleBar topTitleBar;

    @BindView(R2.id.price_activity_detail_ads_iv)
    SimpleImageView adsIv;

    @BindView(R2.id.price_activity_detail_rv)
    RecyclerView priceRv;

    @BindView(R2.id.price_activity_detail_price_txt)
    TextView productPriceTxt;

    @BindView(R2.id.price_activity_detail_name_txt)
    TextView nameTxt;

    @BindView(R2.id.price_activity_detail_indicator)
    MagicIndicator magicIndicator;

    @BindView(R2.id.price_activity_dot_indicator)
    MagicIndicator dotIndicator;

    @BindView(R2.id.price_activity_info_layer)
    RelativeLayout infoLayer;

    @BindView(R2.id.price_activity_detail_rootview)
    RelativeLayout rootView;

    @BindView(R2.id.price_cut_layer)
    LinearLayout cutLayer;

    @BindView(R2.id.price_activity_detail_sku_txt)
    TextView skuTxt;

    @BindView(R2.id.price_detail_platform_layer)
    LinearLayout platformLayer;

    @BindView(R2.id.price_trend_layer)
    LinearLayout trendLayer;

    @BindView(R2.id.price_rise_txt)
    TextView riseTxt;

    @BindView(R2.id.price_depreciate_txt)
    TextView depreciateTxt;

    @BindView(R2.id.price_activity_detail_top_vp)
    ViewPager viewPager;

    @BindView(R2.id.price_detail_appbar_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R2.id.price_detail_appbar)
    AppBarLayout appBarLayout;

    @BindView(R2.id.price_detail_coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Left x edge for the third guide's highlight. It is set by setPlatFormData to one column
     * width, so it stays 0 until platform data arrives, and showGuideThree skips while it is not
     * positive.
     */
    private int guideX;

    /**
     * Holds the price rows. setPriceData replaces its list, and the tab, size and size-collecting
     * code all read that same list.
     */
    private RecyclerAdapter<DetailPriceItem> priceAdapter;

    /**
     * Read from the launch URI in initViews. An empty value finishes the activity before any setup
     * runs.
     */
    private String productId;

    /**
     * Read and write storage are requested together, so onRequestPermissionsResult needs both to
     * be granted.
     */
    private static String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Incremented before each permission request. onRequestPermissionsResult only acts on the
     * latest code: if a second share asks with 102, a late result for 101 is ignored.
     */
    private int requestCode = 100;

    /**
     * The composed share image. It is written by the cut-layer task and released and cleared by
     * prepareShareImage after saving.
     */
    private Bitmap shareBitmap;
    /**
     * Content URI of the last compressed share file, set in the compression success callback.
     */
    private Uri shareUri;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to startUpdater, so a subclass can swap the presenter by overriding that
        // method alone.
        return startUpdater();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code, including older share attempts, fall through
        // untouched.
        if (requestCode == this.requestCode) {
            boolean allGranted = grantResults.length > 0;
            // A single denied permission fails the whole share. If the arrays are empty, the
            // request was cancelled and the share fails.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                // Both permissions are granted, so the pending shareBitmap can now be saved and
                // shared.
                prepareShareImage();
            } else {
                hideLoadingDialog();
                showToastShort(cool.dingstock.price.R.string.common_share_failed);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return cool.dingstock.price.R.layout.price_activity_detail;
    }

    protected PriceDetailPresenter startUpdater() {
        return new PriceDetailPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The product id comes from the productId query parameter of the URI that opened this
        // screen.
        productId = getUri().getQueryParameter("productId");
        if (TextUtils.isEmpty(productId)) {
            finish();
            return;
        }
        setupTitle();
        setupPlatformTabs();
        setupPriceList();
        // The loading view stays up until content is shown. The error-view click in initData shows
        // it again before reloading.
        showLoadingView();
    }

    /**
     * Step one highlights the platform/bid tab bar. Its removal callback starts step two, so the
     * three guides always run in order. Each label has alwaysShow set to false, so a label whose
     * guide has already been shown is left to the guide library to skip.
     */
    public void showGuideOne() {

        HighlightOptions component = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(cool.dingstock.price.R.layout.price_guide_detail_one, Gravity.TOP, 10))
                .build();
        GuidePage page = GuidePage.newInstance()
                .addHighLight(magicIndicator, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils.dp2px(16), 0, component);
        NewbieGuide.with(this)
                .setLabel("guide_price_detail")
                .alwaysShow(false)
                .addGuidePage(page)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onRemoved(Controller controller) {
                        Logger.info("first page remove");
                        showGuideTwo();
                    }

                    @Override
                    public void onShowed(Controller controller) {

                    }
                })
                .show();
    }


    private void showGuideTwo() {
        HighlightOptions component = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(cool.dingstock.price.R.layout.price_guide_detail_two, Gravity.TOP, 10))
                .build();
        GuidePage page = GuidePage.newInstance()
                .addHighLight(trendLayer, HighLight.Shape.CIRCLE, component);
        NewbieGuide.with(this)
                .setLabel("guide_price_detail2")
                .alwaysShow(false)
                .addGuidePage(page)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onRemoved(Controller controller) {
                        Logger.info("two page remove");
                        // Collapsing the app bar without animation before step three moves the
                        // title bar bottom to where the third highlight is measured from.
                        appBarLayout.setExpanded(false, false);
                        showGuideThree();
                    }

                    @Override
                    public void onShowed(Controller controller) {

                    }
                })
                .show();
    }


    private void showGuideThree() {

        // Measures the title bar inside rootView. Its bottom edge becomes the top of the third
        // highlight, and a negative value means it is off screen, so nothing is shown.
        Rect rect = ViewUtils.getLocationInView(rootView, topTitleBar);
        if (rect.bottom < 0) return;
        int guideY = rect.bottom;

        if (guideX > 0 && guideY > 0) {
            Logger.info("showGuideThree y=" + rect.toShortString());
            GuidePage page = GuidePage.newInstance()
                    .addHighLight(new RectF(guideX, guideY, ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(10), guideY + ScreenUtils.dp2px(96)), new RelativeGuide(cool.dingstock.price.R.layout.price_guide_detail_three, Gravity.BOTTOM, 10));
            NewbieGuide.with(this)
                    .setLabel("guide_price_detail3")
                    .alwaysShow(false)
                    .addGuidePage(page)
                    .show();
        } else {
            Logger.warn("showGuideThree  guide_x=" + guideX + " guide_y=" + guideY + " do nothing");
        }
    }


    private void setupPriceList() {
        priceAdapter = new RecyclerAdapter<>();
        priceRv.setLayoutManager(new LinearLayoutManager(this));
        priceRv.setAdapter(priceAdapter);
    }

    private void setupPlatformTabs() {
        // The helper drives the indicator's selection animation with no ViewPager attached, so
        // selection changes come only from handlePageSelected in the tab click.
        FragmentContainerHelper mPagerNavigator = new FragmentContainerHelper();
        magicIndicator.setBackgroundResource(cool.dingstock.price.R.drawable.price_round_indicator_bg);
        final List<String> tabTitles = new ArrayList<>();
        tabTitles.add("平台价");
        tabTitles.add("求购价");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // These values come from the tab titles list, so getCount and index always line up
                // with it.
                clipPagerTitleView.setTextSize(ScreenUtils.dp2px(13));
                clipPagerTitleView.setText(tabTitles.get(index));
                clipPagerTitleView.setTextColor(getResColor(cool.dingstock.price.R.color.common_dc_theme_color));
                clipPagerTitleView.setClipColor(0xFFFFFFFF);
                // Index 0 turns bid off and any other tab turns it on for every row, after the
                // indicator moves.
                clipPagerTitleView.setOnClickListener(v -> {
                    mPagerNavigator.handlePageSelected(index);
                    setBidForAll(index != 0);
                });
                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float indicatorHeight = ScreenUtils.dp2px(32);
                float border = ScreenUtils.dp2px(1);
                // With 32dp total and a 1dp border, the line is 30dp, and 26dp once 4dp is taken
                // off. Offsets of 2dp plus the border (3dp) on each side fill exactly 3+26+3 =
                // 32dp.
                float lineHeight = indicatorHeight - 2 * border;
                indicator.setLineHeight(lineHeight - ScreenUtils.dp2px(4));
                indicator.setRoundRadius(ScreenUtils.dp2px(16));
                indicator.setYOffset(ScreenUtils.dp2px(2) + border);
                indicator.setXOffset(ScreenUtils.dp2px(2) + border);
                indicator.setColors(getResColor(cool.dingstock.price.R.color.common_dc_theme_color));
                return indicator;
            }
        });
        mPagerNavigator.attachMagicIndicator(magicIndicator);
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Sets the same bid flag on every row and redraws the whole list. It does nothing when there
     * are no rows yet.
     */
    private void setBidForAll(boolean isBid) {
        List<DetailPriceItem> itemList = priceAdapter.getDataList();
        if (ListUtils.isEmpty(itemList)) return;
        for (DetailPriceItem item : itemList) {
            item.getData().setBid(isBid);
        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * 选择尺码
     */
    public void switchSizeIndex(int sizeIndex) {
        // Every row shares one size index, so a single choice from the size switch changes what
        // each row shows.
        List<DetailPriceItem> itemList = priceAdapter.getDataList();
        if (ListUtils.isEmpty(itemList)) return;
        for (DetailPriceItem item : itemList) {
            item.getData().setSizeIndex(sizeIndex);
        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * 商品信息
     */
    public void setProductData(HomeProduct data) {
        // A null product leaves the header unchanged.
        if (data == null) return;

        List<String> imgList = data.getExtraImageUrls();
        // With no extra images, the pager and dots stay untouched, but name, SKU and price are
        // still set below.
        if (ListUtils.isNotEmpty(imgList)) {
            List<View> viewList = new ArrayList<>();
            for (String imageUrl : imgList) {
                SimpleImageView imageView = new SimpleImageView(this);
                ImageLoader.load(imageUrl)
                        .fitCenter()
                        .into(imageView);
                viewList.add(imageView);
            }
            viewPager.setAdapter(new CommonVPAdapter(viewList));

            ScaleCircleNavigator navigator = new ScaleCircleNavigator(this);
            // One dot per image view. Tapping a dot moves the pager, and ViewPagerHelper.bind
            // keeps the dots following swipes.
            navigator.setCircleCount(viewList.size());
            navigator.setNormalCircleColor(android.graphics.Color.parseColor("#D8D8D8"));
            navigator.setSelectedCircleColor(getResColor(cool.dingstock.price.R.color.common_dc_theme_color));
            navigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
                @Override
                public void onClick(int index) {
                    viewPager.setCurrentItem(index);
                }
            });
            navigator.setMinRadius(ScreenUtils.dp2px(3));
            // A max radius one pixel above the minimum gives the selected dot only a slight
            // enlargement.
            navigator.setMaxRadius(ScreenUtils.dp2px(3) + 1);
            navigator.setCircleSpacing(ScreenUtils.dp2px(8));
            dotIndicator.setNavigator(navigator);
            ViewPagerHelper.bind(dotIndicator, viewPager);
        }
        skuTxt.setText(data.getSku());
        nameTxt.setText(data.getName());
        productPriceTxt.setText(data.getPrice());
    }

    /**
     * 平台
     */
    public void setPlatFormData(List<PlatformBean> data) {
        if (ListUtils.isEmpty(data)) return;
        // The screen is split into one column for the size switch plus one per platform: 3
        // platforms on a 1080px screen give 1080/4 = 270px each.
        int width = ScreenUtils.getScreenWidth() / (data.size() + 1);
        int height = ScreenUtils.dp2px(48);

        SizeSwitchView switchView = new SizeSwitchView(this);
        // The presenter supplies the sizes, and a pick goes back to the presenter through
        // onSizeSelected.
        switchView.setDataList(((PriceDetailPresenter) getPresenter()).getSizes());
        switchView.setMListener(index -> {
            ((PriceDetailPresenter) getPresenter()).onSizeSelected(index);
        });
        // The size switch fills the first column, so its width is where the third guide's
        // highlight starts.
        guideX = width;
        platformLayer.addView(switchView, width, height);

        // Views are appended in list order after the switch. Calling this method again adds
        // another row of views.
        for (PlatformBean bean : data) {
            View view = createPlatformView(bean);
            platformLayer.addView(view, width, height);
        }
    }

    private View createPlatformView(PlatformBean bean) {
        View view = View.inflate(this, cool.dingstock.price.R.layout.price_view_paltform, null);
        SimpleImageView imageView = view.findViewById(cool.dingstock.price.R.id.price_view_paltform_iv);
        ImageLoader
                .load(bean.getLogoUrl())
                .roundCorner(2)
                .into(imageView);
        return view;
    }

    /**
     * 广告
     */
    public void setAdsData(AdsData data) {
        // Without ad data the banner is hidden, and no layout or click handling is set up.
        if (data == null) {
            adsIv.setVisibility(View.GONE);
            return;
        }
        float imgWidth = data.getWidth();
        float imgHeight = data.getHeight();

        ViewGroup.LayoutParams params = adsIv.getLayoutParams();
        // Missing or non-positive image sizes fall back to a fixed 54dp strip. This also avoids
        // dividing by zero in the ratio below.
        if (imgWidth <= 0 || imgHeight <= 0) {
            params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24);
            params.height = ScreenUtils.dp2px(54);
        } else {
            params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24);
            // Height keeps the image's aspect ratio at the banner width: a 750x300 image on a
            // 1008px-wide banner gets 300/750*1008 = 403px.
            params.height = (int) (imgHeight / imgWidth * params.width);
        }
        adsIv.setLayoutParams(params);

        ImageLoader
                .load(data.getImageUrl())
                .roundCorner(4)
                .centerCrop()
                .resize(params.width, params.height)
                .into(adsIv);
        adsIv.setOnClickListener(v -> {
            String linkUrl = data.getLink();
            // An empty link makes the banner inert, and no click is tracked.
            if (TextUtils.isEmpty(linkUrl)) return;

            Router(linkUrl).start();
            Tracker.trackAdClick("priceDetail", data.getImageUrl(), data.getLink());
        });
    }

    /**
     * 商品价
     */
    public void setPriceData(List<PriceDetailItemBean> data) {
        // Null or empty data clears the rows rather than keeping stale prices.
        if (ListUtils.isEmpty(data)) {
            priceAdapter.clear();
            return;
        }
        List<DetailPriceItem> itemList = new ArrayList<>();
        for (PriceDetailItemBean item : data) {
            // Each bean is wrapped in its own row item, and the new list replaces the old one
            // entirely.
            itemList.add(new DetailPriceItem(item));
        }
        priceAdapter.setDataList(itemList);
    }

    private void setupTitle() {
        topTitleBar.setTitle(cool.dingstock.price.R.string.price_detail);
    }

    /**
     * Returns each row's size in list order, or a new empty list when there are no rows. Both the
     * trend dialog and the remind pages receive it.
     */
    private ArrayList<String> collectSizes() {
        List<DetailPriceItem> itemList = priceAdapter.getDataList();
        if (ListUtils.isEmpty(itemList)) return new ArrayList<>();
        ArrayList<String> sizesArr = new ArrayList<>();
        for (DetailPriceItem item : itemList) {
            sizesArr.add(item.getData().getSize());
        }
        return sizesArr;
    }

    @Override
    protected void initData() {
        // Retrying from the error view shows loading again and asks the presenter to reload.
        setOnErrorViewClick(v -> {
            showLoadingView();
            ((PriceDetailPresenter) getPresenter()).loadData();
        });
        trendLayer.setOnClickListener(v -> {
            // The dialog gets the product id, the presenter's size type and graph intervals, and
            // the sizes of the current rows.
            TrendDialog
                    .newInstance(
                            productId,
                            ((PriceDetailPresenter) getPresenter()).getSizeTypeId(),
                            (ArrayList) ((PriceDetailPresenter) getPresenter()).getGraphIntervals(),
                            collectSizes())
                    .show(getSupportFragmentManager(), "trend");
        });

        depreciateTxt.setOnClickListener(v -> {
            // Without a logged-in user the tap does nothing.
            if (getUser() == null) return;

            // The price-drop and price-rise handlers open the same remind route and differ only in
            // the type value, down or rise.
            Router("https://app.pricetracker.example/price/remind")
                    .putString("type", "down")
                    .putStringList("sizes", collectSizes())
                    .putString("productId", getProductId())
                    .putString("sizeTypeId", ((PriceDetailPresenter) getPresenter()).getSizeTypeId())
                    .putListExtra("platform", (ArrayList) ((PriceDetailPresenter) getPresenter()).getPlatforms())
                    .start();
        });
        riseTxt.setOnClickListener(v -> {
            if (getUser() == null) return;

            Router("https://app.pricetracker.example/price/remind")
                    .putString("type", "rise")
                    .putStringList("sizes", collectSizes())
                    .putString("productId", getProductId())
                    .putString("sizeTypeId", ((PriceDetailPresenter) getPresenter()).getSizeTypeId())
                    .putListExtra("platform", (ArrayList) ((PriceDetailPresenter) getPresenter()).getPlatforms())
                    .start();
        });

        // A long press offers a single copy item that puts the name and SKU, joined by one space,
        // on the clipboard.
        infoLayer.setOnLongClickListener(v -> {
            MenuPopup menuPopup = new MenuPopup(getContext());
            List<MenuItem> items = new ArrayList<>();
            items.add(new MenuItem("复制"));
            menuPopup.setMenuItems(items);
            menuPopup.setSelectedIndex(0);
            menuPopup.show(infoLayer);
            menuPopup.setOnItemClickListener((position, menuItem) -> {
                ClipboardUtils.copy(nameTxt.getText().toString() + " " + skuTxt.getText().toString());
                return true;
            });
            // Returning false reports the long press as not consumed.
            return false;
        });
        cutLayer.setOnClickListener(v -> {
            showLoadingDialog();
            // The QR and time layers are built on the click thread before the work moves to the
            // executor task, which only reads the resulting pairs.
            Pair<Bitmap, Integer> qrBitmapPair = createQrBitmap();
            Pair<Bitmap, Integer> timeBitmapPair = createShareTimeBitmap();
            TaskExecutor.getInstance().execute(() -> {
                Paint paint = new Paint();

                Pair<Bitmap, Integer> topPair = ViewShotUtils.captureRecyclerView(priceRv);
                Bitmap topBmp = ViewShotUtils.captureView(collapsingToolbarLayout);
                int topBarHeight = collapsingToolbarLayout.getHeight();

                // Any missing bitmap or non-positive height aborts the share with a toast, and the
                // loading dialog is dismissed.
                if (topPair == null
                        || topPair.first == null
                        || topPair.second <= 0
                        || topBmp == null
                        || topBarHeight <= 0
                        || qrBitmapPair == null
                        || qrBitmapPair.first == null
                        || qrBitmapPair.second <= 0
                        || timeBitmapPair == null
                        || timeBitmapPair.first == null
                        || timeBitmapPair.second <= 0) {
                    showToastShort(cool.dingstock.price.R.string.common_share_failed);
                    hideLoadingDialog();
                    return;
                }

                Bitmap listBmp = topPair.first;
                int listH = topPair.second;

                Bitmap qrBmp = qrBitmapPair.first;
                int qrH = qrBitmapPair.second;

                Bitmap timeBmp = timeBitmapPair.first;
                int timeBmpH = timeBitmapPair.second;

                // Example at 3x density: QR 438px, header 600px, list 1500px and time 60px add up
                // to 2598px. The list is drawn at y=1038 and the time layer at y=2538.
                int totalH = listH + qrH + topBarHeight + timeBmpH;

                // QR layer, collapsing header, price list and time layer, stacked top to bottom
                shareBitmap = Bitmap.createBitmap(priceRv.getMeasuredWidth(), totalH, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(shareBitmap);
                canvas.drawBitmap(qrBmp, 0, 0, paint);
                // Each source bitmap is recycled right after it is drawn, so none of them can be
                // reused by a later share.
                qrBmp.recycle();
                canvas.drawBitmap(topBmp, 0, qrH, paint);
                topBmp.recycle();
                canvas.drawBitmap(listBmp, 0, topBarHeight + qrH, paint);
                listBmp.recycle();
                canvas.drawBitmap(timeBmp, 0, listH + qrH + topBarHeight, paint);
                timeBmp.recycle();

                // Saving goes through the permission check, so the composed bitmap waits in
                // shareBitmap if permission has to be asked first.
                saveShareImage();
            });
            Tracker.trackShareClick();
        });
    }

    /**
     * 创建分享查询时间图片
     */
    private Pair<Bitmap, Integer> createShareTimeBitmap() {
        // The layout is inflated with rootView only for layout params and is not attached. It is
        // rendered at screen width and 20dp high, and that height is returned with the bitmap so
        // the caller needs no measuring.
        View view = LayoutInflater.from(this).inflate(cool.dingstock.price.R.layout.price_detail_share_time_layer, rootView, false);
        TextView timeTxt = view.findViewById(cool.dingstock.price.R.id.price_detail_share_time_layer_time);
        int height = ScreenUtils.dp2px(20);
        timeTxt.setText(DateUtils.formatDateTime(System.currentTimeMillis()));
        return Pair.create(ViewShotUtils.renderView(view, ScreenUtils.getScreenWidth(), height), height);
    }

    /**
     * 创建二维码
     */
    private Pair<Bitmap, Integer> createQrBitmap() {
        String shareUrl = ((PriceDetailPresenter) getPresenter()).getShareUrl();
        // Encodes the presenter's share URL into a 78dp square QR code, or a fixed fallback
        // address when that URL is empty. A failed encode returns null, which the caller treats as
        // a failed share.
        Bitmap qrBitmap = ZXingUtils.encodeQrCode(TextUtils.isEmpty(shareUrl) ? "https://sj.qq.com/myapp/detail.htm?apkName=cool.dingstock.mobile" : shareUrl, ScreenUtils.dp2px(78), ScreenUtils.dp2px(78), null);
        if (qrBitmap == null) return null;
        View view = LayoutInflater.from(this).inflate(cool.dingstock.price.R.layout.price_detail_qr_layer, rootView, false);
        IconTextView iconTextView = view.findViewById(cool.dingstock.price.R.id.price_detail_qr_subtitle_txt);
        ImageView qrImv = view.findViewById(cool.dingstock.price.R.id.price_detail_qr_iv);
        qrImv.setImageBitmap(qrBitmap);
        // The subtitle string and the icon glyph string are joined with two spaces into one
        // icon-font text.
        iconTextView.setText(String.format("%s  %s", getString(cool.dingstock.price.R.string.price_detail_share_subtitle), getString(cool.dingstock.price.R.string.icon_share_finger)));
        // The QR layer is rendered at a fixed 146dp height, and that height is returned as the
        // pair's second value.
        int height = ScreenUtils.dp2px(146);
        Bitmap bitmap = ViewShotUtils.renderView(view, ScreenUtils.getScreenWidth(), height);
        return Pair.create(bitmap, height);
    }

    private void saveShareImage() {
        // Only write permission is checked, but both permissions are requested when it is missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, ++requestCode);
        } else {
            prepareShareImage();
        }
    }

    private void prepareShareImage() {
        // shareUri is set only by a successful compression. Once it is set, a later call without
        // a newly built bitmap goes straight to the chooser with that file.
        if (shareUri != null && shareBitmap == null) {
            shareImage(shareUri);
            return;
        }
        if (shareBitmap == null) {
            showToastShort(cool.dingstock.price.R.string.common_share_failed);
            hideLoadingDialog();
            return;
        }
        // The bitmap is written to a file first and then released and cleared, so it cannot be
        // saved twice.
        String savePath = FileUtils.saveBitmap(shareBitmap);
        shareBitmap.recycle();
        shareBitmap = null;
        compressAndShare(savePath);
    }

    private void shareImage(Uri fileUri) {
        // The loading dialog closes just before the chooser opens, so both the fresh-compression
        // path and the cached-URI path end here.
        hideLoadingDialog();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    private void compressAndShare(String savePath) {
        Luban.with(this)
                .load(savePath)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getCacheDirPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Logger.info("compressBitmap success ---- file=" + file.getAbsolutePath());
                        // The compressed file is exposed through the FileProvider authority, and
                        // the URI is kept in shareUri before the chooser opens.
                        shareUri = FileProvider.getUriForFile(
                                BaseLibrary.getInstance().getContext(),
                                "cool.dingstock.mobile.FileProvider",
                                file);
                        shareImage(shareUri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression closes the loading dialog and shows a toast.
                        // shareUri stays null.
                        hideLoadingDialog();
                        showToastShort(cool.dingstock.price.R.string.common_share_failed);
                    }
                }).launch();
    }

    /**
     * Used by the remind routes as the productId extra.
     */
    public String getProductId() {
        return productId;
    }

    @Override
    public String moduleTag() {
        return "PRICE";
    }
}
