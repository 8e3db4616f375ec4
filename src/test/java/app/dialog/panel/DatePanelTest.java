package app.dialog.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Forms job 6: a date range picked on the month calendar of a date-range cell. */
@RunWith(RobolectricTestRunner.class)
public class DatePanelTest {

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void twoTappedDaysGiveTheRange() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final Date[] picked = new Date[2];
        // range mode (type 1), as a date-range cell opens it
        DatePanel panel = new DatePanel(activity, "startTime", 1, "时间段");
        panel.setListener(new DatePanel.DateSelectListener() {
            public boolean beforeValueChange(String key, Date start, Date end) { return false; }
            public boolean onSelectedDate(String key, Date start, Date end) { picked[0] = start; picked[1] = end; return false; }
        });
        panel.show();
        ShadowLooper.idleMainLooper();

        RecyclerView calendar = findList(panel.findViewById(R.id.rv_calendar_list_date_select_panel));
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1080, 1920);
        List<View> days = new ArrayList<>();
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View child = calendar.getChildAt(i);
            TextView day = child.findViewById(R.id.tv_day);
            if (day != null && day.getText().length() > 0) days.add(child);
        }
        days.get(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        days.get(2).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        panel.findViewById(R.id.tv_confirm_button_base_panel).performClick();

        assertNotNull(picked[0]);
        assertEquals(2, TimeUnit.MILLISECONDS.toDays(picked[1].getTime() - picked[0].getTime()));
    }
}
