/*
 * Guards the default EventBus. Registering a subscriber twice, which EventBus rejects with an
 * exception, does nothing, and so does unregistering an unknown one. post() hands an event to
 * subscribers of its type.
 */
package com.ld.dashcam.library.utils;

import org.greenrobot.eventbus.EventBus;

/** The SDK's use of the default EventBus: (un)registering once, posting device notices. */
public class EventBusUtils {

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

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
