/*
 * Stand-in for RxLifecycle 2's RxFragmentActivity (served only as an AAR built on the pre-AndroidX support library):
 * an activity whose lifecycle events can end a stream, through bindUntilEvent.
 */
package com.trello.rxlifecycle2.components.support;

import android.os.Bundle;

import com.trello.rxlifecycle2.ActivityLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableTransformer;

public abstract class RxFragmentActivity extends androidx.fragment.app.FragmentActivity {
    private final ActivityLifecycle lifecycle = new ActivityLifecycle();

    public <T> ObservableTransformer<T, T> bindUntilEvent(ActivityEvent event) {
        return lifecycle.bindUntilEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.emit(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.emit(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.emit(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.emit(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.emit(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.emit(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
