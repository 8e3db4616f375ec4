/*
 * Re-delivers upstream events to the downstream on a worker of the given scheduler; for a
 * TrampolineHolder scheduler, upstream is subscribed directly instead. FlatMapObserver queues
 * values in onNext, and each signal calls drain, whose work counter schedules at most one run of
 * the worker at a time. run empties the queue in drainNormal, or in drainFused when the downstream
 * fused with this observer and polls it itself. The upstream may fuse too, lending its queue in
 * place of a new one. delayErrors decides whether an error waits until queued values are
 * delivered.
 */
package reactive.operators;

import disposables.Disposable;
import exceptions.Exceptions;
import fuseable.QueueDisposable;
import fuseable.QueueFuseable;
import fuseable.SimpleQueue;
import helpers.DisposableHelper;
import observers.BasicIntQueueDisposable;
import plugins.SchedulerPlugins;
import queues.SpscLinkedArrayQueue;
import reactive.Callback2;
import reactive.RxStream;
import reactive.Scheduler;
import schedulers.TrampolineHolder;

public final class FlatMapOperator extends AbstractOperator {
	final int maxConcurrency;
	final boolean delayErrors;
	final Scheduler mapper;
	public FlatMapOperator(RxStream source,Scheduler mapper,boolean delayErrors,int maxConcurrency){
		super(source);
		this.mapper = mapper;
		this.delayErrors = delayErrors;
		this.maxConcurrency = maxConcurrency;
	}
	@Override
	protected void subscribeActual(Callback2 observer) {

		//Trampoline 调度器时直接订阅上游
		if(this.mapper instanceof TrampolineHolder){
			this.upstream.subscribe(observer);
		}else{
			Scheduler.Worker worker = this.mapper.createWorker();
			this.upstream.subscribe(new FlatMapObserver(observer,worker,this.delayErrors,this.maxConcurrency));
		}
	}

	/**
	 * The int inherited from BasicIntQueueDisposable is the drain work counter: non-zero while a
	 * drain is scheduled or running, and raised again by each drain() call during a run.
	 */
	static final class FlatMapObserver extends BasicIntQueueDisposable implements Callback2,Runnable
	{
		final Callback2 downstream;
		final Scheduler.Worker worker;
		SimpleQueue queue;
		final boolean delayErrors;
		Disposable upstreamSubscription;
		volatile boolean done;
		Throwable error;
		volatile boolean cancelled;
		/**
		 * Receives maxConcurrency from the constructor and is used only as the size argument for a
		 * fresh SpscLinkedArrayQueue.
		 */
		final int prefetch;
		/**
		 * 0 when this observer owns its queue, otherwise the fusion mode the upstream granted, 1
		 * or 2.
		 */
		int sourceMode;

		boolean outputFused;

		FlatMapObserver(Callback2 downstream,Scheduler.Worker worker,boolean delayErrors,int prefetch){
			this.downstream = downstream;
			this.worker = worker;
			this.delayErrors = delayErrors;
			this.prefetch = prefetch;
		}
		@Override
		public void onError(Throwable t) {
			// A second terminal signal goes to SchedulerPlugins.onError rather than downstream.
			if(this.done){
				SchedulerPlugins.onError(t);
				return ;
			}
			this.error = t;
			this.done = true;
			this.drain();
		}

		@Override
		public boolean isDisposed() {
			return this.cancelled;
		}

		@Override
		public void onComplete() {
			if(this.done){
				return ;
			}
			this.done = true;
			this.drain();
		}

		@Override
		public void clear() {
			this.queue.clear();
		}

		@Override
		public void onNext(Object t) {
			if(!this.done){
				// In mode 2 the value is already in the upstream's queue, so only the drain is
				// triggered.
				if(this.sourceMode != 2){
					this.queue.offer(t);
				}
				this.drain();
			}
		}

		@Override
		public void dispose() {
			if(!this.cancelled){
				this.cancelled = true;
				this.upstreamSubscription.dispose();
				this.worker.dispose();
				// When no drain is in progress the queue is cleared here; otherwise the running
				// drain sees cancelled and clears it. Raising the counter also keeps later drain()
				// calls from scheduling.
				if(this.getAndIncrement() == 0){
					this.queue.clear();
				}
			}
		}

		/**
		 * Grants only mode 2 to the downstream, which then polls this observer; run switches to
		 * drainFused.
		 */
		@Override
		public int requestFusion(int mode) {
			if((mode & 2) != 0){
				this.outputFused = true;
				return 2;
			}
			return 0;
		}

