/*
 * Maps eleven https deep links on host deeplink.example to shared base screens. These cover image
 * clipping, common dialogs (party, VIP reminder, image, version update, push check) and the web
 * views. Each target is a class name in a string and every entry passes false.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class AppBaseRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("https", "deeplink.example", "/common/clip", "cool.dalrora.appbase.widget.clip.DCClipActivity", false);
        registry.register("https", "deeplink.example", "/common/commonPartyDialog", "cool.dalrora.appbase.widget.dialog.CommonPartyDialogActivity", false);
        registry.register("https", "deeplink.example", "/vip/vipLayeredDialog", "cool.dalrora.appbase.widget.dialog.vipget.VipLayeredRemindDialogActivity", false);
        registry.register("https", "deeplink.example", "/common/commonImgDialog", "cool.dalrora.appbase.widget.dialog.CommonImgDialogActivity", false);
        registry.register("https", "deeplink.example", "/common/updateVerDialog", "cool.dalrora.appbase.widget.dialog.UpdateVerDialogActivity", false);
        // The target of /common/checkpush is a class named OpenPushDialog; it is registered like
        // the activities around it.
        registry.register("https", "deeplink.example", "/common/checkpush", "cool.dalrora.appbase.widget.dialog.OpenPushDialog", false);


        // /browser/default opens DcDefaultWebViewActivity, a different class from the
        // DCWebViewActivity used by the internal, hybird and shandw paths.
        registry.register("https", "deeplink.example", "/browser/default", "cool.dalrora.appbase.webview.DcDefaultWebViewActivity", false);
        registry.register("https", "deeplink.example", "browser/helper", "cool.dalrora.appbase.webview.HelperWebActivity", false);
        // Three paths open the same DCWebViewActivity, so changing this target here does not move
        // the other two entries.
        registry.register("https", "deeplink.example", "/browser/internal", "cool.dalrora.appbase.webview.DCWebViewActivity", false);
        registry.register("https", "deeplink.example", "/browser/hybird", "cool.dalrora.appbase.webview.DCWebViewActivity", false);
        registry.register("https", "deeplink.example", "/browser/shandw", "cool.dalrora.appbase.webview.DCWebViewActivity", false);
    }
}
