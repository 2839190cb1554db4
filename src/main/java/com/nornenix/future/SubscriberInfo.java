/*
 * Gives a subscriber class, its subscriber methods, and another SubscriberInfo, which lets entries
 * be chained.
 */
package com.nornenix.future;

import org.greenrobot.eventbus.SubscriberMethod;

/**
 *订阅信息
 */
public interface SubscriberInfo {
    Class<?> getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();
}
