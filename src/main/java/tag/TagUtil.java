package tag;

/**
 * Names the page an action happened on, for the run log.
 */
public class TagUtil {

    /** The simple class name of the object, or of its enclosing class for an anonymous one. */
    public static String getTag(Object object) {
        Class<?> type = object.getClass();
        while (type.isAnonymousClass() && type.getEnclosingClass() != null) {
            type = type.getEnclosingClass();
        }
        return type.getSimpleName();
    }
}
