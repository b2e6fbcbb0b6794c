/*
 * Decides whether a picker item can be chosen by returning a numeric reason code, and turns that
 * code into a user-facing tip. checkDisableCode applies the type and duration rules first, then
 * the max-count limit. A shielded item skips every rule and ends with code 1. getDisableTip maps
 * each code to a string resource, except code 2, which is handed to the presenter.
 */
package cool.dingstock.imagepicker.bean;

import android.content.Context;

import cool.dingstock.imagepicker.R;
import cool.dingstock.imagepicker.bean.selectconfig.BaseSelectConfig;
import cool.dingstock.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;

public class PickerItemDisableCode {

    /**
     * 检查 Item 禁用的 code
     * 1. 固定屏蔽 就不可选
     * 2. 文件夹只显示图片，隐藏视频的情况，如果选中的集合第0位是 视频，则图片不可选
     * 3. 文件夹只显示视频，隐藏图片的情况，如果选中的集合第0位是 图片，则视频不可选
     * 4. 视频最大时长限制
     * 5. 视频最小时长限制
     * 6. 视频只能选单个的时候，如果选中了视频，则此时点击其他视频 不可用
     * 7. 选满了，非选中的都不可选
     *
     * @param item           被检查的item
     * @param config         配置
     * @param selectedImages 已经选中的 items
     * @param isSelected     item 是否为选中状态
     * @return 被检查的 item 的 状态 0 正常 1 固定屏蔽 2 超过最多选择数量 3 只选图片隐藏视频情况下视频item不可用 4 只选视频隐藏图片情况下图片不可用 5 视频最大时长限制 6 视频最小时长限制 7 视频只能选单个
     */
    public static int checkDisableCode(ImageItem item, BaseSelectConfig config, ArrayList<ImageItem> selectedImages, boolean isSelected) {

        // 0 means selectable; it stays 0 unless a rule below turns canSelected off.
        int code = 0;

        boolean configShield = config.isShieldItem(item);

        // Every rule below requires canSelected, so none of them run for a shielded item, and the
        // final block gives it code 1.
        boolean canSelected = !configShield;

        // For videos the first matching rule wins, in this order: type conflict 3, too long 5, too
        // short 6, second video in single-video mode 7. Example: with a maximum of 60 and a
        // minimum of 3, a duration of 2 is not above 60, so it reaches the minimum check and gets
        // 6.
        if (item.isVideo()) {
            //视频
            if (canSelected && config.isSinglePickImageOrVideoType() && firstIsImage(selectedImages)) {
                canSelected = false;
                code = 3;
            } else if (canSelected && item.duration > config.getMaxVideoDuration()) {
                canSelected = false;
                code = 5;
            } else if (canSelected && item.duration < config.getMinVideoDuration()) {
                canSelected = false;
                code = 6;
            } else if (canSelected && config.isVideoSinglePick() && containsVideo(selectedImages) && !isSelected) {
                canSelected = false;
                code = 7;
            }
        } else {
            // 图片
            if (canSelected && config.isSinglePickImageOrVideoType() && firstIsVideo(selectedImages)) {
                canSelected = false;
                code = 4;
            }
        }

        // Runs only if no earlier rule fired. Example: with maxCount 9 and 9 items selected, any
        // unselected item gets code 2 while the 9 selected ones keep 0. A null or empty list never
        // triggers this rule, so a maxCount of 0 blocks nothing.
        if (canSelected && hasItems(selectedImages) && selectedImages.size() >= config.getMaxCount()) {
            //超限
            if (!isSelected) {
                canSelected = false;
                code = 2;
            }
        }

        if (!canSelected) {
            if (configShield && code == 0) {
                code = 1;
            }
        }

        return code;
    }

    /**
     * 通过 code 获取 提示文案
     *
     * @param disableCode checkDisableCode 方法返回的结果
     */
    public static String getDisableTip(Context context, int disableCode, IPickerPresenter basePickerPresenter, BaseSelectConfig imagePickerBaseConfig) {
        // Starts empty, so codes 0 and 2 and any unknown code return an empty string.
        String tip = "";
        switch (disableCode) {
            case 1:
                tip = context.getString(R.string.picker_str_tip_shield);
                break;
            case 2:
                // The tip stays empty here; overMaxCountTip on the presenter is called with the
                // configured max count instead.
                basePickerPresenter.overMaxCountTip(context, imagePickerBaseConfig.getMaxCount());
                break;
            case 3:
                tip = context.getString(R.string.picker_str_tip_only_select_image);
                break;
            case 4:
                tip = context.getString(R.string.picker_str_tip_only_select_video);
                break;
            case 5:
                // The formatted limit from the config is appended right after the resource text,
                // with no separator.
                tip = context.getString(R.string.picker_str_str_video_over_max_duration) + imagePickerBaseConfig.getMaxVideoDurationFormat(context);
                break;
            case 6:
                tip = context.getString(R.string.picker_str_tip_video_less_min_duration) + imagePickerBaseConfig.getMinVideoDurationFormat(context);
                break;
            case 7:
                tip = context.getString(R.string.picker_str_tip_only_select_one_video);
                break;
        }

        return tip;
    }

    /**
     * 是否有已经选中的 items 不为 null 且大小大于 0
     */
    private static boolean hasItems(ArrayList<ImageItem> selectedImages) {
        return selectedImages != null && selectedImages.size() > 0;
    }

    /**
     * 是否已经选中的 集合里有 视频
     */
    private static boolean containsVideo(ArrayList<ImageItem> selectedImages) {

        // Returns as soon as one video is found; otherwise it walks the whole list.
        for (ImageItem item : selectedImages) {
            if (item.isVideo()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 已经选中的 items 第0位是 图片
     */
    private static boolean firstIsImage(ArrayList<ImageItem> selectedImages) {
        // Only index 0 is inspected, so the first selected item fixes the allowed type; a null
        // first entry counts as neither image nor video.
        return hasItems(selectedImages) && selectedImages.get(0) != null && !selectedImages.get(0).isVideo();
    }

    /**
     * 已经选中的 items 第0位是 视频
     */
    private static boolean firstIsVideo(ArrayList<ImageItem> selectedImages) {
        return hasItems(selectedImages) && selectedImages.get(0) != null && selectedImages.get(0).isVideo();
    }
}
