package gps;

/**
 * The page that a FragmentPageListener reports through getPage(); the application has none
 * (AppApplication returns null).
 */
public class Constants2 {
}
