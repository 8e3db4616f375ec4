/*
 * Package-private base joining Drawable with the Animatable contract, adding no members.
 */
package drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

abstract class AnimatedDrawable extends Drawable implements Animatable {

}
