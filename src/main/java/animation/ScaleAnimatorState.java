/*
 * Holds a horizontal and a vertical scale factor, each starting at 1.0 and exposed through
 * getters, plus the animator update listener passed to the constructor.
 */
package animation;

import android.animation.ValueAnimator;

public class ScaleAnimatorState {
  protected float scaleX = 1.0F;
  
  protected float scaleY = 1.0F;
  
  private ValueAnimator.AnimatorUpdateListener updateListener;
  
  public ScaleAnimatorState(ValueAnimator.AnimatorUpdateListener updateListener) {
    this.updateListener = updateListener;
  }
  
  public float getScaleX() {
    return this.scaleX;
  }
  
  public float getScaleY() {
    return this.scaleY;
  }
}
