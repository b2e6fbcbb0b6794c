/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.utils.RouteUtils): which activities show the
 * kit's screens (the app registers its own), and opening a conversation in the registered one
 * (extras "targetId" and "ConversationType", the type's lower-case name).
 */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.Conversation;

import java.util.EnumMap;
import java.util.Map;

public class RouteUtils {
    public enum RongActivityType {
        ConversationActivity, ConversationListActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> activities = new EnumMap<>(RongActivityType.class);

    public static synchronized void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        activities.put(type, activity);
    }

    /** Opens the conversation; without a registered conversation activity nothing opens. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        Class<? extends Activity> activity;
        synchronized (RouteUtils.class) {
            activity = activities.get(RongActivityType.ConversationActivity);
        }
        if (activity == null) return;
        Intent intent = new Intent(context, activity)
                .putExtra("targetId", targetId)
                .putExtra("ConversationType", type.getName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
