/*
 * Wraps a Callable so it can serve as a BaseSingle while remaining a Callable; call delegates to
 * the wrapped callable.
 */
package task;

import reactive.BaseSingle;

import java.util.concurrent.Callable;

public final class CallableWrapper<T> extends BaseSingle<T> implements Callable<T> {
    final Callable<? extends T> callable;

    public CallableWrapper(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public T call() throws Exception {
        return this.callable.call();
    }
}
