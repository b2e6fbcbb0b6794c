/*
 * Lets the user pick photos from the device's folders in a four-column grid whose first cell opens
 * the camera. Selection lives in the static PhotoSelectState, shared with the preview screen.
 * Loading starts with the storage permission, which leads to the presenter's loadFolders and then
 * to setFolderData, which shows the first folder. In "clip" mode, tapping a photo opens the clip
 * screen and its result is passed straight back. Otherwise photos are checked until the done
 * button or a successful preview result ends the screen with RESULT_OK and no data, leaving the
 * choice in PhotoSelectState.
 */
package cool.dingstock.appbase.widget.photoselect.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.camera.DCCameraActivity;
import cool.dingstock.appbase.widget.photoselect.PhotoSelectPresenter;
import cool.dingstock.appbase.widget.photoselect.PhotoSelectState;
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean;
import cool.dingstock.appbase.widget.photoselect.entity.PhotoDirectory;
import cool.dingstock.appbase.widget.photoselect.item.CameraItem;
import cool.dingstock.appbase.widget.photoselect.item.CommonDirItem;
import cool.dingstock.appbase.widget.photoselect.item.CommonPhotoItem;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.lib_base.util.FileUtils;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.mobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DCPhotoSelectActivity extends DCActivity {

    /**
     * The value "clip" switches to single-photo clipping; any other value, including a missing
     * extra, uses the checkbox mode.
     */
    public static final String KEY_TYPE = "type";
    /**
     * Read with a default of 3 when the extra is absent.
     */
    public static final String KEY_MAX_CHOOSE = "maxChoose";
    /**
     * A parcelable list of PhotoBean used to pre-check photos when the screen opens.
     */
    public static final String KEY_HAS_SELECTED = "selected";

    @BindView(R.id.common_photo_select_titleBar) TitleBar titleBar;
    @BindView(cool.dingstock.appbase.R.id.common_photo_select_bottom_folder_layer) LinearLayout folderLayer;
    @BindView(cool.dingstock.appbase.R.id.common_photo_select_bottom_folder_name) TextView folderName;
    @BindView(R.id.common_photo_select_directory_layer) RelativeLayout directoryLayer;
    @BindView(R.id.common_photo_select_bottom_layer) RelativeLayout bottomLayer;
    @BindView(cool.dingstock.appbase.R.id.common_photo_select_bottom_done_txt) TextView doneTxt;
    @BindView(R.id.common_photo_select_rv) RecyclerView mediaRv;
    @BindView(R.id.common_photo_select_directory_rv) RecyclerView dirRv;

    /**
     * Overwritten in initViews by the intent extra, which can be null. Every comparison is written
     * as "clip".equals(selectType), so null behaves as the checkbox mode.
     */
    private String selectType = "select";

    private RecyclerAdapter<RecyclerItem> mediaAdapter;
    private RecyclerAdapter<CommonDirItem> dirAdapter;

    private static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Kept in the same order as the directory list, so a tapped position indexes straight into it.
     */
    private List<PhotoDirectory> folderItems = new ArrayList<>();

    /**
     * Both animators are built on the first toggle, not earlier, because they capture
     * bottomLayer's top offset at that moment and keep it afterwards.
     */
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;

    /**
     * Returns a fresh presenter from createPresenter on every call.
     */
    protected BasePresenter startUpdater() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists only after DCActivity.onCreate, so the folders load from here.
        requestStoragePermission();
    }

    @Override
    protected int getLayoutId() {
        return cool.dingstock.appbase.R.layout.common_activity_photo_select;
    }

    protected PhotoSelectPresenter createPresenter() {
        return new PhotoSelectPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The shared state is reset here so selections from an earlier session do not carry over.
        // singleSelected is cleared only when at most one photo may be chosen.
        selectType = getIntent().getStringExtra(KEY_TYPE);
        PhotoSelectState.maxChoose = getIntent().getIntExtra(KEY_MAX_CHOOSE, 3);

        List<PhotoBean> list = getIntent().getParcelableArrayListExtra(KEY_HAS_SELECTED);
        PhotoSelectState.selectedPhotos.clear();
        if (ListUtils.isNotEmpty(list))
            PhotoSelectState.selectedPhotos.addAll(list);
        if (PhotoSelectState.maxChoose == 1) {
            PhotoSelectState.singleSelected = null;
        }

        isStatusViewMissing();
        updateTitleBar();

        // initData registers listeners on mediaAdapter and dirAdapter, so the adapters must be
        // created here first.
        initRecyclerViews();
        updateDoneButton();
    }

    private void isStatusViewMissing() {
        titleBar.setTitle(cool.dingstock.appbase.R.string.common_photo_select_title);
    }

    private void updateTitleBar() {
        // In clip mode, both the preview button and the done text are hidden, so a clip result is
        // the only way to finish with RESULT_OK.
        titleBar.setRightVisibility(!"clip".equals(selectType));
        doneTxt.setVisibility("clip".equals(selectType) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The preview screen answers with request code 1000, and a RESULT_OK from it finishes this
        // screen in onActivityResult.
        titleBar.setRightOnClickListener(v -> Router("https://app.shop.example/common/select_preview")
                .putExtra("photo_type_key", "preview_type")
                .startForResult(1000));
        titleBar.setLeftOnClickListener(v -> {
            // Leaving through the title bar discards the whole selection before closing.
            PhotoSelectState.clear();
            finish();
        });
        mediaAdapter.setOnItemClickListener((recyclerItem, pos, posInner) -> {
            switch (recyclerItem.getViewType()) {
                // camera entry
                case 100:
                    checkCameraPermission();
                    break;
                // photo entry
                case 101:
                    // A photo tap is ignored until a folder has been shown with at least one
                    // photo.
                    if (ListUtils.isEmpty(PhotoSelectState.currentPhotos)) {
                        return;
                    }
                    if ("clip".equals(selectType)) {
                        CommonPhotoItem commonPhotoItem = (CommonPhotoItem) recyclerItem;
                        Router("https://app.shop.example/common/clip").putExtra("image", commonPhotoItem.getData().getPath())
                                .startForResult(1001);
                    } else {
                        // posInner - 1 removes the camera cell's offset: the first photo arrives
                        // at position 1 and is opened at index 0 of currentPhotos.
                        Router("https://app.shop.example/common/select_preview")
                                .putIntExtra("photo_index_key", posInner - 1)
                                .putExtra("photo_type_key", "current_type")
                                .startForResult(1000);
                    }
                    break;
                default:
                    break;
            }
        });

        folderLayer.setOnClickListener(v -> {
            // Opens the directory panel when it is hidden; otherwise it is animated closed.
            toggleDirectory(directoryLayer.getVisibility() == View.GONE);
        });

        dirAdapter.setOnItemClickListener((item, pos, posInner) -> {
            // The bounds check guards against a tap landing before setFolderData has filled
            // folderItems.
            if (folderItems.size() > posInner) {
                toggleDirectory(false);
                showFolder(folderItems.get(posInner));
            }
        });

        // Tapping the dimmed area around the list closes the panel.
        directoryLayer.setOnClickListener(v -> {
            toggleDirectory(false);
        });
        doneTxt.setOnClickListener(v -> finishWithResult());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201) {
            // The request counts as granted only if some result came back and every checked entry
            // is PERMISSION_GRANTED. For example, storage read granted but write denied gives
            // false and shows the failure toast.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                ((PhotoSelectPresenter) getPresenter()).loadFolders();
            } else {
                showToastShort("存储权限获取失败");
            }
        }
        // Code 202 is the camera request from checkCameraPermission; when granted, the camera
        // opens immediately.
        if (requestCode == 202) {
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                openCamera();
            } else {
                showToastShort("相机权限获取失败");
            }
        }
    }

    @Override
    public void onBackPressed() {
        PhotoSelectState.clear();
        // -100 differs from both RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a
        // back press apart from other outcomes.
        setResult(-100, null);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result without an Intent is ignored, including a preview or clip result sent without
        // data.
        if (data == null) {
            return;
        }
        if (requestCode == 200 && resultCode == DCCameraActivity.RESULT_CAPTURED) {
            String filePath = data.getStringExtra("filePath");
            if (TextUtils.isEmpty(filePath)) {
                showToastShort("保存出错~~~");
                return;
            }
            // The captured photo is copied into the public gallery. The grid is not rebuilt here.
            saveImageToGallery(filePath);
        }
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            finishWithResult();
        }
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // The clip screen's Intent is forwarded unchanged to this screen's caller.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private void finishWithResult() {
        // No data is attached; the chosen photos remain in PhotoSelectState for the caller.
        setResult(Activity.RESULT_OK, null);
        finish();
    }

    public void requestStoragePermission() {
        // Only the write permission is checked, but both storage permissions are requested
        // together under code 201.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions, 201);
        } else {
            ((PhotoSelectPresenter) getPresenter()).loadFolders();
        }
    }

    private void checkCameraPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.CAMERA }, 202);
        } else {
            openCamera();
        }
    }

    private void initRecyclerViews() {
        mediaAdapter = new RecyclerAdapter<>();
        // Four columns; cells come from CameraItem and CommonPhotoItem as built in showFolder.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mediaRv.setLayoutManager(gridLayoutManager);
        mediaRv.setAdapter(mediaAdapter);

        dirAdapter = new RecyclerAdapter<>();
        LinearLayoutManager dirLayoutManager = new LinearLayoutManager(this);
        dirRv.setLayoutManager(dirLayoutManager);
        dirRv.setAdapter(dirAdapter);
    }

    private void openCamera() {
        Intent captureIntent = new Intent();
        captureIntent.setClass(getApplicationContext(), DCCameraActivity.class);
        startActivityForResult(captureIntent, 200);
    }

    /**
     * Copies the file into the public DCIM folder under the same name, adding ".png" when the name
     * lacks it. For example, "shot" becomes "shot.png" and "a.jpg" becomes "a.jpg.png". A
     * successful copy is announced with a media-scanner broadcast. Any exception is printed and
     * swallowed.
     */
    private void saveImageToGallery(String filePath) {
        try {
            File file = new File(filePath);
            String fileName = file.getName();
            if (!fileName.contains(".png")) {
                fileName += ".png";
            }
            File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File newFile = new File(dcimDir, fileName);
            boolean success = FileUtils.copyFile(file, newFile);
            if (success) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(newFile);
                intent.setData(uri);
                sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String moduleTag() {
        return "COMMON";
    }

    /**
     * The update is posted to the UI thread, so the presenter may call this from any thread. An
     * empty or null list leaves the screen unchanged.
     */
    public void setFolderData(List<PhotoDirectory> list) {
        runOnUiThread(() -> {
            if (ListUtils.isEmpty(list)) {
                return;
            }
            // The first directory supplies the full photo set in PhotoSelectState and is the
            // folder shown first.
            PhotoSelectState.setAllPhotos(list.get(0).getPhotos());
            folderItems = list;
            List<CommonDirItem> dirItems = new ArrayList<>();
            for (PhotoDirectory item : list) {
                dirItems.add(new CommonDirItem(item));
            }
            dirAdapter.setItems(dirItems);
            showFolder(list.get(0));
        });
    }

    /**
     * Enables the done text and the preview button, and colours the done text, only when something
     * is chosen. Single-choice mode checks singleSelected, and multi-choice mode checks
     * selectedPhotos.
     */
    private void updateDoneButton() {
        if (PhotoSelectState.maxChoose == 1) {
            doneTxt.setTextColor(getResColor(PhotoSelectState.singleSelected == null ? cool.dingstock.appbase.R.color.common_txt_color2 : cool.dingstock.appbase.R.color.common_dc_theme_color));
            doneTxt.setEnabled(PhotoSelectState.singleSelected != null);
            titleBar.setRightEnable(PhotoSelectState.singleSelected != null);
        } else {
            doneTxt.setTextColor(getResColor(ListUtils.isEmpty(PhotoSelectState.selectedPhotos) ? cool.dingstock.appbase.R.color.common_txt_color2 : cool.dingstock.appbase.R.color.common_dc_theme_color));
            doneTxt.setEnabled(ListUtils.isNotEmpty(PhotoSelectState.selectedPhotos));
            titleBar.setRightEnable(ListUtils.isNotEmpty(PhotoSelectState.selectedPhotos));
        }
    }

    private void showFolder(PhotoDirectory item) {
        if (mediaAdapter == null || item == null) {
            return;
        }
        // currentPhotos is replaced with this folder's list, and the preview screen and the
        // photo-tap guard both read it.
        folderName.setText(item.getName());
        PhotoSelectState.currentPhotos = item.getPhotos();

        List<RecyclerItem> items = new ArrayList<>();
        // The camera cell always goes first, so every photo's grid position is its list index plus
        // one.
        CameraItem cameraItem = new CameraItem("");
        items.add(cameraItem);
        if (ListUtils.isNotEmpty(PhotoSelectState.currentPhotos)) {
            for (PhotoBean photoBean : PhotoSelectState.currentPhotos) {
                CommonPhotoItem commonPhotoItem = new CommonPhotoItem(photoBean);
                // Checkboxes are hidden in clip mode, where a tap opens the clip screen instead.
                commonPhotoItem.setShowCheckBox(!"clip".equals(selectType));
                commonPhotoItem.setSelectListener((selected, bean) -> {
                    // Checking one more photo once the maximum is reached is refused: the box is
                    // unchecked and the shared state is left unchanged. Unchecking is always
                    // allowed.
                    if (PhotoSelectState.isMaxChosen() && selected) {
                        showToastShort(String.format(getString(cool.dingstock.appbase.R.string.common_photo_select_max_choose_tip), "" + PhotoSelectState.maxChoose));
                        commonPhotoItem.setChecked(false);
                        return;
                    }
                    if (PhotoSelectState.isSingleMode()) {
                        if (selected) {
                            PhotoSelectState.singleSelected = photoBean;
                        } else {
                            PhotoSelectState.singleSelected = null;
                        }
                    }
                    // Selection is recorded by photo id, so the same photo reached from another
                    // folder maps to the same entry.
                    PhotoSelectState.setSelected(photoBean.getId(), selected);
                    updateDoneButton();
                });
                items.add(commonPhotoItem);
            }
        }
        mediaAdapter.setItems(items);
    }

    /**
     * Showing makes the panel visible before animating so the fade-in can be seen. Hiding sets it
     * to GONE only in the hide animator's end listener. Exceptions are printed and swallowed.
     */
    private void toggleDirectory(boolean show) {
        try {
            if (null == showAnimator) {
                prepareAnimators();
            }
            if (show) {
                directoryLayer.setVisibility(View.VISIBLE);
                showAnimator.start();
            } else {
                hideAnimator.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds both animators together; toggleDirectory tests only showAnimator to decide whether
     * this has run.
     */
    private void prepareAnimators() {
        createHideAnimator();
        createShowAnimator();
    }

    private void createShowAnimator() {
        try {
            // Slides the directory list up from bottomLayer's top offset to its resting position
            // while the panel fades from 0 to 1. Only the slide has a 300 ms duration; the fade
            // uses the animator default.
            ObjectAnimator showAnim1 = ObjectAnimator.ofFloat(dirRv, "translationY",
                    new float[] {bottomLayer.getTop(), 0});
            ObjectAnimator showAnim2 = ObjectAnimator.ofFloat(directoryLayer, "alpha",
                    new float[] {0, 1f});

            showAnim1.setDuration(300);

            showAnimator = new AnimatorSet();
            showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            showAnimator.play(showAnim1).with(showAnim2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createHideAnimator() {
        try {
            // The reverse of the show animation: the list slides down to bottomLayer's top offset
            // over 200 ms while the panel fades out over the default duration.
            ObjectAnimator hideAnim1 = ObjectAnimator.ofFloat(dirRv, "translationY",
                    new float[] {0, bottomLayer.getTop()});
            ObjectAnimator hideAnim2 = ObjectAnimator.ofFloat(directoryLayer, "alpha",
                    new float[] {1f, 0});

            hideAnim1.setDuration(200L);

            hideAnimator = new AnimatorSet();
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The panel becomes GONE only after the whole set ends, so the folder button's
                    // visibility check sees it as open until then.
                    directoryLayer.setVisibility(View.GONE);
                }
            });
            hideAnimator.setInterpolator(new AccelerateInterpolator());
            hideAnimator.play(hideAnim1).with(hideAnim2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
