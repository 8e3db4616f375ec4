package com.dradavo.mzsurvey.accumulation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.bean.DateBean;
import com.dradavo.mzsurvey.databinding.SurveyDateSelectPanelLayoutBinding;

import java.util.Date;

/**
 * 日期选择面板（地块调查日期）。type 0: one date, reported as soon as it is picked.
 */
public class DateSelectPanel extends Dialog {

    private final SurveyDateSelectPanelLayoutBinding binding;
    private final String key;
    private DateSelectListen listen;

    public DateSelectPanel(Activity context, String key, int type, String title) {
        super(context, R.style.PanelDialog);
        this.key = key;
        binding = SurveyDateSelectPanelLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        binding.tvTitleBasePanel.setText(title);
        binding.rvCalendarListDateSelectPanel.setType(type);
        binding.rvCalendarListDateSelectPanel.setOnDateSelected((start, end) -> {
            if (type == 0) report(start, end);
        });
        binding.tvCancelButtonBasePanel.setOnClickListener(v -> dismiss());
        binding.viewClose.setOnClickListener(v -> dismiss());
        binding.dateBtnClear.setOnClickListener(v -> binding.rvCalendarListDateSelectPanel.clearSelectedStatus());
        binding.tvConfirmButtonBasePanel.setOnClickListener(v -> {
            DateBean start = binding.rvCalendarListDateSelectPanel.getStartDate();
            DateBean end = binding.rvCalendarListDateSelectPanel.getEndDate();
            if (start == null) {
                dismiss();
            } else {
                report(start.getDate(), end != null ? end.getDate() : null);
            }
        });
        binding.btnNext.setOnClickListener(v -> {
            if (listen != null && !listen.onNext()) dismiss();
        });
    }

    /** beforeValueChange true rejects the date; onSelectedDate false closes the panel. */
    private void report(Date start, Date end) {
        if (listen == null) return;
        if (listen.beforeValueChange(key, start, end)) return;
        if (!listen.onSelectedDate(key, start, end)) dismiss();
    }

    public void setPanelListen(DateSelectListen listen) {
        this.listen = listen;
    }

    public interface DateSelectListen {
        boolean onNext();

        boolean beforeValueChange(String type, Date oldValue, Date newValue);

        boolean onSelectedDate(String type, Date date, Date endDate);
    }
}
