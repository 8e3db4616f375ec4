/*
 * Shows a scrolling month-by-month calendar grid and lets the user pick a single day, or a start
 * day and an end day. buildCalendar flattens the months into one list of FormInfo items: a
 * full-width month row, blank filler cells, then one cell per day. The adapter renders this list
 * in a seven-column grid. Taps flow back through the adapter's click listener into onDaySelected.
 * That method changes item kinds to mark the start, the end and the days between, updates
 * startDate and endDate, reports to the DateSelectListener and redraws the list.
 */
package com.lorvetec.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.DebouncedViewClickListener;
import app.form.FormInfo;

import com.lorvetec.common.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarList extends FrameLayout {


    RecyclerView recyclerView;
    CalendarAdapter adapter;

    /**
     * These hold the chosen items inside adapter.items themselves, so markRange and clearRange can
     * locate them with indexOf.
     */
    private FormInfo startDate, endDate;
    DateSelectListener dateSelectListener;
    /**
     * 0 picks a single day; any other value, set through setType, picks a start and end range.
     */
    private int selectType = 0;

    /**
     * Set by buildCalendar to the index just after the header row of the current month; initView
     * scrolls one item earlier, to that header.
     */
    private int todayPosition = 0;

    public CalendarList(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Filler cells carry the month title but no name, so onDaySelected ignores taps on them and
     * markRange leaves them unmarked.
     */
    private void addEmptyCells(List<FormInfo> list, int count, String title) {
        for (int ii = 0; ii < count; ii++) {
            FormInfo child = new FormInfo();
            child.setTitle(title);
            list.add(child);
        }
    }

    /**
     * The range runs from the first day of the month twelve months back through the whole month
     * that contains the date twelve months ahead, which gives 25 month blocks. Any exception is
     * swallowed, and the list built up to that point is returned, possibly empty.
     */
    private List<FormInfo> buildCalendar(String start, String end) {
        List<FormInfo> list = new ArrayList<>();
        DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        try {
            Calendar calendar = Calendar.getInstance();
            Date now = new Date();
            calendar.setTime(now);
            calendar.add(Calendar.MONTH, 12);

            // Formatting and then parsing through yyyy-MM-dd drops the time of day, so the loop
            // bound is midnight of that date.
            Date lastDate = dayFormat.parse(dayFormat.format(new Date(calendar.getTimeInMillis())));

            Calendar firstCal = Calendar.getInstance();
            // The first month also starts at midnight, so every day cell lands on an exact
            // midnight, which the equality test against lastDayOfMonth relies on.
            firstCal.setTime(dayFormat.parse(dayFormat.format(now)));
            firstCal.set(Calendar.DAY_OF_MONTH, 1);
            firstCal.add(Calendar.MONTH, -12);


            Calendar cal = Calendar.getInstance();

            String today = monthFormat.format(new Date());
            String day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "";

            long currentTime = System.currentTimeMillis();
            /**遍历开始**/
            while (firstCal.getTimeInMillis() <= lastDate.getTime()) {

                FormInfo month = new FormInfo();
                month.setDate(firstCal.getTime());
                month.setTitle(monthFormat.format(month.getDate()));
                // TYPE_NUMBER marks a month header row; the span lookup stretches it across all
                // seven columns, and the adapter binds it as a MonthViewHolder.
                month.setLevel(FormInfo.TYPE_NUMBER);
                list.add(month);

                // Setting day 1, adding a month and then subtracting a day yields the month's last
                // day. For a 30-day month that is day 30, where the inner loop stops.
                cal.setTime(firstCal.getTime());
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.add(Calendar.MONTH, 1);
                cal.add(Calendar.DAY_OF_MONTH, -1);

                Date lastDayOfMonth = cal.getTime();

                cal.set(Calendar.DAY_OF_MONTH, 1);
                // Each month whose first day is before the current time overwrites todayPosition,
                // so after the loop it points into the last such month, the current one.
                if (cal.getTimeInMillis() < currentTime) {
                    todayPosition = list.size();
                }
                while (cal.getTimeInMillis() <= lastDayOfMonth.getTime()) {
                    if (cal.get(Calendar.DAY_OF_MONTH) == 1) {
                        // DAY_OF_WEEK runs from 1 for Sunday to 7, so Sunday is column 0; a month
                        // starting on a Wednesday (4) gets three leading blanks.
                        addEmptyCells(list, cal.get(Calendar.DAY_OF_WEEK) - 1, month.getTitle());
                    }
                    FormInfo dayBean = new FormInfo();
                    dayBean.setDate(cal.getTime());

                    String bDay = cal.get(Calendar.DAY_OF_MONTH) + "";
                    String specialFlag = month.getTitle();
                    if (specialFlag.equalsIgnoreCase(today) && bDay.equalsIgnoreCase(day)) {
                        dayBean.setEnabled(true);
                    }
                    dayBean.setName(bDay);
                    dayBean.setTitle(specialFlag);

                    list.add(dayBean);
                    if (cal.getTimeInMillis() == lastDayOfMonth.getTime()) {
                        // Pads the last week to seven cells: a month ending on a Friday (6) gets
                        // one trailing blank, and one ending on a Saturday gets none.
                        addEmptyCells(list, 7 - cal.get(Calendar.DAY_OF_WEEK), month.getTitle());
                    }
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                }
                firstCal.add(Calendar.MONTH, 1);
            }
        } catch (Exception ignored) {

        }
        return list;
    }

    private void initView(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false));
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new CalendarAdapter();
        // Seven columns, one per weekday, match the padding built in buildCalendar, so each day
        // lines up under its weekday.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.items.get(position).getLevel();
                if (FormInfo.TYPE_NUMBER == type) {
                    return 7;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The list is filled directly before the first layout, and the scroll target is the
        // current month's header row.
        adapter.items.addAll(buildCalendar("", ""));
        recyclerView.scrollToPosition(todayPosition - 1);
        StickyDateHeaderDecoration dateHeaderDecoration = new StickyDateHeaderDecoration();
        recyclerView.addItemDecoration(dateHeaderDecoration);
        adapter.setOnItemClickListener(new CalendarAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                onDaySelected(adapter.items.get(position));
            }
        });
    }

    /**
     * Taps on month rows and filler cells are ignored. In single mode, each tap drops the earlier
     * selection and reports selected(day, null). Range mode has three cases. With no start, the
     * day becomes the start. With only a start, an earlier day replaces it, while a later day
     * becomes the end, marks the days between and reports both. With both set, the tap begins a
     * new range without calling the listener.
     */
    private void onDaySelected(FormInfo dayBean) {
        if (dayBean.getLevel() == FormInfo.TYPE_NUMBER) {
            return;
        }
        if (TextUtils.isEmpty(dayBean.getName())) {
            return;
        }
        if (selectType == 0) {
            // clearRange needs both ends to be set, so it must run before endDate is set to null
            // below.
            clearRange();
            if (startDate != null)
                startDate.setKind(FormInfo.LEVEL_DEFAULT);
            if (endDate != null) {
                endDate.setKind(FormInfo.LEVEL_DEFAULT);
                endDate = null;
            }
            startDate = dayBean;
            dayBean.setKind(FormInfo.LEVEL_LOW);
            if (dateSelectListener != null) {
                dateSelectListener.selected(startDate.getDate(), null);
            }

        } else {
            if (startDate == null) {
                startDate = dayBean;
                if (dateSelectListener != null) {
                    dateSelectListener.onSelectStartTime(dayBean.getDate());
                }
                dayBean.setKind(FormInfo.LEVEL_LOW);
            } else if (endDate == null) {
                // Tapping the current start again while no end is set changes nothing.
                if (startDate != dayBean) {
                    if (dayBean.getDate().getTime() < startDate.getDate().getTime()) {
                        startDate.setKind(FormInfo.LEVEL_DEFAULT);
                        startDate = dayBean;
                        dayBean.setKind(FormInfo.LEVEL_LOW);
                    } else {
                        endDate = dayBean;
                        dayBean.setKind(FormInfo.LEVEL_MEDIUM);
                        markRange();
                        if (dateSelectListener != null) {
                            dateSelectListener.selected(startDate.getDate(), endDate.getDate());
                        }
                    }
                }
            } else if (startDate != null && endDate != null) {
                clearRange();
                startDate.setKind(FormInfo.LEVEL_DEFAULT);
                endDate.setKind(FormInfo.LEVEL_DEFAULT);
                endDate = null;
                startDate = dayBean;
                dayBean.setKind(FormInfo.LEVEL_LOW);
            }
        }
        // Start and end labels appear only once a range is complete; in single mode endDate is
        // null here, so they stay hidden.
        adapter.setShowText(endDate != null);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only day cells strictly between the two ends get LEVEL_HIGH, while nameless filler cells
     * keep their kind. For example, a start at index 10 and an end at 14 marks indices 11 to 13.
     */
    private void markRange() {
        if (endDate == null || startDate == null) {
            return;
        }
        int start = adapter.items.indexOf(startDate);
        int end = adapter.items.indexOf(endDate);
        for (int ii = start + 1; ii < end; ii++) {
            FormInfo bean = adapter.items.get(ii);
            if (!TextUtils.isEmpty(bean.getName())) {
                bean.setKind(FormInfo.LEVEL_HIGH);
            }
        }
    }

    /**
     * Drops the selection and rebuilds every item, so old kind marks go away with the discarded
     * objects; buildCalendar also recomputes todayPosition.
     */
    public void reset(){
        endDate = null;
        startDate = null;
        adapter.items.clear();
        adapter.items.addAll(buildCalendar("", ""));
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets the items strictly between start and end to LEVEL_DEFAULT. It leaves the two ends and
     * the startDate and endDate fields as they are, and callers reset those themselves.
     */
    public void clearRange() {
        if (endDate == null || startDate == null) {
            return;
        }
        int start = adapter.items.indexOf(startDate);
        int end = adapter.items.indexOf(endDate);
        for (int ii = start + 1; ii < end; ii++) {
            FormInfo bean = adapter.items.get(ii);
            bean.setKind(FormInfo.LEVEL_DEFAULT);
        }
        adapter.notifyDataSetChanged();
    }

    public FormInfo getEndDate() {
        return endDate;
    }

    public FormInfo getStartDate() {
        return startDate;
    }

    public void setOnDateSelected(DateSelectListener listener) {
        this.dateSelectListener = listener;
    }


    public static class CalendarAdapter extends RecyclerView.Adapter {

        /**
         * CalendarList fills, clears and reads this list directly, and it calls
         * notifyDataSetChanged itself after changes.
         */
        ArrayList<FormInfo> items = new ArrayList<>();
        private OnItemClickListener2 itemClickListener;
        /**
         * When true, start and end cells show their labels; a change shows up on the next bind.
         */
        private boolean showText;

        public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The item's level doubles as the view type, so onCreateViewHolder builds a day holder
            // for TYPE_TEXT and a month holder for TYPE_NUMBER.
            return items.get(position).getLevel();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MonthViewHolder) {
                ((MonthViewHolder) holder).monthText.setText(items.get(position).getTitle());
            } else {
                DayViewHolder dayHolder = (DayViewHolder) holder;
                dayHolder.dayText.setText(items.get(position).getName());
                // Holders are recycled, so the label is hidden first and every branch below sets
                // both the background and the day text colour.
                dayHolder.checkText.setVisibility(View.GONE);
                FormInfo dayBean = items.get(position);
                // The branches apply in priority order: start or end, then days in the range, then
                // today, then an ordinary day. The today label therefore disappears while today is
                // selected or inside a range.
                if (dayBean.getKind() == FormInfo.LEVEL_LOW || dayBean.getKind() == FormInfo.LEVEL_MEDIUM) {
                    dayHolder.itemView.setBackgroundColor(Color.parseColor("#ff6600"));
                    dayHolder.dayText.setTextColor(Color.WHITE);
                    if (showText) {
                        dayHolder.checkText.setVisibility(View.VISIBLE);
                        dayHolder.checkText.setTextColor(Color.WHITE);
                        if (dayBean.getKind() == FormInfo.LEVEL_MEDIUM) {
                            dayHolder.checkText.setText("结束");
                        } else {
                            dayHolder.checkText.setText("开始");
                        }
                    }
                } else if (dayBean.getKind() == FormInfo.LEVEL_HIGH) {
                    dayHolder.itemView.setBackgroundColor(Color.parseColor("#ffa500"));
                    dayHolder.dayText.setTextColor(Color.WHITE);
                } else if (dayBean.isEnabled()) {
                    dayHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayHolder.dayText.setTextColor(Color.parseColor("#ff6600"));
                    dayHolder.checkText.setVisibility(View.VISIBLE);
                    dayHolder.checkText.setTextColor(Color.parseColor("#ff6600"));
                    dayHolder.checkText.setText("今天");
                } else {
                    dayHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayHolder.dayText.setTextColor(Color.BLACK);
                }
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == FormInfo.TYPE_TEXT) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
                DayViewHolder holder = new DayViewHolder(view);
                holder.itemView.setOnClickListener(new DebouncedViewClickListener() {
                    @Override
                    public void onClick_try(View view) {
                        if (itemClickListener != null) {
                            // getLayoutPosition is read at click time, so the position matches the
                            // item currently bound to this holder.
                            itemClickListener.onItemClick(view, holder.getLayoutPosition());
                        }
                    }
                });
                return holder;
            } else if (viewType == FormInfo.TYPE_NUMBER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false);
                MonthViewHolder holder = new MonthViewHolder(view);
                holder.itemView.setOnClickListener(new DebouncedViewClickListener() {
                    @Override
                    public void onClick_try(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, holder.getLayoutPosition());
                        }
                    }
                });
                return holder;
            }
            return null;
        }

        public void setShowText(boolean showText) {
            this.showText = showText;
        }

        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView dayText, checkText;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                dayText = itemView.findViewById(R.id.tv_day);
                checkText = itemView.findViewById(R.id.tv_check_in_check_out);
            }
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView monthText;

            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                monthText = itemView.findViewById(R.id.tv_month);
            }
        }


        public interface OnItemClickListener2 {
            void onItemClick(View view, int position);
        }
    }

    /**
     * selected receives a null end in single mode. onSelectStartTime fires only in range mode when
     * a first day is picked, and its empty default lets implementers skip it.
     */
    public interface DateSelectListener {
        void selected(Date start, Date end);

        default void onSelectStartTime(Date date) {

        }
    }

    public void setType(int selectType) {
        this.selectType = selectType;
    }
}
