/*
 * Queries the media store for images whose size is above zero, newest first, and groups them into
 * folders. The first is an "all photos" folder holding every image, followed by one folder per
 * bucket in the order of each bucket's newest image. loadFolders runs the query on a new thread
 * and hands the list to the activity from that thread. queryFolders is static and does all the
 * work on its own.
 */
package cool.dingstock.appbase.widget.photoselect;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.widget.photoselect.activity.DCPhotoSelectActivity;
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean;
import cool.dingstock.appbase.widget.photoselect.entity.PhotoDirectory;

/**
 * Reads the device's images from the media store (newest first) on a background thread and hands
 * the picker its folders: first "all photos", then one folder per album, each with its cover (the
 * newest photo) and photos.
 */
public class PhotoSelectPresenter extends BasePresenter<DCPhotoSelectActivity> {

    /** Name of the folder holding every photo. */
    public static final String ALL_PHOTOS = "所有照片";

    public PhotoSelectPresenter(DCPhotoSelectActivity activity) {
        super(activity);
    }

    /**
     * Returns at once when there is no activity. The resolver is taken up front so that the thread
     * needs nothing else.
     */
    public void loadFolders() {
        DCPhotoSelectActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        new Thread(() -> {
            List<PhotoDirectory> folders = queryFolders(resolver);
            // The activity is fetched again after the query because it may have gone meanwhile.
            // setFolderData is called on the worker thread, so it must move any UI work to the
            // main thread itself.
            DCPhotoSelectActivity current = getActivity();
            if (current != null) {
                current.setFolderData(folders);
            }
        }, "photo-select").start();
    }

    static List<PhotoDirectory> queryFolders(ContentResolver resolver) {
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        List<PhotoBean> all = new ArrayList<>();
        Map<String, PhotoDirectory> albums = new LinkedHashMap<>();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                // The column indexes follow the projection order: id, data, display name, bucket
                // id, bucket name.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String path = cursor.getString(1);
                    String name = cursor.getString(2);
                    String bucketId = cursor.getString(3);
                    String bucketName = cursor.getString(4);
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    // The same PhotoBean instance goes into both the all list and its album, so
                    // checking it in one shows in the other.
                    PhotoBean photo = new PhotoBean(path, name, uri.toString());
                    photo.setId(id);
                    all.add(photo);
                    // Images without a bucket id share one album keyed by the empty string.
                    String key = bucketId == null ? "" : bucketId;
                    PhotoDirectory album = albums.get(key);
                    if (album == null) {
                        album = new PhotoDirectory();
                        album.setId(key);
                        album.setName(bucketName == null ? "" : bucketName);
                        // The cover is set only when an album is first met. Rows arrive newest
                        // first, so the cover is the album's newest image.
                        album.setCoverPath(path);
                        album.setPhotos(new ArrayList<>());
                        albums.put(key, album);
                    }
                    album.getPhotos().add(photo);
                }
            } finally {
                cursor.close();
            }
        }
        List<PhotoDirectory> folders = new ArrayList<>();
        PhotoDirectory allFolder = new PhotoDirectory();
        allFolder.setId("all");
        allFolder.setName(ALL_PHOTOS);
        // With a null cursor or no images, the result is just this one folder, empty and with a
        // null cover.
        allFolder.setCoverPath(all.isEmpty() ? null : all.get(0).getPath());
        allFolder.setPhotos(all);
        folders.add(allFolder);
        folders.addAll(albums.values());
        return folders;
    }
}
