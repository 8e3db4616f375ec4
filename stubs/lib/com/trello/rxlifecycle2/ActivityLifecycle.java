/*
 * Part of the RxLifecycle 2 stand-in (see android/ActivityEvent): the lifecycle events of one activity as a
 * stream, and the transformer that ends a stream at a given event (what bindUntilEvent returns).
 */
package com.trello.rxlifecycle2;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

public final class ActivityLifecycle {
    private final BehaviorSubject<ActivityEvent> events = BehaviorSubject.create();

    public void emit(ActivityEvent event) {
        events.onNext(event);
    }

    public <T> ObservableTransformer<T, T> bindUntilEvent(final ActivityEvent event) {
        return upstream -> upstream.takeUntil(events.filter(e -> e == event));
    }
}
