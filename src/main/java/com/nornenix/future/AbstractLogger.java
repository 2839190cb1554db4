/*
 * An abstract logging sink: a subclass receives each record as the six arguments of log and
 * decides where it goes.
 */
package com.nornenix.future;

/**
 * A logging sink: receives each record with its level flag (1 verbose, 2 debug, 4 info, 8 warn,
 * 16 error, 32 fatal), thread, time stamp, logger name, message and throwable.
 */
public abstract class AbstractLogger {

    public abstract void log(int level, Thread thread, long stamp, String name, String msg, Throwable thr);
}
