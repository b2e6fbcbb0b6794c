package cool.dingstock.imagepicker;

import cool.dingstock.imagepicker.builder.MultiPickerBuilder;
import cool.dingstock.imagepicker.presenter.IPickerPresenter;

/**
 * Entry to the image picker: the selection limit new picks start with, and the builders of a pick.
 * The picker screen ends with RESULT_CODE_PICKED and the picked items (an ArrayList of ImageItem)
 * under EXTRA_PICKER_RESULT.
 */
public class ImagePicker {

    public static final int RESULT_CODE_PICKED = 1433;
    public static final String EXTRA_PICKER_RESULT = "pickerResult";

    private static int maxCount = 9;

    public static void setMaxCount(int count) {
        maxCount = count;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    /** A pick whose tips come from presenter. */
    public static MultiPickerBuilder withPresenter(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** Same as withPresenter. */
    public static MultiPickerBuilder with(IPickerPresenter presenter) {
        return withPresenter(presenter);
    }
}
