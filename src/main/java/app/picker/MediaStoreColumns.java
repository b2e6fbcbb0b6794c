/*
 * Shared names for querying media through the MediaStore Files table. It defines the image and
 * video media-type codes, the column names that queries project and read, a sort clause and the
 * external files content URI. It also has a check for whether the device predates Android Q scoped
 * storage.
 */
package app.picker;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public class MediaStoreColumns {

    public static final int MEDIA_TYPE_IMAGE = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
    public static final int MEDIA_TYPE_VIDEO = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

    public static final String COLUMN_ID = MediaStore.MediaColumns._ID;
    public static final String COLUMN_DATA = MediaStore.MediaColumns.DATA;
    public static final String COLUMN_DISPLAY_NAME = MediaStore.MediaColumns.DISPLAY_NAME;
    public static final String COLUMN_BUCKET_NAME = MediaStore.MediaColumns.BUCKET_DISPLAY_NAME;
    public static final String COLUMN_MIME_TYPE = MediaStore.MediaColumns.MIME_TYPE;
    public static final String COLUMN_MEDIA_TYPE = MediaStore.Files.FileColumns.MEDIA_TYPE;
    public static final String COLUMN_SIZE = MediaStore.MediaColumns.SIZE;
    public static final String COLUMN_DATE_MODIFIED = MediaStore.MediaColumns.DATE_MODIFIED;

    public static final String COLUMN_BUCKET_ID = MediaStore.MediaColumns.BUCKET_ID;
    /**
     * "uri", "count" and "duration" are plain strings rather than MediaStore constants. Code using
     * them must supply these names itself, for example as column aliases.
     */
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";

    public static final String COLUMN_WIDTH = MediaStore.MediaColumns.WIDTH;
    public static final String COLUMN_HEIGHT = MediaStore.MediaColumns.HEIGHT;

    public static final String COLUMN_DURATION = "duration";

    /**
     * Sort clause that lists the most recently modified items first.
     */
    public static final String ORDER_BY_DATE_DESC = COLUMN_DATE_MODIFIED + " DESC";

    /**
     * The Files table covers both images and videos, so queries filter by COLUMN_MEDIA_TYPE
     * against MEDIA_TYPE_IMAGE or MEDIA_TYPE_VIDEO.
     */
    public static final Uri EXTERNAL_FILES_URI = MediaStore.Files.getContentUri("external");

    /**
     * True only below API 29 (Q). On Q and later it returns false.
     */
    public static boolean isLegacyStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return false;
        }
        return true;
    }
}
