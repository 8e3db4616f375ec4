/*
 * Subscribes to upstream on the given scheduler instead of the caller's thread, while events pass
 * through to the downstream unchanged. The observer is handed downstream first, then
 * scheduleDirect runs a SubscribeTask that performs the upstream subscription.
 */
package reactive.operators;

import disposables.Disposable;
import helpers.DisposableHelper;
import reactive.Callback2;
import reactive.RxStream;
import reactive.Scheduler;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnOperator extends AbstractOperator {
	final Scheduler scheduler;
	public SubscribeOnOperator(RxStream source,Scheduler scheduler){
		super(source);
		this.scheduler = scheduler;

	}
	@Override
	public void subscribeActual(Callback2 observer) {
		final SubscribeOnObserver parent = new SubscribeOnObserver(observer);

		observer.onSubscribe(parent);

		// The handle of the scheduled task is stored in the observer itself, so disposing before
		// the task runs can reach it.
		parent.setDisposable(this.scheduler.scheduleDirect(new SubscribeTask(parent)));
	}
	/**
	 * Inner, non-static class so run can reach the enclosing operator's upstream.
	 */
	final class SubscribeTask implements Runnable{
		private final SubscribeOnObserver observer;
		SubscribeTask(SubscribeOnObserver observer){
			this.observer = observer;
		}
		@Override
		public void run() {
			upstream.subscribe(this.observer);
		}
	}
	static final class SubscribeOnObserver extends AtomicReference implements Callback2, Disposable{
		final Callback2 downstream;
		/**
		 * Holds the upstream subscription set in onSubscribe; the scheduled task's handle is kept
		 * in the AtomicReference the class extends.
		 */
		final AtomicReference task;
		SubscribeOnObserver(Callback2 observer){
			this.downstream = observer;
			this.task = new AtomicReference();
		}
		@Override
		public void onError(Throwable t) {
			this.downstream.onError(t);
		}

		@Override
		public void onComplete() {
			this.downstream.onComplete();
		}

		@Override
		public void onNext(Object t) {
			this.downstream.onNext(t);
		}

		@Override
		public void onSubscribe(Disposable disposable) {
			DisposableHelper.setOnce(task,disposable);
		}

		/**
		 * Disposes both the upstream subscription and the scheduled task; isDisposed checks only
		 * the latter.
		 */
		@Override
		public void dispose() {
			DisposableHelper.dispose(task);
			DisposableHelper.dispose(this);
		}

		@Override
		public boolean isDisposed() {
			return DisposableHelper.isDisposed((Disposable)get());
		}
		void setDisposable(Disposable disposable){
			DisposableHelper.setOnce(this,disposable);
		}
	}
}
