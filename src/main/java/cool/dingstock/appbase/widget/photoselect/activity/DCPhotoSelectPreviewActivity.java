/*
 * Shows a full-screen, swipeable preview of photos taken from the shared PhotoSelectState lists,
 * and lets the user check or uncheck the visible one. initViews builds the title-bar check box,
 * copies the selected or the current list depending on the intent's type extra, restores the check
 * state for the start index and fills a ViewPager with zoomable views. initData then wires the
 * done button, the back control, page changes and check-box clicks. Each check change goes through
 * setChecked, which updates the box, the local photos and the shared state, then recolors the done
 * button.
 */
package cool.dingstock.appbase.widget.photoselect.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.R2;
import cool.dingstock.appbase.adapter.CommonVPAdapter;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.photoselect.PhotoSelectState;
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public class DCPhotoSelectPreviewActivity extends DCActivity<BasePresenter> {

    /**
     * Values of the PHOTO_TYPE_KEY extra: PREVIEW_TYPE previews PhotoSelectState.selectedPhotos
     * and CURRENT_TYPE previews PhotoSelectState.currentPhotos.
     */
    public static final String PREVIEW_TYPE = "preview_type";
    public static final String CURRENT_TYPE = "current_type";

    public static final String PHOTO_TYPE_KEY = "photo_type_key";

    /**
     * Intent extra holding the page to open on; it defaults to 0 when absent.
     */
    public static final String PHOTO_INDEX_KEY = "photo_index_key";

    /**
     * Result code set when the user leaves by back press or the title bar's left control, as
     * opposed to RESULT_OK from the done button.
     */
    public static final int RESULT_UPDATE = 3000;

    @BindView(R2.id.common_activity_photo_select_preview_titleBar)
    TitleBar titleBar;

    @BindView(R2.id.common_activity_photo_select_preview_pv)
    ViewPager viewPager;

    @BindView(R2.id.common_activity_photo_select_preview_bottom_layer)
    RelativeLayout bottomLayer;
    @BindView(R2.id.common_activity_photo_select_preview_done_txt)
    TextView doneTxt;


    /**
     * Index into photos of the page on screen. onPageSelected keeps it in step with the ViewPager,
     * and every selection update uses it.
     */
    private int currentIndex;

    /**
     * Check box placed in the title bar from code; its selected state is the visible check mark.
     */
    private ImageView rightCheckBox;

    /**
     * Filled from the shared lists through each bean's copy(). The shared selection itself is
     * changed only through PhotoSelectState.updateSelected, by file name.
     */
    private List<PhotoBean> photos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_photo_select_preview;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The box is a 30dp square with 5dp padding, centered vertically in the title bar with a
        // 12dp right margin.
        rightCheckBox = new ImageView(this);
        rightCheckBox.setImageResource(R.drawable.common_checkbox);
        int padding = ScreenUtils.dp2px(5.0F);
        rightCheckBox.setPadding(padding, padding, padding, padding);

        RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(30.0F), ScreenUtils.dp2px(30.0F));
        rlParam.addRule(RelativeLayout.CENTER_VERTICAL);
        rlParam.rightMargin = ScreenUtils.dp2px(12.0F);
        titleBar.setRightView(rightCheckBox, rlParam);


        //加载图片
        String previewType = getIntent().getStringExtra(PHOTO_TYPE_KEY);
        // An unknown or missing type leaves photos empty, so the activity finishes just below.
        if (!TextUtils.isEmpty(previewType)) {
            switch (previewType) {
                case PREVIEW_TYPE:
                    //轮播
                    for (PhotoBean selectPhoto : PhotoSelectState.selectedPhotos) {
                        photos.add(selectPhoto.copy());
                    }
                    break;
                case CURRENT_TYPE:
                    //轮播
                    for (PhotoBean selectPhoto : PhotoSelectState.currentPhotos) {
                        photos.add(selectPhoto.copy());
                    }
                    break;
            }
        }

        // Without the return, initViews would go on to index into an empty list.
        if (ListUtils.isEmpty(photos)) {
            this.finish();
            return;
        }
        // The caller must pass an index within photos, because it is used directly with get below.
        currentIndex = getIntent().getIntExtra(PHOTO_INDEX_KEY, 0);

        //更新选择控件
        if (PhotoSelectState.isSingleMode() && PhotoSelectState.singleSelected != null) {
            String fileName = PhotoSelectState.singleSelected.getFileName();
            if (!TextUtils.isEmpty(fileName) && fileName.equals(photos.get(currentIndex).getFileName())) {
                setChecked(true);
            }
        } else {
            setChecked(photos.get(currentIndex).isChecked());
        }

        // 多张图片轮播
        List<View> views = new ArrayList<>();
        // Each photo gets one zoomable view, loaded from its local file path. Tapping any of them
        // shows or hides both bars.
        for (PhotoBean photo : photos) {
            PhotoDraweeView photoView = new PhotoDraweeView(getContext());
            photoView.setOnPhotoTapListener((view, x, y) -> {
                toggleBars();
            });
            photoView.setPhotoUri(Uri.fromFile(new File(photo.getPath())), getContext());
            views.add(photoView);
        }
        viewPager.setAdapter(new CommonVPAdapter(views));
        // This call comes after the adapter is set, so the pager opens on the requested photo.
        viewPager.setCurrentItem(currentIndex);

    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        doneTxt.setOnClickListener(view -> {
            finishWithDone();
        });

        titleBar.setLeftOnClickListener(v -> {
            finishWithUpdate();
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping only moves the box to the new photo's stored state; it does not call
                // setChecked, so nothing is written to the shared selection.
                currentIndex = position;
                rightCheckBox.setSelected(photos.get(currentIndex).isChecked());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A click flips the box. Turning it on is refused with a toast naming maxChoose when
        // PhotoSelectState.isMaxSelected() is true, while turning it off is always allowed. For
        // example, with maxChoose 9 and nine photos selected, a tenth check shows the tip instead.
        rightCheckBox.setOnClickListener(v -> {
            boolean checked = !rightCheckBox.isSelected();
            if (PhotoSelectState.isMaxSelected() && checked) {
                showToastShort(String.format(getString(R.string.common_photo_select_max_choose_tip), PhotoSelectState.maxChoose + ""));
            } else {
                setChecked(checked);
            }
        });

    }

    /**
     * In single mode, checking makes the current photo singleSelected and clears every other local
     * flag, so at most one stays checked. Unchecking clears singleSelected and all flags. In multi
     * mode only the current photo changes. In both modes the shared state is told by file name at
     * the end.
     */
    private void updateSelection(boolean checked) {
        if (PhotoSelectState.isSingleMode()) {
            //单选
            if (checked) {
                PhotoSelectState.singleSelected = photos.get(currentIndex);
            } else {
                PhotoSelectState.singleSelected = null;
            }

            for (int i = 0; i < photos.size(); i++) {
                if (checked) {
                    if (i == currentIndex) {
                        photos.get(i).setChecked(true);
                    } else {
                        photos.get(i).setChecked(false);
                    }
                } else {
                    photos.get(i).setChecked(false);
                }
            }
        } else {
            photos.get(currentIndex).setChecked(checked);
        }

        PhotoSelectState.updateSelected(photos.get(currentIndex).getFileName(), checked);
    }

    /**
     * The order matters: the box is set first, then the selection is updated, and the done button
     * is refreshed last so it reads the updated shared state.
     */
    private void setChecked(boolean checked) {
        rightCheckBox.setSelected(checked);
        updateSelection(checked);
        //更新底部按钮
        updateDoneButton();
    }

    private void updateDoneButton() {
        // With maxChoose 1 the button follows singleSelected; otherwise it follows whether
        // selectedPhotos is empty. When nothing is picked it is disabled and shown in the
        // secondary text color; otherwise it is enabled and shown in the theme color.
        if (PhotoSelectState.maxChoose == 1) {
            doneTxt.setTextColor(getCompatColor(PhotoSelectState.singleSelected == null ? R.color.common_txt_color2 : R.color.common_dc_theme_color));
            doneTxt.setEnabled(PhotoSelectState.singleSelected == null ? false : true);
        } else {
            doneTxt.setTextColor(getCompatColor(ListUtils.isEmpty(PhotoSelectState.selectedPhotos) ? R.color.common_txt_color2 : R.color.common_dc_theme_color));
            doneTxt.setEnabled(ListUtils.isNotEmpty(PhotoSelectState.selectedPhotos));
        }
    }

    private void finishWithDone() {
        // The result intent carries no extras, so only the result code tells this exit apart from
        // finishWithUpdate.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void toggleBars() {
        // Each bar is toggled on its own, so the two bars are flipped together only while they
        // share the same visibility.
        bottomLayer.setVisibility(bottomLayer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        titleBar.setVisibility(titleBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @Override
    public String moduleTag() {
        return "COMMON";
    }


    private void finishWithUpdate() {
        setResult(RESULT_UPDATE, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back press reports RESULT_UPDATE, the same as the title bar's left control, instead of
        // the default cancelled result.
        finishWithUpdate();
    }
}
