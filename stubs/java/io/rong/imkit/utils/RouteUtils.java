/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.imlib.model.ConversationIdentifier;

import java.util.EnumMap;
import java.util.Map;

/**
 * Which activity shows each kit screen.
 */
public class RouteUtils {
    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activityClass) {
        ACTIVITIES.put(type, activityClass);
    }

    public static Class<? extends Activity> getActivity(RongActivityType type) {
        return ACTIVITIES.get(type);
    }

    /** Extras of the conversation screen's intent. */
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";

    /**
     * Opens the conversation screen registered for ConversationActivity with the conversation's
     * type and target id; nothing opens while none is registered.
     */
    public static void routeToConversationActivity(Context context, ConversationIdentifier conversationIdentifier,
                                                   boolean disableSystemEmoji, Bundle bundle) {
        Class<? extends Activity> activityClass = ACTIVITIES.get(RongActivityType.ConversationActivity);
        if (activityClass == null || conversationIdentifier == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(CONVERSATION_TYPE, conversationIdentifier.getType().name());
        intent.putExtra(TARGET_ID, conversationIdentifier.getTargetId());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public enum RongActivityType {
        ConversationListActivity, SubConversationListActivity, ConversationActivity
    }
}
