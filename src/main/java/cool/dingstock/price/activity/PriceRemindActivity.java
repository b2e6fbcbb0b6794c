/*
 * Lets the user set a rise or fall price alert for one product: choose a size tab, tick one or
 * more platforms, type a target price and save. initViews reads the type, product, sizes, size
 * type and platforms from the intent and the per-size price details from PriceDetailPresenter's
 * static list. It finishes at once if any of these except platforms is empty, and otherwise builds
 * the size tabs and platform grid. Tab clicks set currentIndex, and platform clicks set the
 * selected state of the platform text views; refreshPriceTexts, getSelectedPrice and the tip read
 * both. initData wires save, cancel and text input, and save runs both checks before
 * RemindPresenter.saveRemind.
 */
package cool.dingstock.price.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.price.R2;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.tablayout.TabTitleAdapter;
import cool.dingstock.lib_base.entity.bean.price.PlatformBean;
import cool.dingstock.lib_base.entity.bean.price.PriceDetailItemBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.ScreenUtils;
import cool.dingstock.mobile.R;
import cool.dingstock.price.presenter.PriceDetailPresenter;
import cool.dingstock.price.presenter.RemindPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PriceRemindActivity extends DCActivity {
    /**
     * Keys of the intent extras. RISE and DOWN are the compared values of the type extra: the
     * title treats anything but RISE as a fall, while the tip and checks treat anything but DOWN
     * as a rise.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_PRODUCT = "productId";
    public static final String KEY_SIZE = "sizes";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_SIZE_TYPE = "sizeTypeId";
    public static final String RISE = "rise";
    public static final String DOWN = "down";

    @BindView(R2.id.price_activity_remind_titleBar)
    TitleBar titleBar;
    @BindView(R2.id.price_activity_remind_edit)
    EditText editText;
    @BindView(R2.id.price_activity_remind_gl)
    GridLayout gridLayout;
    @BindView(R2.id.price_activity_remind_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.price_activity_remind_tip_txt)
    TextView tipTxt;

    private String type;
    private String productId;
    private ArrayList<String> sizes;
    private String sizeTypeId;
    private ArrayList<PlatformBean> platforms;
    /**
     * One name TextView per platform, added in the order of the platforms list, so index i matches
     * platform i. These views show prices after refreshPriceTexts, and their selected state
     * mirrors the platform's check box.
     */
    private java.util.List<TextView> priceViews = new ArrayList<>();
    private String priceInput; //用户输入的提醒价格
    /**
     * Read with currentIndex, the size tab index, so its order must follow the sizes extra.
     */
    private List<PriceDetailItemBean> priceDetails;
    /**
     * Starts at 0, so the first size's prices are shown before any tab is clicked.
     */
    private int currentIndex;  //当前选择的尺码位置

    @Override
    protected int getLayoutId() {
        return cool.dingstock.price.R.layout.price_activity_remind;
    }

    @Override
    protected BasePresenter createPresenter() {
        return startUpdater();
    }

    protected RemindPresenter startUpdater() {
        return new RemindPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        type = getIntent().getStringExtra(KEY_TYPE);
        sizes = getIntent().getStringArrayListExtra(KEY_SIZE);
        sizeTypeId = getIntent().getStringExtra(KEY_SIZE_TYPE);
        productId = getIntent().getStringExtra(KEY_PRODUCT);
        platforms = (ArrayList<PlatformBean>) getIntent().getSerializableExtra(KEY_PLATFORM);
        // Shared static list filled elsewhere; when it is empty here, the check below closes the
        // screen.
        priceDetails = PriceDetailPresenter.detailItemList;

        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(productId) || ListUtils.isEmpty(sizes)
                || TextUtils.isEmpty(sizeTypeId) || ListUtils.isEmpty(priceDetails)) {
            finish();
            return;
        }

        titleBar.setTitle(type.equals(RISE) ? "涨价提醒" : "降价提醒");

        initSizeTabs();

        //显示品牌icon和最低询/求价
        initPlatforms(platforms);

        titleBar.setLeftTxt("取消");
        titleBar.setRightText("保存");
        titleBar.setRightTextColor(cool.dingstock.price.R.color.common_blue);

    }

    /**
     * Shows the bound the typed price must beat, and clears the tip when no selected platform has
     * a numeric price (getSelectedPrice then returns -1). Example: a fall alert with selected
     * prices 300 and 250 shows the lower bound 250.
     */
    public void setPriceTip() {
        Integer targetPrice = getSelectedPrice();
        if (targetPrice == null || targetPrice < 0) {
            tipTxt.setText("");
            return;
        }
        tipTxt.setText((DOWN.equals(type) ? "期望价格需小于" : "期望价格需大于") + targetPrice);

    }


    /**
     * 初始化tablayout尺码列表
     */
    private void initSizeTabs() {
        // The helper moves the indicator to the clicked tab with animation; it is attached to
        // magicIndicator below.
        FragmentContainerHelper helper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        List<String> titles = new ArrayList<>();
        for (String size : sizes) {
            titles.add(size + "码");
        }

        TabTitleAdapter tabTitleAdapter = new TabTitleAdapter(titles);
        tabTitleAdapter.setTextSize(13.f, 15.f);
        tabTitleAdapter.setIndicator(Color.parseColor("#FF6C6C"), ScreenUtils.dp2px(25.0F), ScreenUtils.dp2px(2.0F));
        tabTitleAdapter.setNormalColor(Color.parseColor("#373D4D"));

        // The index is stored first so that refreshPriceTexts and setPriceTip read the newly
        // chosen size.
        tabTitleAdapter.setOnTabClickListener(index -> {
            currentIndex = index;
            //更新下方的各平台价格
            refreshPriceTexts();
            setPriceTip();
            //切换尺码
            helper.handlePageSelected(index, true);
        });
        helper.attachMagicIndicator(magicIndicator);
        commonNavigator.setAdapter(tabTitleAdapter);
        magicIndicator.setNavigator(commonNavigator);
    }


    /**
     * Writes into each platform view the ask price at the same index from the current size's item,
     * prefixed with that platform's prefix when it has one. Every view shows "-" when the price
     * list is empty. Example: prices ["300","280"] with no prefixes make views 0 and 1 show "300"
     * and "280".
     */
    private void refreshPriceTexts() {
        List<String> prices = new ArrayList<>();
        //根据当前的currentIndex 获取priceDetailBean
        PriceDetailItemBean itemBean = priceDetails.get(currentIndex);
        if (itemBean != null) {
            prices = itemBean.getAskPriceList();
        }
        for (TextView view : priceViews) {
            if (ListUtils.isEmpty(prices)) {
                view.setText("-");
            } else {
                // Views are distinct objects, so indexOf returns the loop position and pairs the
                // view with price and platform at that index.
                int position = priceViews.indexOf(view);
                String pre = "";
                if (itemBean != null && ListUtils.isNotEmpty(itemBean.getPlatforms())) {
                    if (itemBean.getPlatformSize() > position) {
                        PlatformBean platformBean = itemBean.getPlatforms().get(position);
                        if (platformBean != null && !TextUtils.isEmpty(platformBean.getPrefix())) {
                            pre = platformBean.getPrefix();
                        }
                    }
                }
                String text = pre + prices.get(position);
                view.setText(text);

            }
        }

    }

    /**
     * Inflates one cell per platform into a four-column grid, each starting unchecked, and
     * registers its name text in priceViews. Once all cells are added, refreshPriceTexts fills
     * them with the prices of the size at currentIndex, which starts as the first size.
     */
    private void initPlatforms(List<PlatformBean> dataList) {
        gridLayout.setColumnCount(4);
        for (PlatformBean bean : dataList) {
            View itemView = LayoutInflater.from(this).inflate(cool.dingstock.price.R.layout.price_view_remind_platform, gridLayout, false);
            //设置右边距
            int itemMarginEnd = calcItemSpacing(4);
            // Every item gets an end margin except the last in each row: indexes 3, 7, 11 and so
            // on, since index + 1 divides by columnCount = 4.
            if ((dataList.indexOf(bean) + 1) % gridLayout.getColumnCount() != 0) {
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) itemView.getLayoutParams();
                params.setMarginEnd(itemMarginEnd);
            }

            ImageView checkV = itemView.findViewById(cool.dingstock.price.R.id.price_view_remind_platform_check);
            SimpleImageView iconIv = itemView.findViewById(cool.dingstock.price.R.id.price_view_remind_platform_iv);
            TextView platformNameTxt = itemView.findViewById(cool.dingstock.price.R.id.price_view_remind_platform_txt);

            checkV.setSelected(false);
            ImageLoader.load(bean.getLogoUrl()).roundCorner(4f).into(iconIv);
            // The toggle is mirrored onto the name text, which getSelectedPrice reads, and onto
            // the bean, which getSelectedPlatformIds reads; the tip is then recomputed.
            itemView.setOnClickListener(v -> {
                checkV.setSelected(!checkV.isSelected());
                platformNameTxt.setSelected(checkV.isSelected());
                bean.setSelect(checkV.isSelected());
                setPriceTip();
            });

            priceViews.add(platformNameTxt);
            gridLayout.addView(itemView);
        }
        refreshPriceTexts();
    }

    /**
     * 计算gridlayout的item之间的间距
     */
    private int calcItemSpacing(int columnNum) {
        // Takes the screen width, subtracts columnNum cells of 70dp plus 20dp on each side, and
        // shares the rest among the gaps. Example: 4 columns use 320dp, which is 960px at density
        // 3; on a 1080px screen that gives (1080 - 960) / 3 = 40px per gap. A single column
        // returns the whole leftover, and a narrow screen gives a negative result.
        int screenWidth = ScreenUtils.getScreenWidth();
        int allItemWidth = ScreenUtils.dp2px(columnNum * 70 + 20 * 2);
        int result = screenWidth - allItemWidth;
        if (columnNum > 1) {
            result = (screenWidth - allItemWidth) / (columnNum - 1);
        }
        return result;
    }

    /**
     * Platforms are checked before price. Both null (no platforms list) and an empty selection are
     * rejected.
     */
    private boolean checkInput() {
        if (ListUtils.isEmpty(getSelectedPlatformIds())) {
            showToastShort("还没选择平台哦");
            return false;
        }
        if (TextUtils.isEmpty(priceInput)) {
            showToastShort("还没设置价格哦");
            return false;
        }
        return true;
    }

    /**
     * Returns null when there is no platforms list, otherwise the object ids of the selected beans
     * in list order, possibly empty.
     */
    private List<String> getSelectedPlatformIds() {
        List<String> result = null;
        if (ListUtils.isEmpty(platforms)) {
            return null;
        }
        result = new ArrayList<>();
        for (PlatformBean platformBean : platforms) {
            if (platformBean.isSelect()) {
                result.add(platformBean.getObjectId());
            }
        }
        return result;
    }

    /**
     * 获取用户选中平台中的最低or最高询/求价
     */
    private Integer getSelectedPrice() {
        // Parses the text of every selected platform view and returns the smallest value for a
        // fall alert or the largest otherwise; -1 means nothing comparable. Example: selected
        // texts "300", "250" and "-" sort to [250, 300], giving 250 for DOWN and 300 for a rise.
        if (ListUtils.isEmpty(priceViews)) {
            return -1;
        }

        List<Integer> selectPrices = new ArrayList<>();
        for (TextView priceTxt : priceViews) {
            if (priceTxt.isSelected()) {
                try {
                    // A "-" or any text carrying a prefix fails to parse here and is left out.
                    Integer price = Integer.parseInt(priceTxt.getText().toString());
                    selectPrices.add(price);
                } catch (NumberFormatException ignored) {
                    // 没有价格（显示"-"）的平台不参与比较
                }
            }
        }
        if (ListUtils.isEmpty(selectPrices)) {
            return -1;
        }
        Collections.sort(selectPrices);

        return selectPrices.get(DOWN.equals(type) ? 0 : selectPrices.size() - 1);
    }

    /**
     * 用户输入的价格与该规格当前询/求价(最低or最高)相比
     */
    private boolean isPriceValid() {
        // For a rise with no comparable price, the -1 bound lets any input of zero or more pass.
        // Example: a fall alert with bound 250 accepts 240 and rejects 250.
        if (TextUtils.isEmpty(priceInput)) {
            return false;
        }
        int price = Integer.valueOf(priceInput);
        //降价范围必须小于选中的询价（最低价）
        if (DOWN.equals(type)) {
            // With no comparable price getSelectedPrice returns -1 and, as for a rise, there is no
            // bound to beat.
            return getSelectedPrice() < 0 || price < getSelectedPrice();
        }
        //涨价范围必须大于选中的求购（最高价）
        return price > getSelectedPrice();
    }

    @Override
    protected void initData() {
        // checkInput runs first, so isPriceValid only parses a non-empty priceInput. The size sent
        // is the one at the current tab index.
        titleBar.setRightOnClickListener(view -> {
            if (!checkInput()) {
                return;
            }

            if (!isPriceValid()) {
                String price = DOWN.equals(type) ? "期望价格需小于" + getSelectedPrice() : "期望价格需大于" + getSelectedPrice();
                showToastShort(price);
                return;
            }
            //提交
            ((RemindPresenter) getPresenter()).saveRemind(productId, type, sizes.get(currentIndex), sizeTypeId, getSelectedPlatformIds(), priceInput);
        });
        titleBar.setLeftOnClickListener(view -> {
                    finish();
                }
        );

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept in step with the edit text on every change; clearing the field leaves an
                // empty string, which checkInput rejects.
                priceInput = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public String moduleTag() {
        return "PRICE";
    }

}
