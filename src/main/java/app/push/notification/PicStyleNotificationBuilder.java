/*
 * Puts picture layouts on a push notification. The collapsed view shows only the banner image. For
 * the expandable-picture style, the expanded view shows only the expandable image and, when an ad
 * names an install package, an install button. Both views inflate the same picture layout and
 * differ only in which image view is visible and whether the button shows.
 */
package app.push.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.notification.model.styleenum.InnerStyleLayout;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class PicStyleNotificationBuilder extends pushview.NotificationStyleBase {

    public PicStyleNotificationBuilder(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void applyContentViews(Notification notification, MessageV3 messageV3, PendingIntent pendingIntent) {
        // On builds where notification building is not supported, the notification is left
        // untouched.
        if (!MinSdkChecker.isSupportNotificationBuild()) {
            return;
        }
        Bitmap bitmap = loadBitmap(messageV3.getNotificationStyle().getBannerImageUrl());
        // If the banner is skipped or fails to load, neither view is set and the notification
        // keeps whatever views it already had.
        if (shouldSkipImage() || bitmap == null) {
            return;
        }
        RemoteViews simpleRemoteView = new RemoteViews(context.getPackageName(), pushres.ResourceIds.pictureLayoutId(context));
        simpleRemoteView.setImageViewBitmap(pushres.ResourceIds.bannerImageId(context), bitmap);
        // The layout holds both image views, so each RemoteViews must hide the one it does not
        // use.
        simpleRemoteView.setViewVisibility(pushres.ResourceIds.expandableImageId(context), View.GONE);
        simpleRemoteView.setViewVisibility(pushres.ResourceIds.bannerImageId(context), View.VISIBLE);
        notification.contentView = simpleRemoteView;
        if (messageV3.getNotificationStyle().getInnerStyle() == InnerStyleLayout.EXPANDABLE_PIC.getCode()) {
            Bitmap expandableBitmap = loadBitmap(messageV3.getNotificationStyle().getExpandableImageUrl());
            // A missing expandable image leaves the banner as the content view and sets no
            // expanded view.
            if (shouldSkipImage() || expandableBitmap == null) {
                return;
            }
            RemoteViews simpleRemoteView1 = new RemoteViews(context.getPackageName(), pushres.ResourceIds.pictureLayoutId(context));
            simpleRemoteView1.setImageViewBitmap(pushres.ResourceIds.expandableImageId(context), expandableBitmap);
            simpleRemoteView1.setViewVisibility(pushres.ResourceIds.expandableImageId(context), View.VISIBLE);
            simpleRemoteView1.setViewVisibility(pushres.ResourceIds.bannerImageId(context), View.GONE);
            notification.bigContentView = simpleRemoteView1;
            // The button shows only when an advertisement option exists and its install package is
            // non-empty. A click fires the same pendingIntent passed in.
            if (messageV3.getAdvertisementOption() != null && !TextUtils.isEmpty(messageV3.getAdvertisementOption().getAdInstallPackage())) {
                simpleRemoteView1.setViewVisibility(pushres.ResourceIds.installButtonId(context), View.VISIBLE);
                simpleRemoteView1.setOnClickPendingIntent(pushres.ResourceIds.installButtonId(context), pendingIntent);
            }

        }
    }
}
