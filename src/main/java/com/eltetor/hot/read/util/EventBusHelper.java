/*
 * Static pass-throughs to EventBus.getDefault(), so register, unregister and post all act on one
 * process-wide bus.
 */
package com.eltetor.hot.read.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object object) {
        EventBus.getDefault().register(object);
    }

    public static void unregister(Object object) {
        EventBus.getDefault().unregister(object);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
