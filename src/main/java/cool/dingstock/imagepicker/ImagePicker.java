package cool.dingstock.imagepicker;

/**
 * Entry to the image picker: the selection limit new picks start with.
 */
public class ImagePicker {

    private static int maxCount = 9;

    public static void setMaxCount(int count) {
        maxCount = count;
    }

    public static int getMaxCount() {
        return maxCount;
    }
}
