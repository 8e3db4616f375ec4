package app.keypad;

/**
 * Contract for an open input panel: showing messages and closing it.
 */
public interface Panel {
    void showMessage(String message);

    boolean tryClose();

    boolean close();
}
