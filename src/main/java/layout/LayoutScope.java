package layout;

/**
 * Density scope that also exposes the current layout direction.
 */
public interface LayoutScope extends unit.Density {

    public abstract unit.LayoutDirection getLayoutDirection();
}
