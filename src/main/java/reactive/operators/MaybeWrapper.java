/*
 * Holds a source stream as a BaseSingle, overriding no behaviour.
 */
package reactive.operators;

import reactive.BaseSingle;
import reactive.RxStream;

public final class MaybeWrapper extends BaseSingle {
	final RxStream source;
	public MaybeWrapper(RxStream source){
		this.source = source;
	}

}
