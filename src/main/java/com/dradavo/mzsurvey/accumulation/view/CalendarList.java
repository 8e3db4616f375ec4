/*
 * Builds a scrollable month calendar: a 7-column RecyclerView grid that runs from the first day of
 * the month twelve months back to the date twelve months ahead. Each month gets a full-width
 * header row, then its day cells, padded with blank cells so that weeks start on Sunday. A tap
 * goes from the adapter's click listener to onClick, which marks DateBean states for either one
 * date or a start/end range and reports the result through OnDateSelected. startDate and endDate
 * point at beans inside the adapter's list, so the selection and the rendered colors share the
 * same objects. initData marks a range that is passed in, and clearSelectedStatus rebuilds the
 * list.
 */
package com.dradavo.mzsurvey.accumulation.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.bean.DateBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.callback2.DebouncedViewClickListener;

public class CalendarList extends FrameLayout {
    public static final int SELECT_TYPE_DATE=0;//时间选择单个
    public static final int SELECT_TYPE_DATE_RANGE=1;//时间范围
    /**
     * Set by days() to the list index just after the current month's header; init scrolls to one
     * before it so the current month opens at the top.
     */
    private int middleMonthPosition=0;
    RecyclerView recyclerView;
    CalendarAdapter adapter;
    /**
     * These hold the very beans in adapter.data, so indexOf and the identity check in onClick find
     * them; they must be dropped whenever the list is rebuilt.
     */
    private DateBean startDate,endDate;//临时变量
    private int type=SELECT_TYPE_DATE;

