/*
 * Holds process-wide scheduler instances, created once in the static initializer and handed out
 * through SchedulerPlugins hooks. The single, io, computation and new-thread schedulers reach the
 * plugin init methods as suppliers, and each supplier's holder class builds its scheduler only
 * when first asked. The trampoline is built directly. computation() and single() pass the stored
 * instance through the matching on-hook, and fromExecutor wraps any Executor.
 */
package app.scheduler2;

import app.reactive.Scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.schedulers.ComputationScheduler;
import app.schedulers.ExecutorScheduler;
import app.schedulers.IoScheduler;
import app.schedulers.NewThreadScheduler;
import app.schedulers.SingleScheduler;
import app.schedulers.TrampolineHolder;
import app.plugins.SchedulerPlugins;


public abstract class Schedulers {

	static final Scheduler singleScheduler;
	static final Scheduler ioScheduler;
	static final Scheduler computationScheduler;
	static final Scheduler trampolineScheduler;
	static final Scheduler newThreadScheduler;
	static {
		singleScheduler = SchedulerPlugins.initSingleScheduler(new SingleSupplier());
		ioScheduler = SchedulerPlugins.initIoScheduler(new IoSupplier());
		computationScheduler = SchedulerPlugins.initComputationScheduler(new ComputationSupplier());
		trampolineScheduler = TrampolineHolder.createTrampoline();
		newThreadScheduler = SchedulerPlugins.initNewThreadScheduler(new NewThreadSupplier());
	}




	/**
	 * Builds a new scheduler on each call; nothing is cached.
	 */
	public static Scheduler fromExecutor(Executor executor) {
		return new ExecutorScheduler(executor, false);
	}

	static final class IoSupplier implements Callable<Scheduler> {
		@Override
		public Scheduler call() {
			return IoHolder.instance;
		}
	}

	/**
	 * Holder classes give lazy, once-only construction through JVM class initialization, triggered
	 * by the first supplier call.
	 */
	abstract static class IoHolder {
		static final Scheduler instance = new IoScheduler();
	}

	static final class NewThreadSupplier implements Callable<Scheduler> {
		@Override
		public Scheduler call() {
			return NewThreadHolder.instance;
		}
	}

	static final class SingleSupplier implements Callable<Scheduler> {
		@Override
		public Scheduler call() {
			return SingleHolder.instance;
		}
	}

	abstract static class SingleHolder {
		static final Scheduler instance = new SingleScheduler();
	}

	abstract static class NewThreadHolder {
		static final Scheduler instance = new NewThreadScheduler();
	}

	abstract static class ComputationHolder {
		static final Scheduler instance = new ComputationScheduler();
	}

	static final class ComputationSupplier implements Callable<Scheduler> {
		@Override
		public Scheduler call() {
			return ComputationHolder.instance;
		}
	}

	public static Scheduler computation() {
		return SchedulerPlugins.onComputationScheduler(computationScheduler);
	}
	
	public static Scheduler single() {
		return SchedulerPlugins.onSingleScheduler(singleScheduler);
	}
}
