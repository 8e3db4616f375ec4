/*
 * Forwards every subscription unchanged to the wrapped stream, adding no operator logic of its
 * own.
 */
package reactive.operators;

import reactive.Callback2;
import reactive.Observable;
import reactive.RxStream;

public final class DirectOperator extends Observable {
	final RxStream source;
	public DirectOperator(RxStream source){
		this.source = source;
	}
	@Override
	protected void subscribeActual(Callback2 observer) {
		source.subscribe(observer);
	}
}
