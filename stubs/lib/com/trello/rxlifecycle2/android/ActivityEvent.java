/*
 * Stand-in for RxLifecycle 2's ActivityEvent (com.trello.rxlifecycle2.android), whose served AAR needs the
 * pre-AndroidX support library. The activity lifecycle events a stream can be bound to.
 */
package com.trello.rxlifecycle2.android;

public enum ActivityEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
