/*
 * Mirrors upstream until the other stream emits a value or terminates. Other's first value or its
 * completion disposes upstream and completes the downstream, and other's error disposes upstream
 * and errors it. Upstream's own terminal signal disposes other. Every downstream signal goes
 * through HalfSerializer with the observer's int counter and errorState, as the two streams can
 * signal independently.
 */
package reactive.operators;

import disposables.Disposable;
import helpers.DisposableHelper;
import reactive.Callback2;
import reactive.RxStream;
import util.AtomicThrowable;
import util.HalfSerializer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ResumeOperator extends AbstractOperator{
	final RxStream other;
	public ResumeOperator(RxStream source,RxStream other){
		super(source);
		this.other = other;
	}
	@Override
	public void subscribeActual(Callback2 observer) {
		ResumeObserver parent = new ResumeObserver(observer);
		// Downstream receives the parent before either stream is subscribed, so it can dispose
		// both.
		observer.onSubscribe(parent);

		// other is subscribed first, so it is already being watched when upstream starts emitting.
		this.other.subscribe(parent.otherArbiter);

		this.upstream.subscribe(parent);
	}

	static final class ResumeObserver extends AtomicInteger
			implements Callback2,Disposable
	{
		final Callback2 downstream;
		/**
		 * Holds the upstream subscription, set once in onSubscribe; isDisposed reads only this.
		 */
		final AtomicReference upstream;
		final OtherObserver otherArbiter;
		final AtomicThrowable errorState;
		ResumeObserver(Callback2 downstream){
			this.downstream = downstream;
			this.upstream = new AtomicReference();
			this.otherArbiter = new OtherObserver();
			this.errorState = new AtomicThrowable();
		}
		@Override
		public void onError(Throwable t) {
			DisposableHelper.dispose(this.otherArbiter);
			HalfSerializer.onError(this.downstream,t,this,this.errorState);
		}

		@Override
		public boolean isDisposed() {
			return DisposableHelper.isDisposed((Disposable)this.upstream.get());
		}

		@Override
		public void onComplete() {
			DisposableHelper.dispose(this.otherArbiter);
			HalfSerializer.onComplete(this.downstream,this,this.errorState);
		}

		@Override
		public void onNext(Object t) {
			HalfSerializer.onNext(this.downstream,t,this,this.errorState);
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this.upstream);
			DisposableHelper.dispose(this.otherArbiter);
		}

		@Override
		public void onSubscribe(Disposable disposable) {
			DisposableHelper.setOnce(this.upstream,disposable);
		}
		/**
		 * Called from OtherObserver; upstream is disposed before the error is forwarded.
		 */
		void onOtherError(Throwable error){
			DisposableHelper.dispose(this.upstream);
			HalfSerializer.onError(this.downstream,error,this,this.errorState);
		}
		void onOtherComplete(){
			DisposableHelper.dispose(this.upstream);
			HalfSerializer.onComplete(this.downstream,this,this.errorState);
		}

		/**
		 * Holds its own subscription in the AtomicReference it extends, set once in onSubscribe.
		 */
		final class OtherObserver extends AtomicReference implements Callback2
		{
			OtherObserver(){
			}
			@Override
			public void onSubscribe(Disposable disposable) {
				DisposableHelper.setOnce(this,disposable);
			}
			@Override
			public void onError(Throwable t) {
				onOtherError(t);
			}

			@Override
			public void onComplete() {
				onOtherComplete();
			}

			@Override
			public void onNext(Object t) {
				// Only the first value matters: the subscription is disposed and the main stream
				// completes.
				DisposableHelper.dispose(this);
				onOtherComplete();
			}
		}
	}

}
