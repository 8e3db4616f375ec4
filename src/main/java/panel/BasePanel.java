package panel;

/**
 * The panel shared by the screens, set up once before use (the camera view sets it up when its
 * layout holds the indicator view).
 */
public class BasePanel {

    private static final BasePanel instance = new BasePanel();

    public static BasePanel getInstance() {
        return instance;
    }

    /** Nothing is held before first use, so there is nothing to prepare. */
    public void init() {
    }
}
