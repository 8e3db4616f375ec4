package com.dradavo.mzsurvey.accumulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.history.AccumulationHistoryActivity;
import com.dradavo.mzsurvey.base.db.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Job 12: the survey history lists the surveys, renames one, deletes one and adds one. */
@RunWith(RobolectricTestRunner.class)
public class SurveyHistoryTest {

    @Test
    public void listRenameDeleteAndAdd() {
        VolumeSupport.start();
        int before = DBManager.getInstance().getSubCompartmentDao().getAllSubCompartments().size();
        VolumeSupport.survey("SC1", "东山", "2");
        VolumeSupport.survey("SC2", "西山", "2");

        ActivityController<AccumulationHistoryActivity> controller =
                Robolectric.buildActivity(AccumulationHistoryActivity.class).setup();
        AccumulationHistoryActivity activity = controller.get();
        ListView list = findList(activity.findViewById(R.id.rcv_data));
        ListAdapter adapter = list.getAdapter();
        assertEquals(before + 2, adapter.getCount());

        // Rename the first row through its edit button and the name dialog.
        View row = adapter.getView(0, null, list);
        String renamedId = ((com.dradavo.mzsurvey.base.db.entity.SubCompartment) adapter.getItem(0)).getSUBCOMPARTMENT_ID();
        row.findViewById(R.id.iv_edit_name).performClick();
        VolumeSupport.idle();
        androidx.fragment.app.DialogFragment nameDialog = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
        ((EditText) nameDialog.getDialog().findViewById(R.id.tv_desc)).setText("南山");
        nameDialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        VolumeSupport.idle();
        assertEquals("南山", DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(renamedId).getNAME());

        // Delete the second row: the confirm dialog, then the survey is flagged deleted (no longer read).
        String deletedId = ((com.dradavo.mzsurvey.base.db.entity.SubCompartment) adapter.getItem(1)).getSUBCOMPARTMENT_ID();
        adapter.getView(1, null, list).findViewById(R.id.fl_to_delete).performClick();
        VolumeSupport.idle();
        VolumeSupport.clickDialogButton(com.calvira.R.id.dialog_sure);
        VolumeSupport.await(() -> DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(deletedId) == null);
        assertEquals(before + 1, adapter.getCount());
        controller.pause().resume();
        assertEquals(before + 1, findList(activity.findViewById(R.id.rcv_data)).getAdapter().getCount());

        // The float button opens a new survey.
        activity.findViewById(R.id.iv_floatBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AccumulateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("add", next.getStringExtra("type"));
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
