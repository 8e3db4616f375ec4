/*
 * Holds a source stream and one value as a FormTab, adding no behaviour of its own.
 */
package reactive.operators;

import reactive.FormTab;
import reactive.RxStream;

public final class ValueWrapper extends FormTab{
	final RxStream source;
	final Object value;
	public ValueWrapper(RxStream source,Object value){
		this.source = source;
		this.value = value;
	}
}
