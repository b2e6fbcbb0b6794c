/*
 * Dialog that charts a product's price history, one line per platform. Its arguments carry the
 * product, size type, day ranges and sizes. Two tab rows pick a range index and a size index, and
 * every pick calls loadData, which requests the graph for the current pair. A response is drawn
 * only if it belongs to the latest request. It produces the lines, a tap marker that lists every
 * platform's price for that date, and a row of platform legends. A loading view over the chart
 * area shows progress and errors, and offers a retry.
 */
package cool.dingstock.price;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.status.LoadingDialog;
import cool.dingstock.appbase.widget.tablayout.TabTitleAdapter;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.api.PriceApi;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.lib_base.entity.bean.price.PlatformTrendBean;
import cool.dingstock.lib_base.entity.bean.price.PriceTrendBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;
import cool.dingstock.lib_base.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class TrendDialog extends DialogFragment {

    private int dayIndex;                           //日期指示器索引
    private String productId;                       //货号
    private String sizeTypeId;                      //鞋子码数类型ID
    private ArrayList <Integer> graphIntervals;     //日期集合
    private ArrayList <String> sizes;               //码数集合

    private int sizeIndex;                          //码数指示器索引
    /**
     * Incremented by each loadData. A callback whose captured value differs from the current one
     * belongs to a request that a newer one has replaced.
     */
    private int requestSeq;

    private MagicIndicator dayIndicator;
    private MagicIndicator sizeIndicator;
    private LineChart chart;

    private View rootView;
    private LinearLayout platformLayer;
    private ViewGroup chartLayer;


    private IconTextView deleteIcon;

    /**
     * Stores the values in the fragment arguments so they survive recreation. onCreateView reads
     * them back under the same keys.
     */
    public static TrendDialog newInstance(String productId, String sizeTypeId,
                                          ArrayList<Integer> graphIntervals,
                                          ArrayList<String> sizes) {
        TrendDialog dialog = new TrendDialog();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("graphIntervals", graphIntervals);
        bundle.putStringArrayList("sizes", sizes);
        bundle.putString("productId", productId);
        bundle.putString("sizeTypeId", sizeTypeId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_fragment);
    }

    /**
     * rootView is kept in a field, so a repeated call reuses the inflated view. The dialog is
     * dismissed and the bare view returned when the arguments are missing, the product or size
     * type is empty, or the ranges or sizes are empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.price_dialog_trend, container, false);
        }

        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return rootView;
        }

        productId = bundle.getString("productId");
        sizeTypeId = bundle.getString("sizeTypeId");
        graphIntervals = bundle.getIntegerArrayList("graphIntervals");
        sizes = bundle.getStringArrayList("sizes");

        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(sizeTypeId)
                || ListUtils.isEmpty(graphIntervals) || ListUtils.isEmpty(sizes)) {
            dismiss();
            return rootView;
        }

        //初始化控件
        chart = rootView.findViewById(R.id.price_dialog_trend_chat);
        dayIndicator = rootView.findViewById(R.id.price_dialog_trend_day_indicator);
        sizeIndicator = rootView.findViewById(R.id.price_dialog_trend_size_indicator);
        platformLayer = rootView.findViewById(R.id.price_dialog_platform_layer);
        deleteIcon = rootView.findViewById(R.id.price_dialog_trend_del_icon);
        chartLayer = rootView.findViewById(R.id.price_dialog_chat_layer);

        // Must run after chartLayer is found, because the loading view is attached there. It must
        // also run before bindListeners, which sets the retry handler on loadingView.
        createLoadingView();

        bindListeners();

        // Both indices start at 0, so the first request uses the first range and the first size.
        initDayIndicator();
        initSizeIndicator();

        //请求数据
        loadData();
        return rootView;
    }

    private void bindListeners() {
        deleteIcon.setOnClickListener(v -> dismiss());
        loadingView.setOnRetryClickListener(v -> {
            showLoading();
            loadData();
        });
    }

    public void loadData() {
        showLoading();
        // Each request captures its own sequence number. The callbacks compare it with requestSeq
        // to ignore responses to earlier tab choices.
        final int seq = ++requestSeq;
        PriceApi.getInstance().getPriceGraphData(productId, graphIntervals.get(dayIndex), sizeTypeId, sizes.get(sizeIndex), new ApiCallback() {
            @Override
            public void onSucceed(Object result) {
                // Success is routed through onPlatformData, which applies the same staleness and
                // lifecycle guard as onFailed.
                onPlatformData((List<PlatformTrendBean>) result);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {

                if (seq != requestSeq || getContext() == null || isDetached() || isRemoving()) {
                    return;
                }

                Logger.d("getPriceGraphData failed errorCode=" + errorCode + " errorMsg=" + errorMsg);
                showError(errorMsg);
            }

            public void onPlatformData(List<PlatformTrendBean> result) {

                // The response can arrive after the dialog is gone. UI work is skipped with no
                // context, when the fragment is detached or being removed, or when a later request
                // has been sent.
                if (seq != requestSeq || getContext() == null || isDetached() || isRemoving()) {
                    return;
                }

                // An empty result is shown as an error in the loading view, not as an empty chart.
                if (ListUtils.isEmpty(result)) {
                    showError("数据为空");
                    return;
                }

                hideLoading();


                drawChart(result);

                addPlatformViews(result);
            }
        });

        // Tracks each request with the same range and size that were sent to the API.
        Tracker.trackPriceGraph(productId, String.valueOf(graphIntervals.get(dayIndex)), sizeTypeId, sizes.get(sizeIndex));
    }


    /**
     * The window is set up on every resume, once the dialog exists. It is pinned to the bottom at
     * full width and content height, with a transparent background, and can be cancelled by
     * tapping outside.
     */
    @Override
    public void onResume() {
        super.onResume();
        configureWindow();
    }

    private void configureWindow() {
        Window window = getDialog().getWindow();
        if (window == null) {
            dismiss();
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Gathers every platform's point whose date equals the given date and tags each with its
     * platform. The list becomes an entry's data, which RadarMarkerView displays. For example,
     * three platforms that each have a point on that date give a three-item list. It runs once per
     * point and scans all points of all platforms each time. The beans are changed in place.
     */
    private Object collectPlatformData(long date,List<PlatformTrendBean> platformData) {


        List<PriceTrendBean> datas = new ArrayList();

        for(PlatformTrendBean platformBean : platformData){
            for(PriceTrendBean priceTrendBean : platformBean.getData()){
                if(date == priceTrendBean.getDate()){
                    priceTrendBean.setPlatformBean(platformBean.getPlatform());
                    datas.add(priceTrendBean);
                }
            }
        }

        return datas;
    }

    /**
     * Builds one line per platform that has points; x is the point's date and y its average price.
     * Platforms without points are skipped.
     */
    private void drawChart(List<PlatformTrendBean> data) {

        //构造平台数据
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (PlatformTrendBean bean : data) {
            List<PriceTrendBean> priceTrendBeans = bean.getData();

            if(ListUtils.isEmpty(priceTrendBeans)){
                continue;
            }

            List<Entry> entries = new ArrayList<>();
            for (PriceTrendBean priceTrendBean : priceTrendBeans) {
                entries.add(new Entry(priceTrendBean.getDate(),
                        priceTrendBean.getAveragePrice(),
                        collectPlatformData(priceTrendBean.getDate(),data)));
            }

            // Points are sorted by x because the chart library expects ascending x within a data
            // set.
            EntryXComparator comparator = new EntryXComparator();
            Collections.sort(entries, comparator);

            LineDataSet dataSet = new LineDataSet(entries, null);
            dataSet.setLineWidth(2f);
            dataSet.setDrawCircles(false);
            dataSet.setCircleRadius(0f);
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // A missing platform or tint color falls back to white; an unknown color throws
            // IllegalArgumentException.
            String tint = bean.getPlatform() == null ? null : bean.getPlatform().getTintColor();
            dataSet.setColor(Color.parseColor(TextUtils.isEmpty(tint) ? "#FFFFFF" : tint));

            dataSets.add(dataSet);
        }


        LineData lineData = new LineData(dataSets);

        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setTextColor(Color.parseColor("#A1A8B3"));
        chart.getXAxis().setGridColor(Color.TRANSPARENT);
        chart.getXAxis().setAxisLineColor(Color.parseColor("#A1A8B3"));
        chart.getXAxis().setTextSize(12f);
        chart.getXAxis().setValueFormatter(new PriceAxisFormatter());
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setAvoidFirstLastClipping(true);
        int labelCount = 0;
        // The label count follows the first platform's point count, capped at 4. Seven points give
        // 4 labels and two points give 2. The true flag forces exactly that many evenly spaced
        // labels.
        List<PriceTrendBean> platformBeans = data.get(0).getData();
        if (ListUtils.isNotEmpty(platformBeans)) {
            labelCount = platformBeans.size() >= 4 ? 4 : platformBeans.size();
        }
        chart.getXAxis().setLabelCount(labelCount, true);



        chart.getAxisLeft().setTextColor(Color.parseColor("#A1A8B3"));
        chart.getAxisLeft().setGridColor(Color.parseColor("#A1A8B3"));
        chart.getAxisLeft().setAxisLineColor(Color.parseColor("#A1A8B3"));
        chart.getAxisLeft().setTextSize(12f);

        chart.getAxisLeft().enableGridDashedLine(ScreenUtils.dp2px(2f), ScreenUtils.dp2px(2f), 0f);

        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getLegend().setYOffset(0f);
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);

        // A new marker is created on every draw and bound to the chart so that it stays inside the
        // chart's bounds.
        MarkerView mv = new RadarMarkerView(getContext(), R.layout.price_view_marker);
        mv.setChartView(chart); // For bounds control

        chart.setMarker(mv);
        chart.setData(lineData);
        chart.invalidate();
    }

    /**
     * Splits the screen width minus 60dp evenly across all platforms in the list. For example, if
     * 60dp is 180px on a 1080px screen, three platforms get 300px each. Old views are removed
     * first so repeated loads don't stack, and platforms without info are skipped. Each legend
     * shows an oval dot in the platform tint (white when none is set) and the platform logo.
     */
    private void addPlatformViews(List<PlatformTrendBean> data) {
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(60f)) / data.size();
        int height = ScreenUtils.dp2px(32f);
        platformLayer.removeAllViews();
        for (PlatformTrendBean platformTrendBean : data) {
            if(platformTrendBean.getPlatform() == null){
                continue;
            }
            View view = View.inflate(getContext(), R.layout.price_view_trend_platfrom, null);

            ImageView dotImageView = view.findViewById(R.id.price_view_trend_platform_dot);
            SimpleImageView platformIv = view.findViewById(R.id.price_view_trend_platform_iv);

            GradientDrawable drawable = new GradientDrawable();//创建drawable
            drawable.setShape(GradientDrawable.OVAL);

            String color = platformTrendBean.getPlatform().getTintColor();
            if(TextUtils.isEmpty(color)){
                color = "#FFFFFF";
            }
            drawable.setColor(Color.parseColor(color));
            dotImageView.setImageDrawable(drawable);

            ImageLoader.load(platformTrendBean.getPlatform().getLogoUrl()).withDefaultOptions().into(platformIv);

            platformLayer.addView(view, width, height);
        }
    }

    /**
     * Each tab label is a day count with a suffix. Selecting a tab stores the index, reloads the
     * data and then moves the indicator.
     */
    private void initDayIndicator() {
        FragmentContainerHelper viewPagerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        List<String> days = new ArrayList<>();
        for (Integer day : graphIntervals) {
            days.add(day + "天");
        }
        TabTitleAdapter adapter = new TabTitleAdapter(days);
        adapter.setTextSize(13f, 15f);
        adapter.setIndicator(Color.parseColor("#FF6C6C"),
                ScreenUtils.dp2px(25f),
                ScreenUtils.dp2px(2f));
        adapter.setNormalColor(Color.parseColor("#373D4D"));
        adapter.setOnTabSelectListener(index -> {
            dayIndex = index;
            loadData();
            viewPagerHelper.handlePageSelected(index, true);
        });
        viewPagerHelper.attachMagicIndicator(dayIndicator);
        commonNavigator.setAdapter(adapter);
        dayIndicator.setNavigator(commonNavigator);
    }

    /**
     * Mirrors the day row, but uses the sizes list and sizeIndex.
     */
    private void initSizeIndicator() {
        FragmentContainerHelper viewPagerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        List<String> sizeStringList = new ArrayList<>();
        for (String s : sizes) {
            sizeStringList.add(s + "码");
        }
        TabTitleAdapter adapter = new TabTitleAdapter(sizeStringList);
        adapter.setTextSize(13f, 15f);
        adapter.setIndicator(Color.parseColor("#FF6C6C"),
                ScreenUtils.dp2px(25f),
                ScreenUtils.dp2px(2f));
        adapter.setNormalColor(Color.parseColor("#373D4D"));
        adapter.setOnTabSelectListener(index -> {
            sizeIndex = index;
            loadData();
            viewPagerHelper.handlePageSelected(index, true);
        });
        viewPagerHelper.attachMagicIndicator(sizeIndicator);
        commonNavigator.setAdapter(adapter);
        sizeIndicator.setNavigator(commonNavigator);
    }

    /**
     * These wrappers do nothing if the loading view was never created, which is the case when
     * onCreateView dismissed the dialog early.
     */
    private void showError(String errorMsg) {
        if (loadingView != null) {
            loadingView.showError(errorMsg);
        }
    }

    private void showLoading() {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    private void hideLoading() {
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    /**
     * The loading view is placed inside chartLayer with a white background, so it covers only the
     * chart area.
     */
    protected void createLoadingView() {
        loadingView = LoadingDialog.builder()
                .context(getContext()) //上下文
                .parent(chartLayer) //父布局
                .backgroundColor(Color.parseColor("#FFFFFF")) //颜色
                .build();//生成加载视图
    }

    protected LoadingDialog loadingView;
}
