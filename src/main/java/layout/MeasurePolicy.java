package layout;

import java.util.List;

/**
 * Measures a list of children under constraints into a result.
 */
public interface MeasurePolicy {
    MeasureResult2 measure(MeasureScope measureScope, List list, long constraints);
}
