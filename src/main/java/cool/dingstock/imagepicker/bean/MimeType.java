package cool.dingstock.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

/**
 * The image types the picker lists, each with its MediaStore mime type. ofImage() is all of them.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The type whose mime type name is name (case ignored), or null. */
    public static MimeType of(String name) {
        for (MimeType type : values()) {
            if (type.mimeTypeName.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
