/*
 * Runs a guided photo-capture screen: template slots loaded from app config for the publish type
 * appear as a horizontal strip, and the user fills each one by shooting with the camera view or
 * picking one gallery picture. currentIndex is the shared cursor: selectPosition moves it, marks
 * the matching item and switches between capture and preview mode. Capture and pick both call
 * showPreview, then updatePhotoItem, then selectPosition, in that order. Indexes from photoCount
 * upward are supplement slots, capped at three, and the title bar's right button returns every
 * item's path under KEY_SELECTED_LIST.
 */
package cool.dingstock.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.camera.DCCameraView;
import cool.dingstock.appbase.widget.photoselect.PhotoSelectState;
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dalrora.post.decoration.CircleCameraDecoration;
import cool.dingstock.circle.adapter.item.CirclePhotoItem;
import cool.dingstock.circle.adapter.item.foot.CircleCommonEditAddFoot;
import cool.dingstock.home.R;
import cool.dingstock.lib_base.config.AppConfigManager;
import cool.dingstock.lib_base.entity.bean.circle.CircleLocalBean;
import cool.dingstock.lib_base.thread.DelayExecutor;
import cool.dingstock.lib_base.util.FileUtils;
import cool.dingstock.lib_base.util.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CircleCameraActivity extends DCActivity<BasePresenter> {

    @BindView(cool.dingstock.circle.R.id.circle_activity_camera_titleBar)
    TitleBar titleBar;
    @BindView(R.id.circle_activity_camera_view)
    DCCameraView dcCameraView;
    @BindView(R.id.circle_activity_camera_capture)
    ImageView captureIv;
    @BindView(cool.dingstock.circle.R.id.circle_activity_camera_guide_rv)
    RecyclerView guideRv;
    @BindView(cool.dingstock.circle.R.id.circle_activity_camera_picker_iv)
    ImageView pickerIv;
    @BindView(R.id.circle_activity_camera_guide_iv)
    ImageView guideIv;
    @BindView(cool.dingstock.circle.R.id.circle_activity_camera_preview_iv)
    SimpleImageView previewIv;
    @BindView(R.id.circle_activity_camera_cancel_iv)
    ImageView cancelIv;
    @BindView(R.id.circle_activity_camera_done_iv)
    ImageView doneIv;

    /**
     * Template slots from AppConfigManager; selection state and photo paths are written straight
     * into these beans.
     */
    private List<CircleLocalBean> localBeans;
    private RecyclerAdapter<CirclePhotoItem> adapter;
    private List<String> selectedPaths;
    private CircleCommonEditAddFoot supplementFoot;


    /**
     * Number of template slots; indexes at or past it are supplement photos, which get no guide
     * icon.
     */
    private int photoCount;
    /**
     * Adapter position of the slot being filled; it may be past the last item, which means the
     * supplement footer is selected.
     */
    private int currentIndex;
    /**
     * Set by showPreview and read by updatePhotoItem when it appends a new supplement item.
     */
    private String currentPreviewPath;


    /**
     * Extra keys: KEY_SELECTED_LIST carries paths in and out, KEY_TYPE picks the starting slot,
     * and KEY_PUBLISH_TYPE chooses the template set.
     */
    public static final String KEY_SELECTED_LIST = "selectedList";
    public static final String KEY_TYPE = "type";
    public static final String KEY_PUBLISH_TYPE = "publishType";

    @Override
    protected int getLayoutId() {
        return cool.dingstock.circle.R.layout.circle_activity_camera;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        String type = getIntent().getStringExtra(KEY_TYPE);
        String publishType = getIntent().getStringExtra(KEY_PUBLISH_TYPE);
        selectedPaths = getIntent().getStringArrayListExtra(KEY_SELECTED_LIST);
        // Without a publish type there is no template set to load, so the screen closes; "DEAL"
        // selects the deal templates and any other value selects the circle templates.
        if (TextUtils.isEmpty(publishType)) {
            finish();
            return;
        } else {
            if (publishType.equals("DEAL")) {
                localBeans = AppConfigManager.getInstance().getDealLocalBeans();
            } else {
                localBeans = AppConfigManager.getInstance().getCircleLocalBeans();
            }
        }
        // An empty template list also closes the screen, because every later step indexes into
        // localBeans.
        if (ListUtils.isEmpty(localBeans)) {
            finish();
            return;
        }
        photoCount = localBeans.size();
        // Only when a type is passed does this loop choose the starting slot and copy incoming
        // paths onto beans by position; if several beans share the type, the last one wins.
        if (!TextUtils.isEmpty(type)) {
            boolean isFind = false;
            for (int i = 0; i < localBeans.size(); i++) {
                CircleLocalBean bean = localBeans.get(i);
                if (bean.getType().equals(type)) {
                    currentIndex = i;
                    isFind = true;
                }
                if (ListUtils.isNotEmpty(selectedPaths) && i < selectedPaths.size()) {
                    bean.setPhotoFilePath(selectedPaths.get(i));
                }
            }
            // When no bean matched, the cursor starts on the supplement footer: with 4 templates,
            // no extra paths and an unknown type, currentIndex becomes 4, which selectPosition
            // treats as past the last item.
            if (!isFind && currentIndex == 0) {
                currentIndex = photoCount;
            }
        }
        initAdapter(selectedPaths);
    }

    /**
     * Copies the file into the public DCIM directory, appending ".png" unless the name already
     * contains it. It then broadcasts a media-scan request so the copy appears in the gallery. Any
     * exception is printed and swallowed, so the capture flow continues.
     */
    private void saveImageToAlbum(String path) {
        try {
            File file = new File(path);
            String fileName = file.getName();
            if (!fileName.contains(".png")) {
                fileName += ".png";
            }
            File directory = Environment.getExternalStoragePublicDirectory(Environment
                    .DIRECTORY_DCIM);
            File destFile = new File(directory, fileName);
            boolean result = FileUtils.copyFile(file, destFile);
            if (result) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(destFile);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

        titleBar.setLeftOnClickListener(v -> finish());
        captureIv.setOnClickListener(v -> {

            // Capture and pick are both refused once the cursor reaches photoCount + 3; with 4
            // templates, positions 0 to 6 are allowed and 7 is blocked.
            if (currentIndex >= photoCount + 3) {
                showToastShort("最多允许补拍3张图片");
                return;
            }

            //拍照解析,成功选中选中条对象
            dcCameraView.capture((bitmap, isUseLazy) -> {
                // A null bitmap and an empty saved path both report failure and restart the camera
                // preview, so the user can shoot again.
                if (bitmap == null) {
                    showToastLong("拍照失败");
                    dcCameraView.startPreview(true);
                } else {
                    String path = FileUtils.saveBitmap(bitmap);
                    saveImageToAlbum(path);
                    if (!TextUtils.isEmpty(path)) {
                        // showPreview must come first because it sets currentPreviewPath, which
                        // updatePhotoItem reads when it appends a supplement item.
                        showPreview(path);
                        updatePhotoItem(path);
                        selectPosition(currentIndex);
                    } else {
                        showToastLong("拍照失败");
                        dcCameraView.startPreview(true);
                    }
                }
            });

        });
        pickerIv.setOnClickListener(v -> {
            if (currentIndex >= photoCount + 3) {
                showToastShort("最多允许补拍3张图片");
                return;
            }
            // The chosen photo comes back through onActivityResult under request code 1000.
            Router("https://app.dalrora.net/common/select").with("maxChoose", 1).startForResult(1000);
        });

        // Tapping an item moves the cursor there, and selectPosition then shows that item's photo
        // or the capture controls; afterwards the remembered preview path is cleared.
        adapter.setOnItemClickListener((item, section, position) -> {
            showCaptureMode(false);
            //选中条对象
            selectPosition(position);
            currentPreviewPath = null;
            dcCameraView.startPreview(true);
        });

        // Cancel discards the photo in the current slot by blanking its path, then returns to
        // shooting.
        cancelIv.setOnClickListener(v -> {
            showCaptureMode(true);
            clearCurrentPhoto();
            dcCameraView.startPreview(true);
        });

        // Done keeps the photo in its slot and moves the cursor to the next one.
        doneIv.setOnClickListener(v -> {
            showCaptureMode(false);
            advanceIndex();
            currentPreviewPath = null;
            dcCameraView.startPreview(true);
        });

        // Hands back the paths of all items, in strip order, to the caller.
        titleBar.setRightOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra(KEY_SELECTED_LIST, collectPhotoPaths());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }


    /**
     * Returns one entry per adapter item, in order; slots that were deleted or cancelled
     * contribute an empty string.
     */
    private ArrayList<String> collectPhotoPaths() {
        ArrayList<String> list = new ArrayList<>();
        for (CirclePhotoItem item : adapter.getItems()) {
            list.add(item.getData().getPhotoFilePath());
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked photo is read from the shared PhotoSelectState rather than from the result
        // intent, and a cancelled pick just restarts the camera preview.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                PhotoBean bean = PhotoSelectState.selectedPhoto;
                if (bean == null) {
                    return;
                }
                showPreview(bean.getPath());
                updatePhotoItem(bean.getPath());
                selectPosition(currentIndex);
            } else {
                dcCameraView.startPreview(true);
            }
        }
    }

    /**
     * Builds one item per template bean, marks the item at currentIndex as selected and previews
     * its existing photo. It then appends items for incoming paths beyond the templates and adds
     * the supplement footer. Finally it runs selectPosition to bring the rest of the UI in line.
     */
    private void initAdapter(List<String> list) {
        adapter = new RecyclerAdapter<>();
        guideRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        guideRv.setAdapter(adapter);
        guideRv.addItemDecoration(new CircleCameraDecoration());

        List<CirclePhotoItem> items = new ArrayList<>();
        for (CircleLocalBean bean : localBeans) {
            if (currentIndex == localBeans.indexOf(bean)) {
                bean.setSelect(true);
                if (!TextUtils.isEmpty(bean.getPhotoFilePath())) {
                    showPreview(bean.getPhotoFilePath());
                }
            } else {
                bean.setSelect(false);
            }
            CirclePhotoItem item = new CirclePhotoItem(bean);
            item.setMode(200);

            // Deleting a photo blanks its path but keeps the slot in the strip.
            item.setOnDeleteListener(item1 -> {
                item1.getData().setPhotoFilePath("");
                adapter.updateItem(item1);
            });

            items.add(item);
        }

        // Paths beyond the template count become plain items: with 5 templates, a sixth and
        // seventh path land at positions 5 and 6.
        if (ListUtils.isNotEmpty(list)) {
            if (list.size() > localBeans.size()) {
                for (int i = localBeans.size(); i < list.size(); i++) {
                    CircleLocalBean bean = new CircleLocalBean();
                    bean.setPhotoFilePath(list.get(i));
                    bean.setSelect(currentIndex == i);
                    CirclePhotoItem item = new CirclePhotoItem(bean);
                    item.setMode(200);
                    items.add(item);
                }
            }
        }

        adapter.setItems(items);

        addSupplementFoot();

        selectPosition(currentIndex);
    }


    /**
     * Template slots show their guide icon, and supplement slots clear it.
     */
    private void updateGuideIcon() {
        if (currentIndex < photoCount) {
            guideIv.setImageResource(localBeans.get(currentIndex).getGuideIconIntRes());
        } else {
            guideIv.setImageBitmap(null);
        }
    }

    /**
     * The footer starts selected when the cursor already sits on photoCount. Clicking it selects
     * position getItemCount() - 1, the same position updatePhotoItem treats as the append slot.
     */
    private void addSupplementFoot() {
        supplementFoot = new CircleCommonEditAddFoot(getString(cool.dingstock.circle.R.string.circle_other_supplement));
        supplementFoot.setSelected(currentIndex == photoCount);
        supplementFoot.setLayoutMode(201);
        supplementFoot.setClickListener(v -> {
            selectPosition(adapter.getItemCount() - 1);
        });
        adapter.addFoot(supplementFoot);
    }

    /**
     * The supplement limit is enforced by the capture and pick handlers, not here.
     */
    private void advanceIndex() {
        currentIndex++;
        selectPosition(currentIndex);
    }

    /**
     * Switches to preview mode: it remembers the path, shows the image with the cancel and done
     * buttons, and hides the shooting controls. Both image caches are skipped, so the file is read
     * again each time.
     */
    private void showPreview(String path) {
        this.currentPreviewPath = path;
        previewIv.setVisibility(View.VISIBLE);
        cancelIv.setVisibility(View.VISIBLE);
        doneIv.setVisibility(View.VISIBLE);
        ImageLoader.load(new File(path)).skipMemoryCache().skipDiskCache().roundCorner(4.0F).into(previewIv);
        pickerIv.setVisibility(View.GONE);
        captureIv.setVisibility(View.GONE);
        guideIv.setVisibility(View.GONE);
    }

    /**
     * When the cursor is at getItemCount() - 1, a new supplement item built from
     * currentPreviewPath is appended; otherwise the existing item at the cursor takes the new
     * path.
     */
    private void updatePhotoItem(String path) {
        if (currentIndex == adapter.getItemCount() - 1) {
            CircleLocalBean bean = new CircleLocalBean();
            bean.setPhotoFilePath(currentPreviewPath);
            bean.setType("SUPPLEMENT_TYPE");
            CirclePhotoItem item = new CirclePhotoItem(bean);
            item.setMode(200);
            adapter.addItem(item);
        } else {
            CirclePhotoItem item = adapter.getItem(currentIndex);
            if (item != null) {
                item.getData().setPhotoFilePath(path);
                adapter.updateItem(item);
            }
        }
    }

    /**
     * The flag only decides whether the remembered preview path is dropped; the views switch back
     * to the shooting controls either way.
     */
    private void showCaptureMode(boolean isShowCamera) {
        if (isShowCamera) {
            currentPreviewPath = null;
        }
        guideIv.setVisibility(View.VISIBLE);
        captureIv.setVisibility(View.VISIBLE);
        pickerIv.setVisibility(View.VISIBLE);
        previewIv.setVisibility(View.GONE);
        previewIv.setImageBitmap(null);
        cancelIv.setVisibility(View.GONE);
        doneIv.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the cursor is past the last item, for example when the footer is selected.
     */
    private void clearCurrentPhoto() {
        CirclePhotoItem item = adapter.getItem(currentIndex);
        if (item == null) {
            return;
        }
        item.getData().setPhotoFilePath("");
        adapter.updateItem(item);
    }

    /**
     * currentIndex is updated even when the list is empty, so later handlers still see the
     * requested position.
     */
    private void selectPosition(int index) {
        currentIndex = index;
        List<CirclePhotoItem> items = adapter.getItems();
        if (ListUtils.isEmpty(items)) {
            return;
        }

        if (currentIndex > items.size() - 1) {
            supplementFoot.setSelected(true);
        } else {
            supplementFoot.setSelected(false);
        }


        // Marks only the item at the cursor as selected and, for that item, shows its photo or the
        // camera controls. When the cursor is on the footer no item matches, and the current mode
        // is left as it is.
        for (CirclePhotoItem item : items) {
            CircleLocalBean bean = item.getData();
            bean.setSelect(items.indexOf(item) == currentIndex);
            if (items.indexOf(item) == currentIndex) {
                if (!TextUtils.isEmpty(bean.getPhotoFilePath())) {
                    showPreview(bean.getPhotoFilePath());
                } else {
                    showCaptureMode(true);
                }
            }
        }

        adapter.notifyDataSetChanged();

        DelayExecutor.getInstance().postDelayed(() -> guideRv.smoothScrollToPosition(currentIndex), 600L);

        //更新底部引导图标
        updateGuideIcon();
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public String moduleTag() {
        return "CIRCLE";
    }
}
