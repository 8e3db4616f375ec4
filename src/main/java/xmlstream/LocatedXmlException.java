/*
 * XML exception that carries a message and a stream Location, both passed straight to
 * LocatedXmlBase.
 */
package xmlstream;

import org.apache.poi.javax.xml.stream.Location;

import xmlerror.LocatedXmlBase;

public class LocatedXmlException
    extends LocatedXmlBase
{
    public LocatedXmlException(String message, Location location)
    {
        super(message, location);
    }
}
