package listener;

/**
 * A tap on one of the recording widget's side buttons; a screen that needs nothing more leaves it as it is.
 */
public interface ClickListener {
    default void onClick() {
    }
}
