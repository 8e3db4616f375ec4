package app.common;

/**
 * Names the page a listener or callback belongs to, for the behaviour log lines ("a:点击了<page>…").
 */
public class BitmapUtils {

    /** The simple name of the outermost class of the object, e.g. LoginCodeFragment for its click listener. */
    public static String getPageName(Object object) {
        Class<?> type = object.getClass();
        while (type.getEnclosingClass() != null) {
            type = type.getEnclosingClass();
        }
        return type.getSimpleName();
    }
}
