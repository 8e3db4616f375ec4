/*
 * Single shared event reporting type 257, located at NullLocation, and writing nothing through
 * either write method.
 */
package staxevent;

import java.io.Writer;

import xmlbase.NullLocation;

import org.codehaus.stax2.XMLStreamWriter2;
import org.codehaus.stax2.ri.evt.BaseEventImpl;

public class EndDocumentEvent extends BaseEventImpl {
    private static final EndDocumentEvent INSTANCE = new EndDocumentEvent();

    protected EndDocumentEvent() {
        super(NullLocation.getInstance());
    }

    public static EndDocumentEvent getInstance() {
        return INSTANCE;
    }
    @Override
    public boolean equals(Object o) {
        // Identity equality fits a single instance, and the constant hash stays consistent with
        // it.
        return o == this;
    }
    @Override
    public int getEventType() {
        return 257;
    }
    @Override
    public int hashCode() {
        return 42;
    }

    @Override
    public void writeAsEncodedUnicode(Writer arg0) {}
    @Override
    public void writeUsing(XMLStreamWriter2 arg0) {}

}
