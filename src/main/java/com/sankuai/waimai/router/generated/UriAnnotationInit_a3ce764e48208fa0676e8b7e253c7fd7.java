/*
 * Registers one https route on one host, /setting/registerOut, apart from the other /setting
 * routes that a different init class registers.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_a3ce764e48208fa0676e8b7e253c7fd7 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/setting/registerOut", "cool.dingstock.uicommon.setting.cancellation.CancellationActivity",false);
    }
}
