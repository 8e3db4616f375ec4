package validation;

/**
 * A check on a typed value. When it fails, its level says what the number panel does:
 * 0 commits anyway, 1 asks whether to save anyway, 2 refuses; getMessage tells why.
 */
public abstract class ChoiceItem {

    private final int level;

    protected ChoiceItem(int level) {
        this.level = level;
    }

    /** True when text passes; source is the object being edited (may be null). */
    public abstract boolean check(Object source, String text);

    public abstract String getMessage();

    public int getLevel() {
        return level;
    }
}
