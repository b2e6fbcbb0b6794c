/*
 * Holds four mutable static codes, each one below the last. Static initializers run in textual
 * order, so the values are -5, -6, -7 and -8.
 */
package app.imagepicker.select;

public class PickerErrorCodes {
    public static int errorCodeMinus5 = -4 - 1;

    public static int errorCodeMinus6 = errorCodeMinus5 - 1;

    public static int errorCodeMinus7 = errorCodeMinus6 - 1;

    public static int errorCodeMinus8 = errorCodeMinus7 - 1;

}
