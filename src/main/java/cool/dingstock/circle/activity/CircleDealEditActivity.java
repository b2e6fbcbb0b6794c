/*
 * Form for publishing a trade post. The user picks sell or buy, types a title and description,
 * picks one of four options into selectedColour and, for a sale, fills a three-column photo grid.
 * Watchers and click handlers copy each input into fields; the title bar's right button checks
 * them and passes them, with the non-empty photo paths, to CircleDealPresenter.publishDeal. Photo
 * slots come from localPhotos in AppConfigManager, plus up to three supplement photos added
 * through an add footer. The camera screen is started with request code 1000, and its returned
 * path list rebuilds the grid through showPhotos.
 */
package cool.dingstock.circle.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.dialog.AlertDialogBuilder;
import cool.dingstock.appbase.widget.dialog.OptionPickerDialog;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.circle.presenter.CircleDealPresenter;
import cool.dingstock.appbase.adapter.GridSpacingDecoration;
import cool.dingstock.circle.adapter.item.CirclePhotoItem;
import cool.dingstock.circle.adapter.item.foot.CircleCommonEditAddFoot;
import cool.dingstock.lib_base.config.AppConfigManager;
import cool.dingstock.lib_base.entity.bean.circle.CircleLocalBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CircleDealEditActivity extends CirclePublishActivity {

    @BindView(R2.id.circle_activity_deal_edit_titleBar)
    TitleBar titleBar;

    @BindView(R2.id.ask_to_buy_check_iv)
    ImageView askBuyCheckIv;

    @BindView(R2.id.sell_check_iv)
    ImageView sellCheckIv;

    @BindView(R2.id.ask_to_buy_layer)
    LinearLayout askToBuyLayer;

    @BindView(R2.id.sell_layer)
    LinearLayout sellLayer;

    @BindView(R2.id.circle_view_deal_colour_next_icon)
    IconTextView colourIcon;

    @BindView(R2.id.circle_view_deal_colour_txt)
    TextView colourTxt;

    @BindView(R2.id.circle_view_deal_rv)
    RecyclerView rv;

    @BindView(R2.id.circle_activity_deal_edit_title_et)
    EditText titleEdit;

    @BindView(R2.id.circle_activity_deal_edit_des_et)
    EditText edsEdit;

    @BindView(R2.id.circle_photo_tip_layer)
    LinearLayout photoTipLayer;


    /**
     * Grid of photo items; it must exist (setupPhotoList) before showPhotos or initData touch it.
     */
    private RecyclerAdapter<CirclePhotoItem> photoAdapter;

    /**
     * Footer that adds a supplement photo; null when absent. showPhotos removes it before
     * rebuilding, so the footer is never added twice.
     */
    private CircleCommonEditAddFoot addFootItem;

    /**
     * 交易类型
     */
    private String dealType;

    /**
     * 标题
     */
    private String titleText;

    /**
     * 内容
     */
    private String contentText;

    /**
     * Text of the entry picked in showColourPicker; required before publishing.
     */
    private String selectedColour;

    /**
     * 拍摄照片
     */
    private List<CircleLocalBean> localPhotos;

    @Override
    protected int getLayoutId() {
        return R.layout.circle_activity_deal_edit;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Goes through the overridable createDealPresenter, so a subclass can supply its own
        // CircleDealPresenter.
        return createDealPresenter();
    }


    protected CircleDealPresenter createDealPresenter() {
        return new CircleDealPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The adapter is created before showPhotos fills it; the rules dialog comes last.
        setupTitleBar();
        setupPhotoList();
        showPhotos(getLocalPhotoPaths());
        showDealRulesDialog();
    }


    @Override
    public void publishSuccess() {
        // The base class handles the publish first, then the deal presenter is told.
        super.publishSuccess();
        ((CircleDealPresenter) getPresenter()).onDealPublished();
    }


    /**
     * 每张拍摄照片对应一个空路径
     */
    private List<String> getLocalPhotoPaths() {
        // Returns one blank entry per local photo, so showPhotos builds one empty slot for each;
        // e.g. 4 local photos give 4 blank entries and 4 items without a file.
        if (ListUtils.isEmpty(localPhotos)) {
            localPhotos = AppConfigManager.getInstance().getLocalPhotos();
        }

        List<String> localPhotoPaths = new ArrayList<>();

        for (int i = 0; i < localPhotos.size(); i++) {
            localPhotoPaths.add("");
        }
        return localPhotoPaths;
    }

    /**
     * 初始化展示列表
     * 原始照片 + 补全照片
     */
    private void showPhotos(List<String> photos) {

        // Clearing items and footer first lets onActivityResult call this again without
        // duplicating rows.
        if (photoAdapter != null) {
            photoAdapter.clear();
            if (addFootItem != null) {
                photoAdapter.removeFoot(addFootItem);
                addFootItem = null;
            }
        }

        if (ListUtils.isEmpty(localPhotos)) {
            localPhotos = AppConfigManager.getInstance().getLocalPhotos();
        }

        if (ListUtils.isEmpty(localPhotos)) {
            return;
        }

        List<CirclePhotoItem> items = new ArrayList<>();

        if (ListUtils.isEmpty(photos)) {
            return;
        }

        // Positions within localPhotos reuse those beans with the new path; later positions become
        // new supplement beans. Example: 4 local photos and 6 paths give 4 reused slots and 2
        // supplements.
        for (int i = 0; i < photos.size(); i++) {

            CircleLocalBean bean;

            if (i <= localPhotos.size() - 1) {
                bean = localPhotos.get(i);
                bean.setPhotoFilePath(photos.get(i));
            } else { // 新照片 补全类型
                bean = new CircleLocalBean();
                bean.setType("SUPPLEMENT_TYPE");
                bean.setPhotoFilePath(photos.get(i));
            }

            // Captured per item so the delete listener knows which kind it removes.
            String type = bean.getType();

            CirclePhotoItem item = new CirclePhotoItem(bean);

            item.setOnDeleteListener(delItem -> {
                // A supplement item is removed outright. If that drops the count from 3 to below
                // 3, the footer is added again, since addAddButton skipped it at 3.
                if (type.equals("SUPPLEMENT_TYPE")) {
                    int oldCount = countSupplementPhotos();
                    photoAdapter.removeItem(delItem);
                    int newCount = countSupplementPhotos();
                    if (oldCount == 3 && newCount < 3) {
                        addAddButton();
                    }
                } else {
                    // A local slot keeps its place in the grid; only its path is cleared and the
                    // item redrawn.
                    delItem.getData().setPhotoFilePath("");
                    photoAdapter.refreshItem(delItem);
                }
            });

            items.add(item);
        }

        photoAdapter.addItems(items);

        addAddButton();
    }


    /**
     * Counts items of view type 100 whose bean type is "SUPPLEMENT_TYPE"; 0 when the grid is
     * empty.
     */
    private int countSupplementPhotos() {
        int count = 0;

        List<CirclePhotoItem> itemList = photoAdapter.getItems();

        if (ListUtils.isEmpty(itemList)) {
            return count;
        }

        for (RecyclerItem item : itemList) {
            if (item.getViewType() == 100) {
                CircleLocalBean bean = ((CirclePhotoItem) item).getData();
                if ("SUPPLEMENT_TYPE".equals(bean.getType())) {
                    count++;
                }
            }
        }

        return count;
    }


    @Override
    protected void initData() {

        // Checks run in order: deal type, title, selectedColour, then at least 3 filled photos for
        // a sale only. Each failure shows a toast and returns before the loading dialog.
        titleBar.setRightOnClickListener(v -> {
            if (TextUtils.isEmpty(dealType)) {
                showToastShort("");
                return;
            }

            if (TextUtils.isEmpty(titleText)) {
                showToastShort("");
                return;
            }

            if (TextUtils.isEmpty(selectedColour)) {
                showToastShort("");
                return;
            }

            if ("sell".equals(dealType) && !hasEnoughPhotos()) {
                showToastShort("\u53d1\u5e03\u7167\u7247\u81f3\u5c113\u5f20");
                return;
            }

            showLoadingDialog();

            ((CircleDealPresenter) getPresenter()).publishDeal(dealType, titleText, contentText, selectedColour, getNonEmptyPhotoPaths());

        });


        colourTxt.setOnClickListener(v -> showColourPicker());
        colourIcon.setOnClickListener(v -> showColourPicker());

        // Selecting sell shows the photo grid and its tip; buy hides them.
        sellLayer.setOnClickListener(v -> {
            sellCheckIv.setSelected(true);
            askBuyCheckIv.setSelected(false);
            dealType = "sell";
            rv.setVisibility(View.VISIBLE);
            photoTipLayer.setVisibility(View.VISIBLE);
        });

        askToBuyLayer.setOnClickListener(v -> {
            sellCheckIv.setSelected(false);
            askBuyCheckIv.setSelected(true);
            dealType = "buy";
            // Hidden photos stay in the adapter, and publishing still passes any non-empty paths
            // they hold.
            rv.setVisibility(View.GONE);
            photoTipLayer.setVisibility(View.GONE);
        });

        // Tapping a photo opens the camera with request 1000, the tapped bean's type and the path
        // of every current item.
        photoAdapter.setOnItemClickListener((recyclerItem, sectionIndex, itemIndex) -> {
            if (recyclerItem.getViewType() == 100) {
                CircleLocalBean b = recyclerItem.getData();
                if (b == null) {
                    return;
                }
                startCameraCapture("DEAL",
                        1000,
                        b.getType(),
                        getPhotoPaths());
            }
        });

        edsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Description is stored trimmed and is not checked before publishing.
                contentText = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                titleText = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

    }


    private void showColourPicker() {
        List<String> colourList = new ArrayList<>();
        colourList.add(getString(R.string.circle_deal_check_title_1));
        colourList.add(getString(R.string.circle_deal_check_title_2));
        colourList.add(getString(R.string.circle_deal_check_title_3));
        colourList.add(getString(R.string.circle_deal_check_title_4));

        // The chosen text becomes selectedColour, and the label switches to the normal text
        // colour.
        OptionPickerDialog.show(this, "", colourList, (selectedItem, position) -> {
            colourTxt.setText(selectedItem);
            colourTxt.setTextColor(getResColor(R.color.common_txt_color1));
            selectedColour = selectedItem;
        }, true);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with RESULT_OK and a non-empty "selectedList" rebuilds the grid; a
        // cancel leaves it as it was.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra("selectedList");
                if (ListUtils.isEmpty(selectedPhotos)) {
                    return;
                }
                showPhotos(selectedPhotos);
            }
        }
    }

    private void showDealRulesDialog() {
        // The flag is set only in the confirm callback, so the dialog appears on each open until
        // that button has been used.
        if (!AppConfigManager.getInstance().isDealRulesShown()) {
            AlertDialogBuilder.with(this)
                    .setTitle("\u4ea4\u6613\u53d1\u5e03\u89c4\u5219")
                    .setMessage(getString(R.string.circle_deal_tips))
                    .setConfirmButton("", 5, v ->
                            AppConfigManager.getInstance().markDealRulesShown())
                    .show();
        }
    }


    private void setupTitleBar() {

        // Custom right view for the title bar; its clicks go to the listener set in initData.
        TextView thumbView = new TextView(this);
        thumbView.setText(R.string.circle_dynamic_publish);
        thumbView.setTextColor(Color.WHITE);
        thumbView.setBackground(getResources().getDrawable(R.drawable.circle_dynamic_edit_publish_btn_bg));

        titleBar.setLeftIcon(R.string.icon_del);
        titleBar.setRightView(thumbView);

    }


    private void setupPhotoList() {
        photoAdapter = new RecyclerAdapter<>();
        // Three columns, matching the three-column spacing decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(layoutManager);
        rv.setNestedScrollingEnabled(false);
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(photoAdapter);
        GridSpacingDecoration decoration = new GridSpacingDecoration(3, 12, 12, false);
        rv.addItemDecoration(decoration);
    }


    /**
     * No footer is added once 3 or more supplement photos exist, which caps supplements added
     * through it at 3. The footer starts the camera with the supplement type.
     */
    private void addAddButton() {
        int countSupplement = countSupplementPhotos();
        if (countSupplement >= 3) {
            Logger.warn("addLastItem supplementItemSize=" + countSupplement + " do nothing");
            return;
        }
        addFootItem = new CircleCommonEditAddFoot("");
        addFootItem.setClickListener(clickedItem -> {
            startCameraCapture("DEAL",
                    1000,
                    "SUPPLEMENT_TYPE",
                    getPhotoPaths());
        });
        photoAdapter.addFoot(addFootItem);
    }


    /**
     * 获取所有照片
     */
    private ArrayList<String> getPhotoPaths() {
        // Keeps blank paths, so the list stays aligned with the grid positions sent to the camera
        // screen.
        ArrayList<String> list = new ArrayList<>();
        List<CirclePhotoItem> items = photoAdapter.getItems();
        for (CirclePhotoItem item : items) {
            list.add(item.getData().getPhotoFilePath());
        }
        return list;
    }

    /**
     * Counts only non-blank paths; e.g. 2 filled local slots plus 1 supplement make 3, which is
     * enough.
     */
    private boolean hasEnoughPhotos() {
        ArrayList<String> list = new ArrayList<>();
        List<CirclePhotoItem> items = photoAdapter.getItems();
        for (CirclePhotoItem item : items) {
            String path = item.getData().getPhotoFilePath();
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            list.add(path);
        }
        return list.size() >= 3;
    }

    /**
     * 获取非空照片
     */
    private ArrayList<String> getNonEmptyPhotoPaths() {

        // Filled paths in grid order; this is the list sent with publishDeal.
        ArrayList<String> list = new ArrayList<>();
        List<CirclePhotoItem> items = photoAdapter.getItems();

        for (CirclePhotoItem item : items) {
            String path = item.getData().getPhotoFilePath();
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            list.add(path);
        }

        return list;

    }


}
