/*
 * Public abstract subclass exposing the package-private animated drawable base, adding nothing.
 */
package drawable;

public abstract class AnimatedDrawableBase extends AnimatedDrawable {

}
