/*
 * Wraps EventBus's default instance with register and unregister calls that check state first, so
 * screens can call them repeatedly. Registration also requires at least one @Subscribe method in
 * the class or in its non-framework superclasses.
 */
package com.nornenix.future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * The app's one event bus, EventBus's default instance.
 */
public class EventBusManager extends EventBus {

    /**
     * Returns the default bus itself, not an instance of this class.
     */
    public static EventBus getInstance() {
        return getDefault();
    }

    /** Registers a screen that declares @Subscribe methods; EventBus refuses one that has none. */
    public static void registerSubscriber(Object subscriber) {
        if (!getDefault().isRegistered(subscriber) && hasSubscriberMethods(subscriber.getClass())) {
            getDefault().register(subscriber);
        }
    }

    public static void unregisterSubscriber(Object subscriber) {
        // Only a registered subscriber is unregistered, so unregistering twice, or without having
        // registered, does nothing here.
        if (getDefault().isRegistered(subscriber)) {
            getDefault().unregister(subscriber);
        }
    }

    private static boolean hasSubscriberMethods(Class<?> type) {
        // The walk stops at the first class whose name starts with "android.", so framework
        // superclasses such as Activity are not scanned; the subscriber's own superclasses are.
        for (Class<?> c = type; c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
