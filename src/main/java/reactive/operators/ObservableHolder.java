/*
 * Holds a source stream as a Completable, overriding no behaviour of its own.
 */
package reactive.operators;

import reactive.Completable;
import reactive.RxStream;

public final class ObservableHolder extends Completable {
	final RxStream source;
	public ObservableHolder(RxStream source){
		this.source = source;
	}
}
