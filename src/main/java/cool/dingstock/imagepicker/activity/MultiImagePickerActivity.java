/*
 * Reads the pick's config and presenter from the intent, seeds the selection with the earlier
 * picks, and fills the grid from a MediaStore query that runs on a background thread and posts its
 * result back to the main thread. items (the grid) and selected (the pick) are changed only on the
 * main thread and are read by GridAdapter on each bind. Every tap goes through toggle, which
 * checks PickerItemDisableCode, changes selected, then redraws the whole grid and the done label.
 * complete copies the selection, crops its first item when crop is on, sets the result and
 * finishes. A camera photo is first inserted as a MediaStore row, then added to the front of the
 * grid and picked once the capture returns OK.
 */
package cool.dingstock.imagepicker.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.picker.MediaStoreColumns;
import cool.dingstock.appbase.widget.preview.DCPreviewActivity;
import cool.dingstock.imagepicker.ImagePicker;
import cool.dingstock.imagepicker.R;
import cool.dingstock.imagepicker.bean.ImageItem;
import cool.dingstock.imagepicker.bean.MimeType;
import cool.dingstock.imagepicker.bean.PickerError;
import cool.dingstock.imagepicker.bean.PickerItemDisableCode;
import cool.dingstock.imagepicker.bean.selectconfig.MultiSelectConfig;
import cool.dingstock.imagepicker.presenter.IPickerPresenter;

/**
 * The picker screen: a grid of the device's images of the configured types, newest first, with an
 * optional camera cell in front. Tapping an item picks or unpicks it under the rules of
 * PickerItemDisableCode (a blocked item shows why); in a single pick the first item ends the pick.
 * Done ends with ImagePicker.RESULT_CODE_PICKED and the picked items; back ends with
 * RESULT_CANCELED. A cropped pick crops the picked image at its centre to the crop ratio and hands
 * back the JPEG file as the item's cropUrl.
 */
public class MultiImagePickerActivity extends AppCompatActivity {

    /**
     * Key under which onCreate reads the MultiSelectConfig; without it the screen runs with a
     * default MultiSelectConfig.
     */
    public static final String EXTRA_CONFIG = "pickerConfig";
    /**
     * Key under which onCreate reads the presenter that toggle hands to
     * PickerItemDisableCode.getDisableTip for the refusal text.
     */
    public static final String EXTRA_PRESENTER = "pickerPresenter";
    /**
     * Request code of the capture intent; onActivityResult ignores results that come back under
     * any other code.
     */
    private static final int REQUEST_CAMERA = 0x1433;

    private MultiSelectConfig config;
    private IPickerPresenter presenter;
    /**
     * Grid content in grid order, replaced by loadItems; a camera photo is inserted at index 0.
     */
    private final ArrayList<ImageItem> items = new ArrayList<>();
    /**
     * Picked items in the order they were picked; a cell's number is its index here plus one, and
     * the result keeps this order.
     */
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private final GridAdapter adapter = new GridAdapter();
    /**
     * A single thread keeps the media query off the main thread; onDestroy stops it with
     * shutdownNow.
     */
    private final ExecutorService loader = Executors.newSingleThreadExecutor();
    /**
     * Posts the query result back, since items and the adapter are only touched on the main
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private TextView doneView;
    private TextView emptyView;
    /**
     * MediaStore row the camera writes into; onActivityResult deletes it again when the capture
     * fails or is cancelled.
     */
    private Uri cameraUri;

