/*
 * Date-picking panel built around a CalendarList. With type 0 the buttons are hidden, and each
 * calendar selection or press of the clear button goes straight to the listener. With any other
 * type, a selection only updates the calendar and the clear button resets it; the confirm button
 * then reads the start and end dates and reports them. Wherever onSelectedDate is called, a false
 * result closes the panel.
 */
package app.dialog.panel;

import android.content.Context;
import android.view.View;

import app.form.FormInfo;

import com.lorvetec.common.R;
import com.lorvetec.common.view.CalendarList;

import java.util.Date;

/**
 * 日期选择面板
 */
public class DatePanel extends BasePanelDialog {

    private CalendarList calendar;
    private DateSelectListener listener;

    private String key;

    public DatePanel(Context context, String key, int type, String title) {
        super(context);
        this.key = key;

        setTitleText(title);

        // type为0时不显示按钮，选中后直接回调
        if (type == 0) {
            // Type 0 has no confirm step, so both base buttons are removed from the layout.
            findViewById(R.id.tv_cancel_button_base_panel).setVisibility(View.GONE);
            findViewById(R.id.tv_confirm_button_base_panel).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_cancel_button_base_panel).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_confirm_button_base_panel).setVisibility(View.VISIBLE);

            setCancelText("关闭");

        }

        this.calendar = findViewById(R.id.rv_calendar_list_date_select_panel);

        this.calendar.setType(type);

        this.calendar.setOnDateSelected(new CalendarList.DateSelectListener() {
            @Override
            public void selected(Date start, Date end) {
                // Selections with other types are ignored here and picked up later by
                // onConfirmClicked.
                if (type == 0) {

                    if (listener != null) {

                        // A true result from beforeValueChange vetoes the change and leaves the
                        // panel open.
                        if (listener.beforeValueChange(key, start, end)) return;

                        if (!listener.onSelectedDate(key, start, end)) DatePanel.this.dismiss();
                    }

                }
            }
        });

        findViewById(R.id.date_btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    if (listener != null) {

                        // Clearing reports a null start and a null end, under the same veto and
                        // close rules as a selection.
                        if (listener.beforeValueChange(key, null, null)) return;

                        if (!listener.onSelectedDate(key, null, null))
                            DatePanel.this.dismiss();
                    }
                } else {
                    // With non-zero types, clearing only resets the calendar; nothing is reported
                    // until confirm.
                    DatePanel.this.calendar.reset();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.panel_date_select_panel_layout;
    }

    @Override
    public void onConfirmClicked() {

        // With no listener, the confirm button neither reports anything nor closes the panel.
        if (listener != null) {

            FormInfo start = this.calendar.getStartDate();
            FormInfo end = this.calendar.getEndDate();

            // Without a start date the panel closes and the listener is not called; the end may be
            // null and is passed on as null.
            if (start == null) {
                dismiss();
            } else {
                Date startDate = start.getDate();
                Date endDate = (end != null) ? end.getDate() : null;

                if (!listener.onSelectedDate(key, startDate, endDate)) this.dismiss();
            }

        }

    }

    /**
     * With type 0 and no listener set, selections neither report nor close the panel.
     */
    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Listener
     */
    public interface DateSelectListener {

        /**
         * 修改日期之前的回调
         *
         * @param key
         * @param startDate
         * @param endDate
         * @return true表示修改被拒绝
         */
        boolean beforeValueChange(String key, Date startDate, Date endDate);

        /**
         * 选日期的回调
         *
         * @param layerCode 构成Key的数据
         * @param start     开始日期
         * @param end       结束日期
         * @return 返回false时面板关闭
         */
        boolean onSelectedDate(String layerCode, Date start, Date end);
    }

}
