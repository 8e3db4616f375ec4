package disposable;

/**
 * The group of background jobs a result screen holds; a new group is made each time the screen resumes.
 */
public class DisposableGroup {
}
