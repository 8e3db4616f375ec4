/*
 * Abstract base that joins Observable with the Callback2 interface and adds no members.
 */
package app.bridge;

import app.core.Callback2;
import app.core.Observable;

public abstract class DelegatingCallback extends Observable implements Callback2{
}
