/*
 * Holds the settings an image picker reads: colors, icon resource ids, selection mode, preview
 * style, the selection limit and the factory that builds its views. Icon getters treat 0 as unset
 * and store a bundled mipmap in its place on first read, so a caller may set only the icons it
 * wants to change. The selection limit is also pushed to ImagePicker as soon as it is set, which
 * makes that setter the one call here that reaches code outside this object.
 */
package app.picker2;

import android.graphics.Color;

import cool.dingstock.imagepicker.ImagePicker;
import cool.dingstock.imagepicker.R;

public class PickerOptions {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    /**
     * Colors start as Color.BLACK; getTitleColor and getBackgroundColor remap 0 to white and
     * black, while the status bar, toolbar and tint getters return the stored value unchanged.
     */
    public int titleColor = Color.BLACK;
    public int statusBarColor = Color.BLACK;
    public int toolbarColor = Color.BLACK;
    public int backgroundColor = Color.BLACK;

    public boolean original;

    /**
     * Resource ids for icons, tintColor aside; 0 means nothing chosen yet, and the matching getter
     * stores the default mipmap in its place.
     */
    public int fullIcon;
    public int hasWhiteIcon;
    public int tintColor;
    public int fillIcon;
    public int fitIcon;
    public int videoIcon;

    public int selectMode = MODE_SINGLE;
    public int previewStyle = 0;

    public WXViewFactory viewFactory;

    /**
     * Stays 0 unless setMaxSelectable runs; assigning the field directly skips the ImagePicker
     * update.
     */
    public int maxSelectable;

    public void setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        // Keeps ImagePicker's own limit in step with this value, so both change together.
        ImagePicker.setMaxCount(maxSelectable);
    }

    public int getFillIcon() {
        if (fillIcon == 0) {
            // Caches the default so later reads skip the check; calling setFillIcon(0) makes the
            // next read restore it.
            fillIcon = R.mipmap.picker_icon_fill;
        }
        return fillIcon;
    }

    public int getFitIcon() {
        if (fitIcon == 0) {
            fitIcon = R.mipmap.picker_icon_fit;
        }
        return fitIcon;
    }

    public int getFullIcon() {
        if (fullIcon == 0) {
            fullIcon = R.mipmap.picker_icon_full;
        }
        return fullIcon;
    }

    public int getHasWhiteIcon() {
        if (hasWhiteIcon == 0) {
            hasWhiteIcon = R.mipmap.picker_icon_haswhite;
        }
        return hasWhiteIcon;
    }

    public WXViewFactory getViewFactory() {
        // With no factory set, a new WXViewFactory is built on every call and not stored, so two
        // calls give two different objects.
        return viewFactory == null ? new WXViewFactory() : viewFactory;
    }

    public int getVideoIcon() {
        if (videoIcon == 0) {
            videoIcon = R.mipmap.picker_icon_video;
        }
        return videoIcon;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    /**
     * 设置状态栏颜色
     *
     * @param statusBarColor 颜色值
     */
    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    /**
     * 设置选择器工具栏颜色
     *
     * @param toolbarColor 颜色值
     */
    public void setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    /**
     * 设置选择器按钮颜色
     *
     * @param tintColor 颜色值
     */
    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    /**
     * 设置标题栏颜色，默认黑色
     *
     * @param titleColor 颜色
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setVideoIcon(int videoIcon) {
        this.videoIcon = videoIcon;
    }

    /**
     * 设置FillIcon
     *
     * @param fillIcon 图标
     */
    public void setFillIcon(int fillIcon) {
        this.fillIcon = fillIcon;
    }

    /**
     * 设置FitIcon
     *
     * @param fitIcon 图标
     */
    public void setFitIcon(int fitIcon) {
        this.fitIcon = fitIcon;
    }

    public void setFullIcon(int fullIcon) {
        this.fullIcon = fullIcon;
    }

    public void setHasWhiteIcon(int hasWhiteIcon) {
        this.hasWhiteIcon = hasWhiteIcon;
    }

    public int getBackgroundColor() {
        // 0 reads back as black, so Color.TRANSPARENT, whose value is 0, also yields black.
        return backgroundColor == 0 ? Color.BLACK : backgroundColor;
    }

    /**
     * 获取当前选择模式
     *
     * @return {@link #MODE_SINGLE} 或 {@link #MODE_MULTI}
     */
    public int getSelectMode() {
        return selectMode;
    }

    /**
     * 设置选择模式
     *
     * @param selectMode {@link #MODE_SINGLE} 或 {@link #MODE_MULTI}
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * 获取预览样式
     *
     * @return 预览样式
     */
    public int getPreviewStyle() {
        return previewStyle;
    }

    /**
     * 设置预览样式
     *
     * @param previewStyle 预览样式
     */
    public void setPreviewStyle(int previewStyle) {
        this.previewStyle = previewStyle;
    }

    /**
     * 获取标题栏标题颜色
     *
     * @return 颜色，为0时返回白色
     */
    public int getTitleColor() {
        // Same remap for the title but to white: setTitleColor(0) followed by getTitleColor()
        // returns Color.WHITE, not the black start value.
        return titleColor == 0 ? Color.WHITE : titleColor;
    }

    /**
     * 获取状态栏颜色
     *
     * @return 颜色值
     */
    public int getStatusBarColor() {
        return statusBarColor;
    }

    /**
     * 获取选择器工具栏颜色
     *
     * @return 颜色值
     */
    public int getToolbarColor() {
        return toolbarColor;
    }

    /**
     * 获取选择器按钮颜色
     *
     * @return 颜色值
     */
    public int getTintColor() {
        return tintColor;
    }

    public int getMaxSelectable() {
        return maxSelectable;
    }

    /**
     * 判断是否为多选模式
     *
     * @return {@link #getSelectMode()} == {@link #MODE_MULTI} 时返回true
     */
    public boolean isMultiSelect() {
        // Any mode other than MODE_MULTI, unknown values included, counts as single select.
        return getSelectMode() == MODE_MULTI;
    }

    /**
     * 判断是否选择原图
     *
     * @return boolean
     */
    public boolean isOriginal() {
        return original;
    }

    public void setViewFactory(WXViewFactory viewFactory) {
        // Passing null here makes getViewFactory fall back to a fresh default.
        this.viewFactory = viewFactory;
    }
}
