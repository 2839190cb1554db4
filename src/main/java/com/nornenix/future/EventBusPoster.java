package com.nornenix.future;

/**
 * The same bus as EventBusManager, under the name the splash screen posts through.
 */
public class EventBusPoster extends EventBusManager {
}
