/*
 * Decides whether a picker item may be selected and turns the resulting code into a tip for the
 * user. checkItemSelectable applies the shield, image/video mixing, duration, single-video and
 * max-count rules in a fixed order and returns one int code. getTipMessage maps that code to a
 * localized string, except for the max-count code, which it hands to the presenter. The list
 * helpers inspect the already-selected items, where the first item decides the current media mode.
 */
package app.imagepicker.select;

import android.content.Context;

import cool.dingstock.imagepicker.R;
import cool.dingstock.imagepicker.bean.ImageItem;
import cool.dingstock.imagepicker.bean.selectconfig.BaseSelectConfig;
import cool.dingstock.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;

public class PickerSelectionRules {

    /**
     * Codes returned by checkItemSelectable: 0 means selectable, and 1 to 7 each block selection
     * and each has a case in getTipMessage.
     */
    public static final int CODE_OK = 0;
    public static final int CODE_SHIELDED = CODE_OK + 1;
    public static final int CODE_MAX_COUNT_REACHED = CODE_OK + 2;
    public static final int CODE_ONLY_IMAGE = CODE_OK + 3;
    public static final int CODE_ONLY_VIDEO = CODE_OK + 4;
    public static final int CODE_VIDEO_OVER_MAX_DURATION = CODE_OK + 5;
    public static final int CODE_VIDEO_UNDER_MIN_DURATION = CODE_OK + 6;
    public static final int CODE_ONLY_ONE_VIDEO = CODE_OK + 7;

    /**
     * Returns CODE_OK or one blocking code, and selectConfig must be non-null. isEditImages lifts
     * the single-video and max-count limits. selectedItems may be null except when a video reaches
     * the single-video check, because containsVideo iterates it without a null test.
     */
    public static int checkItemSelectable(ImageItem item, BaseSelectConfig selectConfig, ArrayList<ImageItem> selectedItems, boolean isEditImages){
        int result = CODE_OK;
        if (selectConfig.isShieldItem(item)) result = CODE_SHIELDED;//标为禁选
        // Taken after the shield test, so a shielded video skips every video rule; the else-if
        // chain records at most one video code.
        boolean isItemSelectable = result == CODE_OK;
        if (item.isVideo()) {
            // Example: in image-or-video mode with a photo picked first, any video returns
            // CODE_ONLY_IMAGE before its duration is compared. The duration tests are strict, so a
            // duration equal to either limit passes.
            if (isItemSelectable && selectConfig.isSinglePickImageOrVideoType() && hasFirstImage(selectedItems)) {
                //视频，如果已选中的有图，选图模式将视频设置为不可选
                result = CODE_ONLY_IMAGE;
            } else if (isItemSelectable && item.duration > selectConfig.getMaxVideoDuration()) {
                //视频，大于最大可选时长，不可选
                result = CODE_VIDEO_OVER_MAX_DURATION;
            } else if (isItemSelectable && item.duration < selectConfig.getMinVideoDuration()) {
                //视频，小于最小可选时长，不可选
                result = CODE_VIDEO_UNDER_MIN_DURATION;
            } else if (isItemSelectable && selectConfig.isVideoSinglePick() && containsVideo(selectedItems) && !isEditImages) {
                //视频，设置只能单选视频时，如果已经选中了至少1个视频，不可选
                result = CODE_ONLY_ONE_VIDEO;
            }
        } else {
            if (isItemSelectable && selectConfig.isSinglePickImageOrVideoType() && hasFirstVideo(selectedItems)) {
                //图片，如果已选中的视频，选视频模式下将图片设置为不可选
                result = CODE_ONLY_VIDEO;
            }
        }
        // Recomputed because either branch above may have set a code; the count limit is applied
        // only to items nothing else has blocked.
        isItemSelectable = result == CODE_OK;
        // Example: with maxCount 9 and 9 items selected, 9 >= 9 gives CODE_MAX_COUNT_REACHED,
        // while 8 selected passes. A null or empty selection never reaches the size test.
        if (isItemSelectable && hasItems(selectedItems) && selectedItems.size() >= selectConfig.getMaxCount() && !isEditImages) {
            //如果已选数量满了
            result = CODE_MAX_COUNT_REACHED;
        }
        return result;
    }

    /**
     * 依据错误码获取toast信息
     */
    public static String getTipMessage(Context context, int resultCode, IPickerPresenter pickerPresenter, BaseSelectConfig selectConfig) {
        // Starts empty, so CODE_OK, unknown codes and the max-count case all return an empty
        // string, meaning there is no tip for the caller to show.
        String tipMessage = "";
        switch (resultCode) {
            case CODE_SHIELDED:
                //已屏蔽
                tipMessage = context.getString(R.string.picker_str_tip_shield);
                break;
            // pickerPresenter is used only for this code, so it must be non-null whenever
            // CODE_MAX_COUNT_REACHED can be passed in.
            case CODE_MAX_COUNT_REACHED:
                //超过可选最大数，交由 pickerPresenter 提示，不返回提示信息
                pickerPresenter.overMaxCountTip(context, selectConfig.getMaxCount());
                break;
            case CODE_ONLY_IMAGE:
                // only select image
                tipMessage = context.getString(R.string.picker_str_tip_only_select_image);
                break;
            case CODE_ONLY_VIDEO:
                // only select video
                tipMessage = context.getString(R.string.picker_str_tip_only_select_video);
                break;
            case CODE_VIDEO_UNDER_MIN_DURATION:
                //小于最小可选时长
                tipMessage = context.getString(R.string.picker_str_tip_video_less_min_duration) + selectConfig.getMinVideoDurationFormat(context);
                break;
            case CODE_VIDEO_OVER_MAX_DURATION:
                //大于最大可选时长
                tipMessage = context.getString(R.string.picker_str_str_video_over_max_duration) + selectConfig.getMaxVideoDurationFormat(context);
                break;
            case CODE_ONLY_ONE_VIDEO:
                //只能选一个视频
                tipMessage = context.getString(R.string.picker_str_tip_only_select_one_video);
                break;
        }
        return tipMessage;
    }

    /**
     * Scans the whole list, unlike the first-item helpers below. A null list throws, and so does a
     * null element when isVideo is called on it.
     */
    public static boolean containsVideo(ArrayList<ImageItem> items) {
        //是否在已选中列表里包含至少一个视频
        for (ImageItem it : items) {
            if (it.isVideo()) return true;
        }
        return false;
    }

    /**
     * A null-safe emptiness test, shared by the first-item helpers and the max-count rule.
     */
    public static boolean hasItems(ArrayList<ImageItem> items) {
        return items != null && items.size() > 0;
    }

    /**
     * Only index 0 is examined, so the first pick sets the mode; a null first element counts as
     * neither image nor video.
     */
    public static boolean hasFirstImage(ArrayList<ImageItem> items) {
        //已选中的第一张是否为图片
        return hasItems(items) && items.get(0) != null && !items.get(0).isVideo();
    }

    public static boolean hasFirstVideo(ArrayList<ImageItem> items) {
        //已选中的第一张是否为视频
        return hasItems(items) && items.get(0) != null && items.get(0).isVideo();
    }

}
