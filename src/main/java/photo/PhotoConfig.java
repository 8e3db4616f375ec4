package photo;

/**
 * The upload settings of a table's photos (none are configured: the screens get null).
 */
public class PhotoConfig {
}
