/*
 * A group of street-wear products of the fashion page.
 */
package cool.dingstock.lib_base.entity.bean.home;

import java.util.List;

/**
 * No field is checked or derived from another; all start null until a setter or a mapper fills
 * them.
 */
public class HomeStreetWearGroup {
    private String objectId;
    private String name;
    private String desc;
    private String headerName;
    /**
     * Two separate image addresses; neither falls back to the other when one is null.
     */
    private String bgImageUrl;
    private String snapshotImageUrl;
    /**
     * The brand object is stored without copying, so edits made to it elsewhere are seen through
     * this group too.
     */
    private HomeBrandBean brand;
    /**
     * Stored as given and null until set, so a caller that iterates it must check for null first.
     */
    private List<String> imageUrls;

    public HomeStreetWearGroup() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public String getSnapshotImageUrl() {
        return snapshotImageUrl;
    }

    public void setSnapshotImageUrl(String snapshotImageUrl) {
        this.snapshotImageUrl = snapshotImageUrl;
    }

    public HomeBrandBean getBrand() {
        return brand;
    }

    public void setBrand(HomeBrandBean brand) {
        this.brand = brand;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
