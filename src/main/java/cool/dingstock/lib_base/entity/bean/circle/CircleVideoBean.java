/*
 * The video of a post.
 */
package cool.dingstock.lib_base.entity.bean.circle;

/**
 * Width and height are floats that stay 0 until set, so a ratio taken before then gives Infinity
 * (w/0) or NaN (0/0).
 */
public class CircleVideoBean {
    private String url;
    private float width;
    private float height;

    public CircleVideoBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
