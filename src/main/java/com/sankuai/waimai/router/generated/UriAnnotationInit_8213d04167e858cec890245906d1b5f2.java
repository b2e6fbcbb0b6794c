/*
 * Registers five https routes on one host for messaging screens, taking paths from both /im and
 * /find into one package of targets.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_8213d04167e858cec890245906d1b5f2 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/im/system/notice", "cool.dingstock.im.activity.SystemNoticeActivity",false);
        handler.register("https", "app.shop.example", "/im/conversation", "cool.dingstock.im.activity.ConversationActivity",false);
        // These two /find paths lead to classes in the same package as the /im screens, so a
        // search for /find routes must include this class.
        handler.register("https", "app.shop.example", "/find/userList", "cool.dingstock.im.activity.UserListActivity",false);
        handler.register("https", "app.shop.example", "/find/notification_setting", "cool.dingstock.im.activity.MessageNotificationSetActivity",false);
        handler.register("https", "app.shop.example", "/im/message", "cool.dingstock.im.activity.MessageActivity",false);
    }
}
