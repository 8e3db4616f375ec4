package app.camera3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.calvira.R;
import com.dradavo.mzsurvey.height.util.SGSharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Camera job 11: the tree-height screen's measure-type, ground-value and camera-height dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MeasureDialogsTest {

    @Test
    public void slopeChoiceShowsTheGroundAngleAndHeightInputOffersTheSavedHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MeasureDialogs dialogs = new MeasureDialogs();
        boolean[] slopeConfirmed = {false};
        // as SGMeasureActivity does when the slope mode is picked: measure type, then the ground value
        dialogs.showMeasureType(activity, new MeasureDialogs.MeasureTypeCallback() {
            @Override
            public void onNegative() {
                dialogs.showGroundValueDialog(activity, v -> slopeConfirmed[0] = true);
            }

            @Override
            public void onPositive() {
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_height).performClick();
        Dialog ground = ShadowDialog.getLatestDialog();
        dialogs.setAngle(12);
        assertEquals("12°", ((TextView) ground.findViewById(R.id.dialog_value)).getText().toString());
        ground.findViewById(R.id.dialog_cancle).performClick();
        assertTrue(slopeConfirmed[0]);

        SGSharePreUtil.save(activity, "SHARE_CAMERA_HEIGHT", "1.6");
        String[] typed = {null};
        dialogs.showHeightInput(activity, values -> typed[0] = (String) values[0]);
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("1.6", ((EditText) input.findViewById(R.id.dialog_input)).getText().toString());
        input.findViewById(R.id.dialog_right).performClick();
        assertEquals("1.6", typed[0]);
    }
}
