/*
 * Limits one pick may be held to, kept as plain fields whose setters store any value as given.
 * MultiSelectConfig extends it with the grid and crop settings and reads getMaxCount in its
 * single-pick rule. formatDuration turns the two video limits into text.
 */
package cool.dingstock.imagepicker.bean.selectconfig;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cool.dingstock.imagepicker.bean.ImageItem;

/**
 * What a pick may contain: how many items, whether images and videos may be mixed, whether only
 * one video may be taken, the allowed video length (milliseconds) and items shown but not
 * selectable (matched by path).
 */
public class BaseSelectConfig implements Serializable {

    /**
     * Items a pick may hold; a limit of 1 or less makes MultiSelectConfig.isSinglePick true.
     */
    private int maxCount = 9;
    private long minVideoDuration = 0;
    /**
     * Long.MAX_VALUE stands for no upper length limit.
     */
    private long maxVideoDuration = Long.MAX_VALUE;
    private boolean singlePickImageOrVideoType;
    private boolean videoSinglePick = true;
    /**
     * Matched by exact path string through List.contains; the same path may be added more than
     * once.
     */
    private final List<String> shieldPaths = new ArrayList<>();

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public long getMinVideoDuration() {
        return minVideoDuration;
    }

    public void setMinVideoDuration(long minVideoDuration) {
        this.minVideoDuration = minVideoDuration;
    }

    public long getMaxVideoDuration() {
        return maxVideoDuration;
    }

    public void setMaxVideoDuration(long maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;
    }

    public boolean isSinglePickImageOrVideoType() {
        return singlePickImageOrVideoType;
    }

    public void setSinglePickImageOrVideoType(boolean singlePickImageOrVideoType) {
        this.singlePickImageOrVideoType = singlePickImageOrVideoType;
    }

    public boolean isVideoSinglePick() {
        return videoSinglePick;
    }

    public void setVideoSinglePick(boolean videoSinglePick) {
        this.videoSinglePick = videoSinglePick;
    }

    public void addShieldPath(String path) {
        shieldPaths.add(path);
    }

    /**
     * An item without a path is never shielded.
     */
    public boolean isShieldItem(ImageItem item) {
        return item != null && item.path != null && shieldPaths.contains(item.path);
    }

    public String getMinVideoDurationFormat(Context context) {
        return formatDuration(minVideoDuration);
    }

    public String getMaxVideoDurationFormat(Context context) {
        return formatDuration(maxVideoDuration);
    }

    /**
     * Whole seconds under a minute ("15秒"), otherwise minutes and seconds ("2分5秒").
     */
    static String formatDuration(long millis) {
        // Integer division drops the fraction: 59999 ms is "59秒".
        long seconds = millis / 1000;
        if (seconds < 60) {
            return seconds + "秒";
        }
        long rest = seconds % 60;
        // A whole number of minutes drops the seconds part: 60000 ms is "1分".
        return (seconds / 60) + "分" + (rest > 0 ? rest + "秒" : "");
    }
}
