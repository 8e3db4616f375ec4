/*
 * Maps data classes to encoders. Lookups scan entries in the order they were added and return the
 * first whose class is the queried class or one of its supertypes, or null if none match.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

import encoder.ResourceEncoder;

public class EncoderRegistry {
    private final List entries = new ArrayList();

    public synchronized void add(Class dataClass, ResourceEncoder resourceEncoder) {
        this.entries.add(new Entry(dataClass, resourceEncoder));
    }

    /**
     * Order matters: if an encoder for Object is added first, it is returned for every class.
     */
    public synchronized ResourceEncoder find(Class dataClass) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            Entry entry = (Entry) this.entries.get(i);
            if (entry.handles(dataClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    private static final class Entry {
        private final Class dataClass;
        final ResourceEncoder encoder;

        Entry(Class dataClass, ResourceEncoder resourceEncoder) {
            this.dataClass = dataClass;
            this.encoder = resourceEncoder;
        }

        boolean handles(Class otherClass) {
            return this.dataClass.isAssignableFrom(otherClass);
        }
    }
}
