/*
 * Builds an Observable from an OnSubscribe function that pushes values into an emitter. Each
 * subscription gets its own CreateEmitter, handed to the observer before the function runs so the
 * observer can dispose it early. The emitter forwards signals only while not disposed and disposes
 * itself on either terminal signal. Errors that arrive after that go to SchedulerPlugins.onError.
 */
package reactive.operators;

import disposables.Disposable;
import exceptions.Exceptions;
import helpers.DisposableHelper;
import plugins.SchedulerPlugins;
import reactive.Callback2;
import reactive.Emitter;
import reactive.Observable;
import reactive.OnSubscribe;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 该算子用于创建一个原始Observable对象
 *
 * */
public final class CreateOperator extends Observable {
	final OnSubscribe source;
	public CreateOperator(OnSubscribe source){
		this.source = source;
	}
	@Override
	protected void subscribeActual(Callback2 observer) {
		CreateEmitter emitter = new CreateEmitter(observer);
		observer.onSubscribe(emitter);
		try{
			this.source.subscribe(emitter);
		}catch(Throwable e){
			// An error thrown by the function is passed to Exceptions.throwIfFatal first, then
			// delivered as onError through the emitter.
			Exceptions.throwIfFatal(e);
			emitter.onError(e);
		}
	}

	static final class CreateEmitter extends AtomicReference
			implements Emitter, Disposable {
		final Callback2 downstream;
		CreateEmitter(Callback2 observer){
			this.downstream = observer;
		}

		/**
		 * Disposing in finally marks the emitter terminated even if the downstream throws, so
		 * later signals are dropped.
		 */
		@Override
		public void onComplete(){
			if(!this.isDisposed()){
				try{
					this.downstream.onComplete();
				}finally {
					this.dispose();
				}
			}
		}

		@Override
		public void onError(Throwable  t){
			if(!tryOnError(t)){
				SchedulerPlugins.onError(t);
			}
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this);
		}

		/**
		 * A null value is turned into an error instead of being forwarded.
		 */
		@Override
		public void onNext(Object t) {
			if(t == null){
				this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
				return ;
			}
			if(!isDisposed()){
				downstream.onNext(t);
			}
		}

		/**
		 * Returns false when already disposed, which makes onError send the error to
		 * SchedulerPlugins instead.
		 */
		public boolean tryOnError(Throwable t) {
			if(t == null){
				t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
			}
			if (!isDisposed()) {
				try {
					downstream.onError(t);
				} finally {
					dispose();
				}
				return true;
			}
			return false;
		}

		/**
		 * The emitter's own AtomicReference holds its disposable state.
		 */
		@Override
		public boolean isDisposed() {
			return DisposableHelper.isDisposed((Disposable) get());
		}

		@Override
		public String toString() {
			return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
		}
	}
}
