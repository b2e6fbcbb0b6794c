/*
 * Registers widget, dialog and web view routes on https, each mapping a path to a screen class
 * name string. One path is registered under three hosts in a loop, and the rest under a single
 * host.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_94d4d669b0ffab9d4c6d0eb7da688e82 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/common/clip", "cool.dingstock.appbase.widget.clip.DCClipActivity",false);
        // the photo picker, under each host its callers write the link with
        for (String host : new String[]{"app.shop.example", "app.dalrora.net", "app.host.example"}) {
            // Runs three times, once per array entry, so /common/select resolves to the same
            // picker class under each of those hosts. A host dropped from the array no longer
            // matches this route.
            handler.register("https", host, "/common/select", "cool.dingstock.appbase.widget.photoselect.activity.DCPhotoSelectActivity",false);
        }
        // The preview path is registered only under the single host, unlike /common/select above.
        handler.register("https", "app.shop.example", "/common/select_preview", "cool.dingstock.appbase.widget.photoselect.activity.DCPhotoSelectPreviewActivity",false);
        handler.register("https", "app.shop.example", "/common/commonPartyDialog", "cool.dingstock.appbase.widget.dialog.CommonPartyDialogActivity",false);
        handler.register("https", "app.shop.example", "/vip/vipLayeredDialog", "cool.dingstock.appbase.widget.dialog.vipget.VipLayeredRemindDialogActivity",false);
        handler.register("https", "app.shop.example", "/common/commonImgDialog", "cool.dingstock.appbase.widget.dialog.CommonImgDialogActivity",false);
        handler.register("https", "app.shop.example", "/common/updateVerDialog", "cool.dingstock.appbase.widget.dialog.UpdateVerDialogActivity",false);
        handler.register("https", "app.shop.example", "/common/checkpush", "cool.dingstock.appbase.widget.dialog.OpenPushDialog",false);
        handler.register("https", "app.shop.example", "/browser/default", "cool.dingstock.appbase.webview.DcDefaultWebViewActivity",false);
        handler.register("https", "app.shop.example", "browser/helper", "cool.dingstock.appbase.webview.HelperWebActivity",false);
        // internal, hybird and shandw all point to the same web view class, so three paths open
        // one screen. The default path uses a separate class.
        handler.register("https", "app.shop.example", "/browser/internal", "cool.dingstock.appbase.webview.DCWebViewActivity",false);
        handler.register("https", "app.shop.example", "/browser/hybird", "cool.dingstock.appbase.webview.DCWebViewActivity",false);
        handler.register("https", "app.shop.example", "/browser/shandw", "cool.dingstock.appbase.webview.DCWebViewActivity",false);
    }
}
