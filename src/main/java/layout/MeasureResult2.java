package layout;

import java.util.Map;

/**
 * Measured width, height and alignment lines, plus a discard hook.
 */
public interface MeasureResult2 {
    public abstract Map getAlignmentLines();

    public abstract void discard();

    public abstract int getHeight();

    public abstract int getWidth();
}
