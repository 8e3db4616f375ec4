package media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that turns its content with the device so it stays upright.
 */
public class RotatableButton extends AppCompatButton {

    public RotatableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns to the device rotation in degrees, animated or at once. */
    public void rotateTo(int degrees, boolean animate) {
        float target = -degrees;
        if (animate) {
            animate().rotation(target).setDuration(200).start();
        } else {
            setRotation(target);
        }
    }
}
