package com.fenteno.surahkahf.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The one event bus that the screens and services of the app share.
 */
public class GlobalEvent {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
