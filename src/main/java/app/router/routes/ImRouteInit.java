/*
 * Maps five https deep links on host deeplink.example to messaging screens: system notices,
 * conversations, the user list, notification settings and messages. Each target is a class name in
 * a string and every entry passes false.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class ImRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("https", "deeplink.example", "/im/system/notice", "cool.dalrora.im.activity.SystemNoticeActivity",false);
        registry.register("https", "deeplink.example", "/im/conversation", "cool.dalrora.im.activity.ConversationActivity",false);
        // These two paths start with /find, but their targets live in the im package.
        registry.register("https", "deeplink.example", "/find/userList", "cool.dalrora.im.activity.UserListActivity",false);
        registry.register("https", "deeplink.example", "/find/notification_setting", "cool.dalrora.im.activity.MessageNotificationSetActivity",false);
        registry.register("https", "deeplink.example", "/im/message", "cool.dalrora.im.activity.MessageActivity",false);
    }
}
