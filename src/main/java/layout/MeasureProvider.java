package layout;

/**
 * Measures under the given constraints and returns a Placeable.
 */
public interface MeasureProvider {
    public abstract Placeable measure(long constraints);
}
