/*
 * Stax2 event reader that turns each reported problem into a thrown LocatedXmlBase carrying the
 * message and location. It supplies no error description and forwards property queries and
 * settings to the underlying stream reader.
 */
package staxevent;

import xmlbase.LocatedXmlBase;

import org.apache.poi.javax.xml.stream.Location;
import org.apache.poi.javax.xml.stream.util.XMLEventAllocator;
import org.codehaus.stax2.XMLStreamReader2;
import org.codehaus.stax2.ri.Stax2EventReaderImpl;

public final class ThrowingEventReader extends Stax2EventReaderImpl {

	public ThrowingEventReader(XMLEventAllocator alloc, XMLStreamReader2 sr) {
		super(alloc, sr);
	}

	@Override
	protected String getErrorDesc(int arg0, int arg1) {
		return null;
	}

	@Override
	public boolean isPropertySupported(String name) {
		// Casts the reader from getStreamReader to XMLStreamReader2; any other type throws
		// ClassCastException.
		return ((XMLStreamReader2)getStreamReader()).isPropertySupported(name);
	}

	@Override
	protected void reportProblem(String arg0, Location arg1) throws LocatedXmlBase {
		throw new LocatedXmlBase(arg0, arg1);
	}

	@Override
	public boolean setProperty(String name, Object value) {
		return ((XMLStreamReader2)getStreamReader()).setProperty(name, value);
	}
}