    /**
     * selected receives a null end in single-date mode; onSelectStartTime fires only when a
     * range's first date is picked, and does nothing unless overridden.
     */
    public interface OnDateSelected{
        void selected(Date begin, Date end);
        default void onSelectStartTime(Date begin){
        }
    }
    OnDateSelected onDateSelected;
    public CalendarList(Context context) {
        this(context,null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Padding beans carry only the month string, with no date and no day text, so onClick ignores
     * them and setState skips them.
     */
    private void addDatePlaceholder(List<DateBean> list, int count,String yearAndMonth){
        for (int j = 0; j <count ; j++) {
            DateBean dateBean=new DateBean();
            dateBean.setMonthStr(yearAndMonth);
            list.add(dateBean);
        }
    }
    /**
     * Returns, in display order, a header bean followed by padded day beans for each month; the
     * two parameters are not read.
     */
    private List<DateBean> days(String begin,String end) {
        List<DateBean> beans=new ArrayList<>();
        DateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dateFormat=new SimpleDateFormat("yyyy-MM");
        try {

            Calendar dateAdd = Calendar.getInstance();//实例化一个日历
            Date now=new Date();
            dateAdd.setTime(now);//把抽取出来的日期赋给日历
            dateAdd.add(Calendar.MONTH, 12);//结束日期为12个月之后
            // Formatting and parsing again with a day-only pattern drops the time of day, so the
            // end bound is midnight twelve months from today.
            Date dateAfter=format.parse(format.format(new Date(dateAdd.getTimeInMillis())));

            //下边是起始日期
            Calendar from=Calendar.getInstance();
            // Truncated to midnight as well, so every day bean's date below is a local midnight.
            from.setTime(format.parse(format.format(now)));
            from.set(Calendar.DAY_OF_MONTH, 1);//从当月开始
            from.add(Calendar.MONTH,-12);

            Calendar to=Calendar.getInstance();

            String toDateStr=dateFormat.format(new Date());
            String toDay=""+ Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            long currentTimeMillis = System.currentTimeMillis();
            // Because from is always the first of a month, this runs for 25 months: twelve back,
            // the current one and twelve ahead.
            while (from.getTimeInMillis()<=dateAfter.getTime()){//从起始月份,到结束日期
                DateBean monthDate=new DateBean();
                monthDate.setDate(from.getTime());
                monthDate.setMonthStr(dateFormat.format(monthDate.getDate()));
                monthDate.setItemType(DateBean.item_type_month);
                beans.add(monthDate);

                // Last day of the month is the first of the next month minus one day.
                to.setTime(from.getTime());//从起始月份
                to.set(Calendar.DAY_OF_MONTH,1);//从当月开始
                to.add(Calendar.MONTH,1);
                to.add(Calendar.DATE,-1);//月末
                Date monthLastDay=to.getTime();

                // Back to the first of the month, where the day walk begins.
                to.set(Calendar.DAY_OF_MONTH,1);

                /**
                 * 获取到中间月的索引，确定页面打开初始的位置
                 */
                if (to.getTimeInMillis()<currentTimeMillis){
                    // Each month whose first day is before now overwrites this, so the value left
                    // is from the current month, the index right after its header.
                    middleMonthPosition=beans.size();
                }
                while (to.getTimeInMillis()<=monthLastDay.getTime()){


                    if (to.get(Calendar.DAY_OF_MONTH)==1){//每月1日表示一个完整的新的月份
                        // DAY_OF_WEEK counts Sunday as 1, so a month starting on a Wednesday (4)
                        // gets 3 blank cells before day 1.
                        int first = to.get(Calendar.DAY_OF_WEEK) - 1;//多出几天
                        addDatePlaceholder(beans,first,monthDate.getMonthStr());
                    }

                    DateBean dateBean=new DateBean();
                    dateBean.setDate(to.getTime());
                    String dayStr=to.get(Calendar.DAY_OF_MONTH)+"";
                    String beanMonth=monthDate.getMonthStr();
                    // Today is the cell whose "yyyy-MM" and unpadded day number both match the
                    // current date.
                    if (beanMonth.equalsIgnoreCase(toDateStr)&&dayStr.equalsIgnoreCase(toDay)) {
                        dateBean.setCurrentDayFlag(true);
                    }
                    dateBean.setDay(dayStr);
                    dateBean.setMonthStr(beanMonth);
                    beans.add(dateBean);


                    if (to.getTimeInMillis()==monthLastDay.getTime()){
                        // Pads the last row to 7 cells; a month ending on a Friday (6) gets 1
                        // blank cell, one ending on a Saturday gets none.
                        int first = 7-to.get(Calendar.DAY_OF_WEEK);//多出几天
                        addDatePlaceholder(beans,first,monthDate.getMonthStr());
                        break;
                    }
                    to.add(Calendar.DATE,1);
                }
                // Next month, still on the first day, so the outer bound check stays on month
                // starts.
                from.add(Calendar.MONTH,1);
            }
        }catch (Exception e){

        }
        // If parsing throws, the exception is swallowed and the months built so far are returned.
        return beans;
    }

    private void init(Context context) {
        // The inflated layout must contain the view with id recyclerView, which is looked up on
        // the next line.
        addView(LayoutInflater.from(context).inflate(R.layout.item_calendar,this,false));
        recyclerView=findViewById(R.id.recyclerView);
        adapter=new CalendarAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Month headers take all 7 columns, so each month starts on a fresh row; day and
                // padding cells take one.
                if (DateBean.item_type_month==adapter.data.get(position).getItemType()) {
                    return 7;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // days() must run before the scroll below, because it is what sets middleMonthPosition.
        adapter.data.addAll(days("",""));

        recyclerView.scrollToPosition(middleMonthPosition-1);

        CustomItemDecoration customItemDecoration=new CustomItemDecoration();
        recyclerView.addItemDecoration(customItemDecoration);
        // The adapter reports list positions; the bean at that position decides what the tap does.
        adapter.setOnRecyclerviewItemClick(new CalendarAdapter.OnRecyclerviewItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                onClick(adapter.data.get(position));
            }
        });
    }

    /**
     * Runs one step of the selection state machine, then redraws the whole list; header and
     * padding cells are ignored.
     */
    private void onClick(DateBean dateBean) {
        if (dateBean.getItemType()==DateBean.item_type_month){
            return;
        }
        if (TextUtils.isEmpty(dateBean.getDay())){
            return;
        }
        // Single mode: the old range shading and the old start and end marks are cleared, then the
        // tapped cell becomes the only start and is reported with a null end.
        if (type==SELECT_TYPE_DATE){
            clearState();
            if (startDate!=null)
                startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
            if (endDate!=null) {
                endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                endDate=null;
            }
            startDate=dateBean;
            startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
            if (onDateSelected!=null) {
                onDateSelected.selected(startDate.getDate(), null);
            }
        }else{
            //尚未选择开始时间
            if (startDate==null) {
                // First tap of a range only marks the start; nothing is reported through selected
                // yet.
                startDate=dateBean;
                if (onDateSelected!=null) {
                    onDateSelected.onSelectStartTime(startDate.getDate());
                }
                startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
            }else if (endDate==null) {
                //点击日期早于开始日期时
                if (startDate!= dateBean){
                    // Tapping the current start again does nothing; tapping an earlier day moves
                    // the start there without calling back.
                    if (dateBean.getDate().getTime()<startDate.getDate().getTime()){
                        startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                        startDate=dateBean;
                        startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                    }else {
                        //填写结束日期
                        endDate=dateBean;
                        // A later day completes the range: the cells between are shaded, then
                        // selected gets both dates.
                        endDate.setItemState(DateBean.ITEM_STATE_END_DATE);

                        setState();//日历界面样式

                        if (onDateSelected!=null) {
                            onDateSelected.selected(startDate.getDate(), endDate.getDate());
                        }
                    }
                }
            } else if (startDate!=null&&endDate!=null){
                // A third tap after a full range clears the range and starts a new one at the
                // tapped cell, without a callback.
                clearState();//第一次点击的颜色更改，和两个日期之间颜色更改
                //替换为开始日期
                startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                //移除结束日期
                endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                endDate=null;

                startDate=dateBean;
                startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
            }
        }
        // The start and end labels show only while a full range exists.
        adapter.setShowText(endDate!=null);//点击的是结束时间
        adapter.notifyDataSetChanged();
    }
    /**
     * Walks the list indexes strictly between start and end and shades every cell that has day
     * text, so padding stays unshaded.
     */
    private void setState(){
        if (endDate==null || startDate==null) return;
        int startPosition=adapter.data.indexOf(startDate);
        int endPosition=adapter.data.indexOf(endDate);
        for (int i = startPosition+1; i <endPosition ; i++) {
            DateBean dateBean=adapter.data.get(i);
            if (!TextUtils.isEmpty(dateBean.getDay())) {
                dateBean.setItemState(DateBean.ITEM_STATE_SELECTED);
            }
        }

    }
    /**
     * Replaces every bean with a fresh list from days(), so all marks are gone and any held start
     * or end bean would be stale, which is why both are dropped first.
     */
    public void clearSelectedStatus(){
        this.endDate=null;
        this.startDate=null;
        adapter.data.clear();
        adapter.data.addAll(days("",""));
        adapter.notifyDataSetChanged();
    }
    /**
     * Sets every bean strictly between start and end back to normal; the start and end beans keep
     * their states, which callers reset themselves.
     */
    public void clearState(){
        if (endDate==null || startDate==null) return;
        int startPosition=adapter.data.indexOf(startDate);
        int endPosition=adapter.data.indexOf(endDate);
        for (int i = startPosition+1; i <endPosition ; i++) {
            DateBean dateBean=adapter.data.get(i);
            dateBean.setItemState(DateBean.ITEM_STATE_NORMAL);
        }
        adapter.notifyDataSetChanged();

    }

    public DateBean getEndDate() {
        return endDate;
    }

    public DateBean getStartDate() {
        return startDate;
    }

    /**
     * Turns an instant into a local day number: it adds the default zone's offset at that instant,
     * divides by 86,400,000 ms (8.64E07) and floors, so two times on the same local calendar day
     * give the same number whatever their hours.
     */
    private static long localDay(Date date) {
        long time = date.getTime();
        return (long) Math.floor((time + TimeZone.getDefault().getOffset(time)) / 8.64E07);
    }

    /**
     * Walks the list in order: the first bean on the start's local day becomes the begin mark; if
     * an end on another day is given, later beans are shaded until one on the end's local day
     * becomes the end mark.
     */
    public void initData(Date startDate,Date endDate){
        if (startDate!=null) {
            //按天比较，8.64E07为一天的毫秒数
            long targetDay=localDay(startDate);
            boolean isFind=false;//当开始时间找到后，接下来是结束时间
            for (DateBean dateBean : adapter.data) {
                if (dateBean.getDate()!=null) {
                    if (localDay(dateBean.getDate()) == targetDay) {
                        if (isFind) {
                            dateBean.setItemState(DateBean.ITEM_STATE_END_DATE);
                            this.endDate = dateBean;
                            adapter.setShowText(true);
                            return;
                        }
                        // When end is null or falls on the start's day, only the start is marked
                        // and the walk stops.
                        dateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                        this.startDate = dateBean;
                        if (endDate == null || localDay(endDate) == targetDay)
                            return;
                        targetDay=localDay(endDate);
                        isFind=true;
                        continue;
                    }
                    // Only beans after the start and before the end reach this, because isFind is
                    // set only once the start is found.
                    if (isFind){
                        dateBean.setItemState(DateBean.ITEM_STATE_SELECTED);//这两个日期之间的选中
                    }
                }
            }
        }
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Holds the flat list of header, day and padding beans that CalendarList builds and edits in
     * place; view type comes from each bean's item type.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter{
        ArrayList<DateBean> data;
        private OnRecyclerviewItemClick onRecyclerviewItemClick;
        private boolean isShowText;

        public CalendarAdapter() {
            this.data = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Day and month views each get a debounced click listener that reports the holder's
            // current layout position.
            if (viewType == DateBean.item_type_day){
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
                final DayViewHolder dayViewHolder = new DayViewHolder(inflate);
                dayViewHolder.itemView.setOnClickListener(new DebouncedViewClickListener() {
                    @Override
                    public void onClick_try(View v) {
                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(v, dayViewHolder.getLayoutPosition());
                        }
                    }
                });
                return dayViewHolder;
            }else if (viewType == DateBean.item_type_month){
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false);
                final MonthViewHolder monthViewHolder=new MonthViewHolder(inflate);
                monthViewHolder.itemView.setOnClickListener(new DebouncedViewClickListener() {
                    @Override
                    public void onClick_try(View v) {
                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(v, monthViewHolder.getLayoutPosition());
                        }
                    }
                });
                return monthViewHolder;
            }
            // Any view type other than day or month gets no holder.
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            return data.get(position).getItemType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Headers show only the month string; every other holder is treated as a day cell.
            if (holder instanceof MonthViewHolder){
                ((MonthViewHolder)holder).tv_month.setText(data.get(position).getMonthStr());
            }else {
                DayViewHolder dayViewHolder=(DayViewHolder) holder;
                dayViewHolder.tv_day.setText(data.get(position).getDay());
                // Holders are reused, so the label is hidden first and each branch below sets both
                // background and text color.
                dayViewHolder.tv_check_in_check_out.setVisibility(View.GONE);
                DateBean dateBean=data.get(position);
                // State wins over today: begin, end and shaded cells use the orange fills, so
                // today's label shows only on an unmarked cell.
                if (dateBean.getItemState()==DateBean.ITEM_STATE_BEGIN_DATE) {
                    dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#ff6600"));
                    dayViewHolder.tv_day.setTextColor(Color.WHITE);
                    if (isShowText){
                        dayViewHolder.tv_check_in_check_out.setVisibility(View.VISIBLE);
                        dayViewHolder.tv_check_in_check_out.setTextColor(Color.WHITE);
                        dayViewHolder.tv_check_in_check_out.setText("开始");
                    }
                }else if (dateBean.getItemState()==DateBean.ITEM_STATE_END_DATE) {
                    dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#ff6600"));
                    dayViewHolder.tv_day.setTextColor(Color.WHITE);
                    if (isShowText){
                        dayViewHolder.tv_check_in_check_out.setVisibility(View.VISIBLE);
                        dayViewHolder.tv_check_in_check_out.setTextColor(Color.WHITE);
                        dayViewHolder.tv_check_in_check_out.setText("结束");
                    }
                }else if (dateBean.getItemState()==DateBean.ITEM_STATE_SELECTED){
                    dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#ffa500"));
                    dayViewHolder.tv_day.setTextColor(Color.WHITE);
                } else if (dateBean.isCurrentDayFlag()) {
                    // Today is shown in orange text on white with its own label, whether or not a
                    // range is complete.
                    dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayViewHolder.tv_day.setTextColor(Color.parseColor("#ff6600"));
                    dayViewHolder.tv_check_in_check_out.setVisibility(View.VISIBLE);
                    dayViewHolder.tv_check_in_check_out.setTextColor(Color.parseColor("#ff6600"));
                    dayViewHolder.tv_check_in_check_out.setText("今天");
                }
                else {
                    dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayViewHolder.tv_day.setTextColor(Color.BLACK);
                }
            }
        }
        public interface OnRecyclerviewItemClick {
            void onItemClick(View view, int position);
        }
        public class DayViewHolder extends RecyclerView.ViewHolder{
            public TextView tv_day,tv_check_in_check_out;


            public DayViewHolder(View itemView) {
                super(itemView);
                tv_day=itemView.findViewById(R.id.tv_day);
                tv_check_in_check_out=itemView.findViewById(R.id.tv_check_in_check_out);
            }

        }
        public class MonthViewHolder extends RecyclerView.ViewHolder{
            public TextView tv_month;
            public MonthViewHolder(View itemView) {
                super(itemView);
                tv_month=itemView.findViewById(R.id.tv_month);
            }
        }

        public OnRecyclerviewItemClick getOnRecyclerviewItemClick() {
            return onRecyclerviewItemClick;
        }

        public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
            this.onRecyclerviewItemClick = onRecyclerviewItemClick;
        }

        /**
         * Read at bind time, so a notifyDataSetChanged is needed before a change shows on screen.
         */
        public void setShowText(boolean showText) {
            isShowText = showText;
        }
    }
}
