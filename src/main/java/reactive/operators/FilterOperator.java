/*
 * Passes on only the upstream values for which the predicate returns true. In normal mode onNext
 * tests each value; when fused, values are pulled through poll, which skips rejected ones.
 */
package reactive.operators;

import functions.Predicate;
import observers.BasicFuseableObserver;
import reactive.Callback2;
import reactive.RxStream;

public final class FilterOperator extends AbstractOperator {
	final Predicate predicate;
	public FilterOperator(RxStream source,Predicate predicate){
		super(source);
		this.predicate = predicate;
	}

	@Override
	public void subscribeActual(Callback2 observer) {
		upstream.subscribe(new FilterObserver(observer,this.predicate));
	}

	static final class FilterObserver extends BasicFuseableObserver {
		final Predicate predicate;
		FilterObserver(Callback2 actual, Predicate predicate) {
			super(actual);
			this.predicate = predicate;
		}

		@Override
		public void onNext(Object t) {
			// In a fused mode the value sits in the upstream queue, and null only signals
			// downstream to poll.
			if(this.sourceMode != 0){
				this.downstream.onNext(null);
			}else{
				boolean ok = false;
				try{
					ok = this.predicate.test(t);
				}catch (Throwable error){
					// A throwing predicate ends the stream through fail and emits nothing for this
					// value.
					this.fail(error);
					return ;
				}
				if(ok){
					this.downstream.onNext(t);
				}
			}
		}

		@Override
		public int requestFusion(int mode) {
			return this.transitiveBoundaryFusion(mode);
		}

		/**
		 * Loops until a value passes or the queue is empty; predicate exceptions propagate to the
		 * caller.
		 */
		@Override
		public Object poll() {
			Object obj;
			do {
				obj = this.qd.poll();
			} while (obj != null && !this.predicate.test(obj));
			return obj;
		}
	}
}
