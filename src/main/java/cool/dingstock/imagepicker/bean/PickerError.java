package cool.dingstock.imagepicker.bean;

/**
 * Why a pick ended without a result; each reason has the result code the picker screen returns.
 */
public enum PickerError {
    CANCEL(-26883),
    MEDIA_NOT_FOUND(-26884),
    OTHER(-26885);

    private final int code;

    PickerError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The reason with this result code; an unknown code is OTHER.
     */
    public static PickerError valueOf(int code) {
        for (PickerError e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return OTHER;
    }
}
