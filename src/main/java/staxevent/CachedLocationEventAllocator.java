/*
 * Allocates Stax2 events, answering event type 257 with the shared EndDocumentEvent and passing
 * every other type to the superclass. The uncached flag decides whether getLocation asks the
 * reader each time or keeps reusing the first location it got. newInstance returns a fresh
 * allocator with the same flag and an empty cache, so no location carries over to another reader.
 */
package staxevent;

import org.apache.poi.javax.xml.stream.Location;
import org.apache.poi.javax.xml.stream.XMLStreamException;
import org.apache.poi.javax.xml.stream.XMLStreamReader;
import org.apache.poi.javax.xml.stream.events.XMLEvent;
import org.apache.poi.javax.xml.stream.util.XMLEventAllocator;
import org.codehaus.stax2.ri.evt.Stax2EventAllocatorImpl;

/**
 * Caching variant of {@link Stax2EventAllocatorImpl} 
 */
public final class CachedLocationEventAllocator
    extends Stax2EventAllocatorImpl
{
    /**
     * Built with uncached set to true, the same as createUncached.
     */
    static final CachedLocationEventAllocator shared = new CachedLocationEventAllocator(true);

    /**
     * Filled on the first getLocation call, and only when uncached is false.
     */
    protected Location cachedLocation = null;
    
    protected final boolean uncached;

    protected CachedLocationEventAllocator(boolean uncached)
    {
        super();
        this.uncached = uncached;
    }

    public static CachedLocationEventAllocator getInstance()
    {
        return shared;
    }
    public static CachedLocationEventAllocator createUncached()
    {
        return new CachedLocationEventAllocator(true);
    }
        
    @Override
    public XMLEvent allocate(XMLStreamReader sr) throws XMLStreamException
    {
        // Event type 257 is answered with the shared EndDocumentEvent instance
        if (sr.getEventType() == 257) {
            return EndDocumentEvent.getInstance();
        }
        return super.allocate(sr);
    }

    @Override
    protected Location getLocation(XMLStreamReader sr)
    {
        if (uncached) {
            return sr.getLocation();
        }
        // Once cached, every later event gets that same Location, wherever the reader has moved
        // since.
        Location loc = cachedLocation;
        if (loc == null) {
            loc = sr.getLocation();
            cachedLocation = loc;
        }
        return loc;
    }

    @Override
    public XMLEventAllocator newInstance()
    {
        return new CachedLocationEventAllocator(uncached);
    }
}
