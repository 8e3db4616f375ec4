/*
 * Base for operators built on a single upstream stream, kept in upstream for subclasses.
 */
package reactive.operators;

import reactive.Observable;
import reactive.RxStream;

abstract class AbstractOperator extends Observable {
    protected final RxStream upstream;
    AbstractOperator(RxStream source){
        this.upstream = source;
    }
}
