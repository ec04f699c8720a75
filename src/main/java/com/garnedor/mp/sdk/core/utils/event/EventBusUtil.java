package com.garnedor.mp.sdk.core.utils.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (EventBus's default instance). Registering twice or unregistering an object
 * that is not registered is ignored.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(MessageEventSDK event) {
        EventBus.getDefault().post(event);
    }
}
