package imageload;

import android.content.Context;

import java.io.File;

/**
 * Where the image preview keeps the originals it has saved: one file per url under the app's
 * cache (image_preview/), named from the url. getCacheFile answers that file (it may not exist yet).
 */
public final class FindComponentFactory {

    private FindComponentFactory() {
    }

    public static File getCacheFile(Context context, String url) {
        if (context == null || url == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "image_preview");
        return new File(dir, Integer.toHexString(url.hashCode()));
    }
}
