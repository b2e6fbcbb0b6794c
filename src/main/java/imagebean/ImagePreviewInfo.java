package imagebean;

/**
 * One picture of the image preview: the original's url and the smaller picture shown first.
 */
public class ImagePreviewInfo {

    private String originUrl;
    private String thumbnailUrl;

    public ImagePreviewInfo() {
    }

    public ImagePreviewInfo(String url) {
        this.originUrl = url;
        this.thumbnailUrl = url;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