		@Override
		public void onSubscribe(Disposable subscription) {
			if(DisposableHelper.validate(this.upstreamSubscription,subscription)){
				this.upstreamSubscription = subscription;
				if(subscription instanceof QueueDisposable){
					QueueFuseable qd = (QueueDisposable)subscription;

					//1 为同步融合（数据已全部就绪），2 为异步融合
					int m = qd.requestFusion(7);
					// All values are already in the upstream queue, so the stream counts as done
					// and one drain delivers them all.
					if(m == 1){
						this.sourceMode = m;
						this.queue = qd;
						this.done = true;
						this.downstream.onSubscribe(this);
						this.drain();
						return ;

					}
					if(m == 2){
						this.sourceMode = m;
						this.queue = qd;

						this.downstream.onSubscribe(this);
						return;
					}
				}
				this.queue = new SpscLinkedArrayQueue(this.prefetch);
				this.downstream.onSubscribe(this);
			}
		}

		/**
		 * Returns true when the stream must stop: after cancellation, with the queue cleared, or
		 * once done. With delayErrors it stops only when the queue is empty, then signals the
		 * stored error or completion; without it an error stops at once and discards queued
		 * values, while completion still waits for an empty queue. Setting cancelled lets only one
		 * terminal signal out.
		 */
		boolean checkTerminated(boolean d,boolean empty,Callback2 a){
			if(this.cancelled){
				this.queue.clear();
				return true;
			}
			if(d){
				Throwable e = this.error;

				if(this.delayErrors){
					if(empty){
						this.cancelled = true;
						if(e != null){
							a.onError(e);
						}else{
							a.onComplete();
						}

						this.worker.dispose();
						return true;
					}
				}else{

					if(e != null){
						this.cancelled = true;

						this.queue.clear();
						a.onError(e);

						this.worker.dispose();
						return true;
					}else if(empty){
						this.cancelled = true;
						a.onComplete();

						this.worker.dispose();
						return true;
					}
				}
			}
			return false;
		}

		void drainFused(){
			int missed = 1;

			for(;;){
				if(this.cancelled){
					return ;
				}
				boolean d = this.done;
				Throwable ex = this.error;

				if(!this.delayErrors && d && ex != null){
					this.cancelled = true;
					this.downstream.onError(this.error);
					this.worker.dispose();
					return ;
				}

				// Null tells the fused downstream that values can be polled from this observer.
				this.downstream.onNext(null);

				if(d){
					this.cancelled = true;
					Throwable err = this.error;
					if(err != null){
						this.downstream.onError(err);
					}else{
						this.downstream.onComplete();
					}

					this.worker.dispose();
					return ;
				}

				// Subtracts the requests handled in this pass; if drain() was called meanwhile the
				// counter stays positive and the loop runs again. With two calls during a run the
				// counter is 3, subtracting 1 leaves 2, and the next pass subtracts 2 to reach 0.
				missed = this.addAndGet(-missed);
				if(missed == 0){
					break;
				}
			}
		}

		@Override
		public boolean isEmpty() {
			return this.queue.isEmpty();
		}

		void drainNormal(){

			int missed = 1;

			final SimpleQueue q = this.queue;
			final Callback2 actual = this.downstream;

			for(;;){
				if(this.checkTerminated(this.done,q.isEmpty(),actual)){
					return ;
				}

				for(;;){
					// done is read before polling, so an empty poll with done set means every
					// value has already been delivered.
					boolean d = this.done;
					Object t;
					try {
						t = q.poll();
					}catch (Throwable ex){
						Exceptions.throwIfFatal(ex);
						this.cancelled = true;
						this.upstreamSubscription.dispose();
						q.clear();
						actual.onError(ex);
						this.worker.dispose();
						return ;
					}

					boolean empty = t == null;

					if(this.checkTerminated(d,empty,actual)){
						return ;
					}
					if(empty){
						break;
					}

					actual.onNext(t);
				}
				missed = this.addAndGet(-missed);
				if(missed == 0){
					break;
				}
			}
		}

		void drain(){
			// Only the call that raises the counter from 0 schedules the worker; other calls just
			// mark more work for the pass already under way.
			if(this.getAndIncrement() == 0){
				this.worker.schedule(this);
			}
		}

		@Override
		public Object poll() {
			return this.queue.poll();
		}

		@Override
		public void run() {
			// Runs on the worker thread.
			if(this.outputFused){
				this.drainFused();
			}else{
				this.drainNormal();
			}
		}
	}
}
