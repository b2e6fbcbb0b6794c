/*
 * Holds four distinct negative int constants, from -5 to -8, that label crop modes.
 */
package cool.dingstock.imagepicker.bean;

/**
 * 裁剪模式标识
 */
public class ImageCropMode {
    public static int MODE_FIRST = -5;
    public static int MODE_SECOND = -6;
    public static int MODE_THIRD = -7;
    public static int MODE_FOURTH = -8;
}