    /**
     * The config and presenter travel as extras under EXTRA_CONFIG and EXTRA_PRESENTER, and
     * onCreate reads them back with the same keys.
     */
    public static Intent intent(Context context, MultiSelectConfig config, IPickerPresenter presenter) {
        return new Intent(context, MultiImagePickerActivity.class)
                .putExtra(EXTRA_CONFIG, config)
                .putExtra(EXTRA_PRESENTER, presenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy.
        PickerActivityManager.register(this);
        config = (MultiSelectConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new MultiSelectConfig();
        }
        presenter = (IPickerPresenter) getIntent().getSerializableExtra(EXTRA_PRESENTER);
        // Earlier picks start as picked, so they count against the limit and show their numbers
        // once the grid loads.
        selected.addAll(config.getLastImageList());
        setContentView(R.layout.picker_activity_multi);
        ((TextView) findViewById(R.id.picker_title)).setText(R.string.picker_title);
        findViewById(R.id.picker_back).setOnClickListener(v -> cancel());
        doneView = findViewById(R.id.picker_done);
        doneView.setOnClickListener(v -> complete());
        emptyView = findViewById(R.id.picker_empty);
        RecyclerView grid = findViewById(R.id.picker_grid);
        // The column count is at least 1, because MultiSelectConfig.setColumnCount clamps it.
        grid.setLayoutManager(new GridLayoutManager(this, config.getColumnCount()));
        grid.setAdapter(adapter);
        // Set before loading so the label already counts the earlier picks and is disabled when
        // there are none.
        updateDone();
        loadItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts a query still running when the screen goes away.
        loader.shutdownNow();
        PickerActivityManager.unregister(this);
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    /**
     * Returns the live list, not a copy; the grid shows a change only after the adapter is
     * notified.
     */
    public ArrayList<ImageItem> getItems() {
        return items;
    }

    public ArrayList<ImageItem> getSelected() {
        return selected;
    }

    // ------------------------------------------------------------------ loading

    private void loadItems() {
        // The query runs on the loader thread, and only its finished list crosses back to the main
        // thread.
        loader.execute(() -> {
            ArrayList<ImageItem> found = queryImages();
            // Items are swapped and the grid is redrawn on the main thread, where the adapter
            // reads them.
            main.post(() -> {
                items.clear();
                items.addAll(found);
                // The empty note stays hidden while the camera cell shows, because the grid then
                // still has that cell.
                emptyView.setVisibility(items.isEmpty() && !config.isShowCamera() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            });
        });
    }

    private ArrayList<ImageItem> queryImages() {
        ArrayList<ImageItem> list = new ArrayList<>();
        ArrayList<String> args = new ArrayList<>();
        // For the types JPEG and PNG this builds "media type = ? AND mime type IN (?,?)" with the
        // arguments [image type, "image/jpeg", "image/png"].
        StringBuilder where = new StringBuilder(MediaStoreColumns.COLUMN_MEDIA_TYPE + "=?");
        args.add(String.valueOf(MediaStoreColumns.MEDIA_TYPE_IMAGE));
        where.append(" AND ").append(MediaStoreColumns.COLUMN_MIME_TYPE).append(" IN (");
        int n = 0;
        for (MimeType type : config.getMimeTypes()) {
            where.append(n++ == 0 ? "?" : ",?");
            args.add(type.getMimeTypeName());
        }
        where.append(")");
        // With no types the IN list would be empty, so no query is made and the grid gets no
        // items.
        if (n == 0) {
            return list;
        }
        String[] projection = {MediaStoreColumns.COLUMN_ID, MediaStoreColumns.COLUMN_DATA,
                MediaStoreColumns.COLUMN_DISPLAY_NAME, MediaStoreColumns.COLUMN_MIME_TYPE,
                MediaStoreColumns.COLUMN_WIDTH, MediaStoreColumns.COLUMN_HEIGHT};
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = getContentResolver().query(MediaStoreColumns.EXTERNAL_FILES_URI, projection,
                where.toString(), args.toArray(new String[0]), MediaStoreColumns.ORDER_BY_DATE_DESC)) {
            // ContentResolver.query can return null; the grid then stays empty.
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStoreColumns.COLUMN_ID));
                item.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStoreColumns.COLUMN_DATA));
                // The content uri is built from the row id under the same uri that was queried, so
                // it addresses this row.
                item.uriPath = ContentUris.withAppendedId(MediaStoreColumns.EXTERNAL_FILES_URI, id).toString();
                item.displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStoreColumns.COLUMN_DISPLAY_NAME));
                item.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStoreColumns.COLUMN_MIME_TYPE));
                item.width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStoreColumns.COLUMN_WIDTH));
                item.height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStoreColumns.COLUMN_HEIGHT));
                list.add(item);
            }
        } catch (RuntimeException e) {
            // No media store (or no permission to read it): the grid stays empty.
        }
        return list;
    }

    // ------------------------------------------------------------------ picking

    private int indexOfSelected(ImageItem item) {
        for (int i = 0; i < selected.size(); i++) {
            // Matching on both uri and path lets an earlier pick, which is a different object,
            // match the freshly loaded item for the same file.
            if (TextUtils.equals(selected.get(i).uriPath, item.uriPath)
                    && TextUtils.equals(selected.get(i).path, item.path)) {
                return i;
            }
        }
        return -1;
    }

    /** Picks or unpicks item; returns the reason it was refused as PickerItemDisableCode's code. */
    public int toggle(ImageItem item) {
        int index = indexOfSelected(item);
        boolean isSelected = index >= 0;
        // In a multi pick, tapping a picked item unpicks it, and no rules are checked.
        if (isSelected && !config.isSinglePick()) {
            selected.remove(index);
            adapter.notifyDataSetChanged();
            updateDone();
            return 0;
        }
        // A single pick replaces what was picked, so the rules see an empty selection.
        ArrayList<ImageItem> current = config.isSinglePick() ? new ArrayList<>() : selected;
        // A non-zero code refuses the item, and the selection stays as it was.
        int code = PickerItemDisableCode.checkDisableCode(item, config, current, false);
        if (code != 0) {
            String tip = PickerItemDisableCode.getDisableTip(this, code, presenter, config);
            // An empty tip refuses silently, without a toast.
            if (!TextUtils.isEmpty(tip)) {
                Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
            }
            return code;
        }
        // In a single pick the new item replaces the old one; tapping the item already picked
        // picks it again and ends the pick.
        if (config.isSinglePick()) {
            selected.clear();
        }
        selected.add(item);
        // The whole grid is redrawn because the numbers and masks of other cells can change with
        // this pick.
        adapter.notifyDataSetChanged();
        updateDone();
        if (config.isSinglePick()) {
            complete();
        }
        return 0;
    }

    private void updateDone() {
        String text = getString(R.string.picker_done);
        // A multi pick adds the count, for example "(2/9)" for two picked under a limit of nine.
        if (!config.isSinglePick()) {
            text += "(" + selected.size() + "/" + config.getMaxCount() + ")";
        }
        doneView.setText(text);
        // Disabled while nothing is picked; complete also returns early in that case.
        doneView.setEnabled(!selected.isEmpty());
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /** Ends the pick with the picked items (cropped first in a cropped pick). */
    public void complete() {
        if (selected.isEmpty()) {
            return;
        }
        // The copy keeps the result list apart from selected, but it holds the same ImageItem
        // objects, so setting cropUrl also changes the picked item.
        ArrayList<ImageItem> result = new ArrayList<>(selected);
        if (config.isCrop()) {
            // Only the first item is cropped.
            ImageItem item = result.get(0);
            String cropped = cropCenter(item);
            if (cropped == null) {
                // A failed crop ends the pick with the MEDIA_NOT_FOUND code and no data.
                setResult(PickerError.MEDIA_NOT_FOUND.getCode());
                finish();
                return;
            }
            item.cropUrl = cropped;
        }
        setResult(ImagePicker.RESULT_CODE_PICKED, new Intent().putExtra(ImagePicker.EXTRA_PICKER_RESULT, result));
        finish();
    }

    /** Crops the item's image at its centre to the crop ratio into a JPEG in the cache; null on failure. */
    private String cropCenter(ImageItem item) {
        Bitmap source = null;
        // open returns null when neither the uri nor the path can be read; a null stream, a decode
        // failure or any exception leave source null.
        try (InputStream in = open(item)) {
            source = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            source = null;
        }
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int rx = config.getCropRatioX();
        int ry = config.getCropRatioY();
        int cw = w;
        // For a 1000×1000 image at 16:9, ch = 1000·9/16 = 562, which fits, so the crop is
        // 1000×562. The long product keeps w·ry from overflowing int.
        int ch = (int) ((long) w * ry / rx);
        // When the ratio height exceeds the image, the height is used instead. For 4000×3000 at
        // 1:1, ch = 4000 > 3000, so the crop becomes 3000×3000.
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * rx / ry);
        }
        // The offsets centre the crop: for the 3000×3000 crop of 4000×3000 that is x = 500, y = 0.
        // Math.max(1, …) keeps createBitmap from getting a zero size when the rounding truncates
        // to 0.
        Bitmap cropped = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        // Crops go under the app's cache directory; the pick fails if the folder can't be made.
        File dir = new File(getCacheDir(), "picker_crop");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The file name carries the current millisecond, so crops made at different times don't
        // overwrite each other.
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // Writes JPEG at quality 90; a write failure returns null, which complete turns into a
            // failed pick.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            return null;
        }
        return out.getAbsolutePath();
    }

    private InputStream open(ImageItem item) throws Exception {
        // The content uri is tried first; if opening it throws, the file path is tried next.
        if (!TextUtils.isEmpty(item.uriPath)) {
            try {
                return getContentResolver().openInputStream(Uri.parse(item.uriPath));
            } catch (Exception e) {
                // fall back to the file path
            }
        }
        // The path is used only when the file exists, so a missing file gives null instead of
        // throwing.
        if (!TextUtils.isEmpty(item.path) && new File(item.path).exists()) {
            return new java.io.FileInputStream(item.path);
        }
        return null;
    }

    // ------------------------------------------------------------------ camera and preview

    private void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, MimeType.JPEG.getMimeTypeName());
        try {
            // Inserts an empty image row for the camera to fill; a refused insert leaves cameraUri
            // null.
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        // Without a row to write into, the camera is not opened.
        if (cameraUri == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // A capture that is not OK (or that has no row) leaves no item behind, and the placeholder
        // row is deleted.
        if (resultCode != Activity.RESULT_OK || cameraUri == null) {
            if (cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
                cameraUri = null;
            }
            return;
        }
        // The new item has only a uri and a mime type; it has no path, size or name.
        ImageItem item = new ImageItem();
        item.uriPath = cameraUri.toString();
        item.mimeType = MimeType.JPEG.getMimeTypeName();
        // Index 0 of items is shown right after the camera cell.
        items.add(0, item);
        // toggle applies the usual rules, so the photo may be refused; in a single pick it ends
        // the pick at once.
        toggle(item);
        // Redraws so the new cell appears even when toggle refused it.
        adapter.notifyDataSetChanged();
    }

    /**
     * position is an index into items, not into the grid; each entry is the item's uri, or its
     * path when it has none.
     */
    private void preview(int position) {
        ArrayList<String> uris = new ArrayList<>();
        for (ImageItem item : items) {
            uris.add(item.uriPath != null ? item.uriPath : item.path);
        }
        startActivity(new Intent(this, DCPreviewActivity.class)
                .putStringArrayListExtra(DCPreviewActivity.KEY_IMAGES, uris)
                .putExtra(DCPreviewActivity.KEY_POSITION, position));
    }

    // ------------------------------------------------------------------ grid

    private static final int TYPE_CAMERA = 1;
    /**
     * The camera cell, when shown, is the only TYPE_CAMERA position (0); every other position is
     * an item.
     */
    private static final int TYPE_ITEM = 0;

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Number of cells in front of the items: 1 with the camera cell, else 0.
         */
        private int offset() {
            return config.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return items.size() + offset();
        }

        @Override
        public int getItemViewType(int position) {
            return position < offset() ? TYPE_CAMERA : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == TYPE_CAMERA ? R.layout.picker_item_camera : R.layout.picker_item_grid;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            // A bare holder: the views are looked up again on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_CAMERA) {
                holder.itemView.setOnClickListener(v -> openCamera());
                return;
            }
            // Grid position minus the camera cell gives the index in items.
            int index = position - offset();
            ImageItem item = items.get(index);
            ImageView image = holder.itemView.findViewById(R.id.picker_item_image);
            TextView check = holder.itemView.findViewById(R.id.picker_item_check);
            View mask = holder.itemView.findViewById(R.id.picker_item_mask);
            // Loads the content uri when there is one, otherwise the file path.
            Glide.with(image).load(item.uriPath != null ? Uri.parse(item.uriPath) : item.path).into(image);
            int selectedIndex = indexOfSelected(item);
            // A picked cell shows its 1-based place in the selection; an unpicked cell shows
            // nothing.
            check.setText(selectedIndex >= 0 ? String.valueOf(selectedIndex + 1) : "");
            check.setSelected(selectedIndex >= 0);
            int code = PickerItemDisableCode.checkDisableCode(item, config, selected, selectedIndex >= 0);
            // The mask marks items that could not be added now; picked items are never masked.
            mask.setVisibility(code != 0 && selectedIndex < 0 ? View.VISIBLE : View.GONE);
            check.setOnClickListener(v -> toggle(item));
            // In a multi pick with preview on, tapping the image opens the preview and only the
            // check toggles; otherwise both toggle.
            if (config.isPreview() && !config.isSinglePick()) {
                image.setOnClickListener(v -> preview(index));
            } else {
                image.setOnClickListener(v -> toggle(item));
            }
        }
    }
}
