/*
 * Abstract base for input factories built on the Stax2 XMLInputFactory2 API. It adds no members of
 * its own.
 */
package xmlstream;

import org.codehaus.stax2.XMLInputFactory2;

public abstract class StaxInputFactoryBase extends XMLInputFactory2 {
}
