package cool.dingstock.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked or pickable media file: where it is (file path and content uri), its mime type and,
 * for a video, its length in milliseconds.
 */
public class ImageItem implements Serializable {

    public String path;
    public String uriPath;
    public String mimeType;
    public String displayName;
    public String cropUrl;
    public long duration;
    public int width;
    public int height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUriPath() {
        return uriPath;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    /** True for a picked file on the device; false for an image already on the web (an http(s) path). */
    public boolean isLocal() {
        return path != null && !path.startsWith("http://") && !path.startsWith("https://");
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }
}
