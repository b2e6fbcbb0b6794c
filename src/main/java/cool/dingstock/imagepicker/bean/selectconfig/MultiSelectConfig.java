/*
 * Settings for one pick, passed as a Serializable extra to the picker screen, which reads them for
 * the grid, the media query, the selection rules and the crop. The setters for the column count
 * and the crop ratio clamp to at least 1, so the grid and the crop arithmetic never get a zero.
 * The mime types and the earlier picks live in final collections that the setters refill in place
 * instead of replacing. isSinglePick combines the select mode, the limit and the crop flag into
 * the one rule the screen follows.
 */
package cool.dingstock.imagepicker.bean.selectconfig;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

import cool.dingstock.imagepicker.bean.ImageItem;
import cool.dingstock.imagepicker.bean.MimeType;

/**
 * Everything one pick is set up with: the grid (columns, camera cell), the types listed, single or
 * multiple selection, the items already picked, and for a cropped pick the crop ratio and the look
 * of the crop frame.
 */
public class MultiSelectConfig extends BaseSelectConfig {

    public static final int SELECT_MODE_SINGLE = 0;
    public static final int SELECT_MODE_MULTI = 1;

    /**
     * Grid columns, at least 1 through the setter.
     */
    private int columnCount = 4;
    private boolean showCamera;
    private int selectMode = SELECT_MODE_MULTI;
    private boolean preview = true;
    /**
     * All image types by default; an empty set makes the picker's query return no items.
     */
    private final Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    /**
     * The screen copies these into its selection when it starts.
     */
    private final ArrayList<ImageItem> lastImageList = new ArrayList<>();

    private boolean crop;
    /**
     * A 1:1 ratio, a square crop, unless setCropRatio is called.
     */
    private int cropRatioX = 1;
    private int cropRatioY = 1;
    private int cropRectMargin;
    private int cropStyle;
    private int cropGapBackgroundColor;

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /** One item ends the pick: the single mode, a limit of one, or a cropped pick. */
    public boolean isSinglePick() {
        // For example, SELECT_MODE_MULTI with a limit of 1 is still a single pick, and so is any
        // mode with crop on.
        return selectMode == SELECT_MODE_SINGLE || getMaxCount() <= 1 || crop;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    /**
     * null clears the set, so nothing is listed.
     */
    public void setMimeTypes(Set<MimeType> types) {
        mimeTypes.clear();
        if (types != null) {
            mimeTypes.addAll(types);
        }
    }

    public void removeMimeType(MimeType type) {
        mimeTypes.remove(type);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<ImageItem> getLastImageList() {
        return lastImageList;
    }

    /**
     * Copies the items in, so later changes to the caller's list don't reach the config.
     */
    public void setLastImageList(ArrayList<ImageItem> items) {
        lastImageList.clear();
        if (items != null) {
            lastImageList.addAll(items);
        }
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public int getCropRatioX() {
        return cropRatioX;
    }

    public int getCropRatioY() {
        return cropRatioY;
    }

    public void setCropRatio(int x, int y) {
        // setCropRatio(0, 3) gives 1:3; both parts stay at least 1, so the crop's divisions never
        // divide by zero.
        this.cropRatioX = Math.max(1, x);
        this.cropRatioY = Math.max(1, y);
    }

    public int getCropRectMargin() {
        return cropRectMargin;
    }

    public void setCropRectMargin(int cropRectMargin) {
        this.cropRectMargin = cropRectMargin;
    }

    public int getCropStyle() {
        return cropStyle;
    }

    public void setCropStyle(int cropStyle) {
        this.cropStyle = cropStyle;
    }

    public int getCropGapBackgroundColor() {
        return cropGapBackgroundColor;
    }

    public void setCropGapBackgroundColor(int cropGapBackgroundColor) {
        this.cropGapBackgroundColor = cropGapBackgroundColor;
    }
}
