/*
 * Drives a photo-based identification post: the user fills a fixed set of photo slots built from
 * AppConfigManager's identify template beans, picks a brand, may add text, and publishes through
 * CircleIdentifyEditPresenter. localBeans holds the template beans and is shared by
 * setSelectedPhotos, emptyPhotoPaths and arePhotosFilled. The grid adapter mirrors those beans by
 * position, and extra supplement photos are appended after the template slots. Tapping a slot or
 * the add footer sends the full current path list to the camera screen, and the list it returns
 * rebuilds the whole grid. initData attaches listeners to the adapter that setupRecycler creates
 * in initViews.
 */
package cool.dingstock.circle.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.dialog.AlertDialogBuilder;
import cool.dingstock.appbase.widget.dialog.OptionPickerDialog;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;
import cool.dingstock.appbase.adapter.GridSpacingDecoration;
import cool.dingstock.circle.adapter.item.CirclePhotoItem;
import cool.dingstock.circle.adapter.item.foot.CircleCommonEditAddFoot;
import cool.dingstock.circle.presenter.CircleIdentifyEditPresenter;
import cool.dingstock.lib_base.config.AppConfigManager;
import cool.dingstock.lib_base.entity.bean.circle.CircleLocalBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;
import cool.dingstock.lib_base.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleIdentifyEditActivity extends CirclePublishActivity {

    /**
     * Request code shared by slot taps and the supplement footer; onActivityResult ignores results
     * that carry any other code.
     */
    public static final int REQUEST_PHOTO_CODE = 1000;

    @BindView(R2.id.circle_activity_identify_edit_titleBar)
    TitleBar titleBar;
    @BindView(R2.id.circle_activity_identify_edit_rv)
    RecyclerView infoRv;
    @BindView(R2.id.circle_activity_identify_edit_brand_layer)
    RelativeLayout brandLayer;
    @BindView(R2.id.circle_activity_identify_edit_brand_txt)
    TextView brandTxt;
    @BindView(R2.id.circle_activity_identify_edit_supplement_edit)
    EditText editText;


    /**
     * Grid adapter whose items, in order, are the template slots followed by any supplement
     * photos; the add footer is tracked separately in addFoot.
     */
    private RecyclerAdapter<CirclePhotoItem> photoAdapter;

    /**
     * Template photo slots, loaded lazily from AppConfigManager; the same bean objects are reused
     * and their paths overwritten on every rebuild.
     */
    private List<CircleLocalBean> localBeans;

    /**
     * Current add-supplement footer, or null when none is attached; kept so setSelectedPhotos can
     * remove it before rebuilding.
     */
    private CircleCommonEditAddFoot addFoot;

    /**
     * Brand chosen in the picker; publishing is refused while it is empty.
     */
    private String brand;
    /**
     * Trimmed supplement text, updated on every change; null until the user types.
     */
    private String supplementText;

    @Override
    protected int getLayoutId() {
        return R.layout.circle_activity_identify_edit;
    }

    @Override
    protected BasePresenter createPresenter() {
        return startUpdater();
    }

    /**
     * Presenter factory that createPresenter delegates to, so a subclass can supply its own
     * presenter.
     */
    protected CircleIdentifyEditPresenter startUpdater() {
        return new CircleIdentifyEditPresenter(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        showLoadingView();
        setupRecycler();

        // Builds a text view styled as the publish action and places it on the right of the title
        // bar with a 6dp right margin; its click handler is attached in initData.
        TextView txtView = new TextView(this);
        txtView.setText(R.string.circle_dynamic_publish);
        txtView.setTextColor(Color.WHITE);
        Drawable drawable = getResources().getDrawable(R.drawable.circle_dynamic_edit_publish_btn_bg);
        txtView.setBackground(drawable);
        RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlParam.rightMargin = ScreenUtils.dp2px(6.0F);
        titleBar.setLeftIcon(R.string.icon_del);
        titleBar.setRightView(txtView, rlParam);
        // Seeds the grid with one empty path per template bean, so each required slot appears
        // unfilled before any photo is taken.
        setSelectedPhotos(emptyPhotoPaths());
        // Shows the rules dialog unless it was acknowledged on an earlier visit.
        showIdentifyRules();
    }

    /**
     * Checks only the first localBeans.size() adapter items, the template slots, so supplement
     * photos stay optional. With 3 template beans and paths [a, "", c, s] it returns false at
     * index 1. An empty or null template list also counts as not filled.
     */
    private boolean arePhotosFilled() {
        if (ListUtils.isEmpty(localBeans)) {
            return false;
        }
        for (int i = 0; i < this.localBeans.size(); i++) {
            CirclePhotoItem item = photoAdapter.getItem(i);
            CircleLocalBean localBean = item.getData();
            if (localBean == null) {
                return false;
            }
            if (TextUtils.isEmpty(localBean.getPhotoFilePath())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void publishSuccess() {
        // super hides the loading dialog, shows the success dialog, sets RESULT_OK and finishes;
        // the presenter is notified after that.
        super.publishSuccess();
        ((CircleIdentifyEditPresenter) getPresenter()).onPublishSuccess();
    }

    /**
     * Two-line title styled at fixed character offsets: 0 to 4 is the bold heading, index 4 is the
     * newline, and everything from 5 is 10sp. With ticketNum 3 the count digit sits at index 7 and
     * gets the theme color, while 5 to 7 and 8 to the end get the secondary text color.
     */
    public void setTitleText(int ticketNum) {
        String title = "发布鉴定\n剩余" + ticketNum + "次免费鉴定机会";
        SpannableStringBuilder sb = new SpannableStringBuilder(title);
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(getCompatColor(R.color.common_dc_theme_color)), 7, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(getCompatColor(R.color.common_txt_color2)), 5, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(getCompatColor(R.color.common_txt_color2)), 8, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(10.0f)), 5, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        titleBar.setTitleLineCount(2);
        titleBar.setTitle(sb);
        titleBar.setTitleTypeface(Typeface.NORMAL);
    }

    @Override
    protected void initData() {
        // Only view type 100, the photo cells, opens the camera; the slot's bean type is passed so
        // the capture targets that slot, together with every current path.
        photoAdapter.setOnItemClickListener((item, viewType, position) -> {
            if (item.getViewType() == 100) {
                CircleLocalBean localBean = item.getData();
                if (localBean == null) {
                    return;
                }
                startCameraCapture("IDENTIFY", REQUEST_PHOTO_CODE, localBean.getType(), getPhotoPaths());
            }
        });

        // Retrying from the error view reloads the presenter data behind a loading view.
        setOnErrorViewClick(view -> {
            showLoadingView();
            ((CircleIdentifyEditPresenter) getPresenter()).loadData();
        });

        // Publishing is gated by the brand first, then by every template slot having a photo. Only
        // after both checks pass is the loading dialog shown and brand, text and all paths,
        // supplements included, sent to the presenter.
        titleBar.setRightOnClickListener(view -> {
            if (TextUtils.isEmpty(brand)) {
                showToastShort("");
                return;
            }
            if (!arePhotosFilled()) {
                showToastShort("请填写必要的图片");
                return;
            }
            showLoadingDialog();
            ((CircleIdentifyEditPresenter) getPresenter()).publish(brand, supplementText, getPhotoPaths());
        });

        brandLayer.setOnClickListener(v -> {
            // The brand list comes from the presenter; if it is empty the picker is not opened.
            List<String> brands = ((CircleIdentifyEditPresenter) getPresenter()).getBrandList();
            if (ListUtils.isEmpty(brands)) {
                showToastShort("");
                return;
            }
            OptionPickerDialog.show(this, "", brands, (selected, position) -> {
                // Stores the pick and switches the label to the primary text color.
                brand = selected;
                brandTxt.setText(brand);
                brandTxt.setTextColor(getCompatColor(R.color.common_txt_color1));
            }, true);
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept in sync on each change, so publish reads the latest trimmed text without
                // querying the view.
                supplementText = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showIdentifyRules() {
        // The shown flag is set in the button handler, not when the dialog opens.
        if (AppConfigManager.getInstance().isIdentifyTipsShown()) {
            return;
        }
        AlertDialogBuilder.with(this)
                .setTitle("鉴定发布规则")
                .setMessage(getString(R.string.circle_identify_tips))
                .setButton("", 5, view -> {
                    AppConfigManager.getInstance().setIdentifyTipsShown();
                })
                .show();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled captures and missing data; an empty returned list
        // also leaves the grid unchanged.
        if (requestCode != REQUEST_PHOTO_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> selectedList = data.getStringArrayListExtra("selectedList");
        if (ListUtils.isEmpty(selectedList)) {
            return;
        }
        // The returned list replaces the grid wholesale, in the same slot order that getPhotoPaths
        // sent out.
        setSelectedPhotos(selectedList);
    }

    private void setupRecycler() {
        photoAdapter = new RecyclerAdapter<>();
        // Three-column grid; the spacing decoration is given the same column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        infoRv.setLayoutManager(gridLayoutManager);
        infoRv.setAdapter(photoAdapter);
        GridSpacingDecoration decoration = new GridSpacingDecoration(3, 12, 12, false);
        infoRv.addItemDecoration(decoration);
    }

    /**
     * Rebuilds the grid from a path list in slot order. Path i fills template bean i while i <
     * localBeans.size(), and any further path becomes a new SUPPLEMENT_TYPE bean. With 4 template
     * beans and 6 paths, the grid gets the 4 slots plus 2 supplements, and since 2 < 3 the add
     * footer is appended.
     */
    private void setSelectedPhotos(List<String> list) {
        // Loads the templates if they are not loaded yet; with none available, nothing is shown.
        if (ListUtils.isEmpty(localBeans)) {
            localBeans = AppConfigManager.getInstance().getIdentifyLocalBeans();
        }
        if (ListUtils.isEmpty(localBeans)) {
            return;
        }
        // Old items and the old footer are removed first, so a rebuild does not stack a second
        // footer.
        if (photoAdapter != null) {
            photoAdapter.clearData();
            if (addFoot != null) {
                photoAdapter.removeFoot(addFoot);
                addFoot = null;
            }
        }

        List<CirclePhotoItem> selectedItems = new ArrayList<>();
        // An empty list leaves the grid cleared and without a footer.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            CircleLocalBean localBean;
            if (i <= localBeans.size() - 1) {
                localBean = localBeans.get(i);
                localBean.setPhotoFilePath(list.get(i));
            } else {
                localBean = new CircleLocalBean();
                localBean.setType("SUPPLEMENT_TYPE");
                localBean.setPhotoFilePath(list.get(i));
            }
            // The type is captured per item, so the delete handler branches on the type the item
            // was built with.
            final String type = localBean.getType();
            CirclePhotoItem item = new CirclePhotoItem(localBean);
            item.setOnDeleteListener(itemData -> {
                // Supplement photos are removed outright. The footer comes back only when the
                // count falls from 3, the point at which addSupplementFoot had left it out.
                if (type.equals("SUPPLEMENT_TYPE")) {
                    final int fromSize = countSupplementItems();
                    photoAdapter.removeItem(itemData);
                    final int toSize = countSupplementItems();
                    if (fromSize == 3 && toSize < 3) {
                        addSupplementFoot();
                    }
                } else {
                    // Template slots are never removed; deleting only blanks the path, so the slot
                    // stays in place and arePhotosFilled fails until it is refilled.
                    CircleLocalBean deletedBean = itemData.getData();
                    deletedBean.setPhotoFilePath("");
                    photoAdapter.notifyItemChanged(itemData);
                }
            });
            selectedItems.add(item);
        }
        photoAdapter.setItems(selectedItems);
        addSupplementFoot();
    }

    /**
     * Counts adapter items of view type 100 whose bean type is SUPPLEMENT_TYPE; returns 0 for an
     * empty adapter.
     */
    private int countSupplementItems() {
        final List<CirclePhotoItem> photoItems = photoAdapter.getItems();
        if (ListUtils.isEmpty(photoItems)) {
            return 0;
        }
        int sizeSupplementItem = 0;
        for (RecyclerItem item : photoItems) {
            if (item.getViewType() != 100) {
                continue;
            }
            CirclePhotoItem cpItem = (CirclePhotoItem) item;
            CircleLocalBean localBean = cpItem.getData();
            if ("SUPPLEMENT_TYPE".equals(localBean.getType())) {
                sizeSupplementItem++;
            }
        }
        return sizeSupplementItem;
    }

    /**
     * Appends the add-supplement footer unless 3 supplements already exist, which caps supplements
     * at 3 through the UI. The footer opens the camera for a new SUPPLEMENT_TYPE photo with all
     * current paths.
     */
    private void addSupplementFoot() {
        final int sizeSupplementItem = countSupplementItems();
        if (sizeSupplementItem >= 3) {
            Logger.debug("addLastItem supplementItemSize=" + sizeSupplementItem + " do nothing");
            return;
        }
        addFoot = new CircleCommonEditAddFoot(getString(R.string.circle_other_supplement));
        addFoot.setClickListener(view -> startCameraCapture("IDENTIFY", REQUEST_PHOTO_CODE, "SUPPLEMENT_TYPE", getPhotoPaths()));
        photoAdapter.addFoot(addFoot);
    }

    /**
     * Returns one empty string per template bean, loading the templates first if needed.
     */
    private List<String> emptyPhotoPaths() {
        if (ListUtils.isEmpty(localBeans)) {
            localBeans = AppConfigManager.getInstance().getIdentifyLocalBeans();
        }
        List<String> emptyPhotos = new ArrayList<>();
        for (int i = 0; i < localBeans.size(); i++) {
            emptyPhotos.add("");
        }
        return emptyPhotos;
    }

    /**
     * Collects each item's path in adapter order, blanks included, so positions line up with the
     * template slots when the camera returns the list.
     */
    private ArrayList<String> getPhotoPaths() {
        ArrayList<String> photoPaths = new ArrayList<>();
        List<CirclePhotoItem> items = photoAdapter.getItems();
        for (CirclePhotoItem item : items) {
            photoPaths.add(item.getData().getPhotoFilePath());
        }
        return photoPaths;
    }
}
