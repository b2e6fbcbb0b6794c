// Stand-in for the Meizu push SDK's resource lookup (obfuscated as pushres): the ids of the picture
// notification layout and its views, found by name in the app's resources (0 when absent).
package pushres;

import android.content.Context;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static int pictureLayoutId(Context context) {
        return id(context, "push_pure_pic_notification", "layout");
    }

    public static int bannerImageId(Context context) {
        return id(context, "push_pure_bigview_banner", "id");
    }

    public static int expandableImageId(Context context) {
        return id(context, "push_pure_bigview_expanded", "id");
    }

    public static int installButtonId(Context context) {
        return id(context, "push_pure_bigview_install", "id");
    }

    private static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
