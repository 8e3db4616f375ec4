/*
 * Card list adapter that always reports ten cards of one view type and fills every card with the
 * same fixed texts, a rating of 3 and a reviewer name. Each holder looks up all its child views
 * once when it is created, so binding only sets text, visibility and listeners on the stored
 * references. Both message buttons answer with a short toast.
 */
package workrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.lorvetec.common.view.MzRatingBar;

import app.form.CardListAdapter;

public class WorkRecordAdapter extends CardListAdapter {
  public WorkRecordAdapter(Context context) {
    super(context);
  }
  
  @Override
  protected int getCardViewType(int position) {
    // Every card uses view type 0, so all cards share one holder layout.
    return 0;
  }
  
  @Override
  protected int getDataCount() {
    // Fixed at ten cards regardless of any data.
    return 10;
  }
  
  /**
   * Inflates with attachToRoot false so the RecyclerView adds the view itself.
   */
  @Override
  public WorkRecordHolder onCreateCardViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(this.context).inflate(R.layout.item_work_record_list, parent, false);
    WorkRecordHolder workRecordHolder = new WorkRecordHolder(view);
    workRecordHolder.projectName = (TextView)view.findViewById(R.id.work_record_project_name);
    workRecordHolder.date = (TextView)view.findViewById(R.id.work_record_date);
    workRecordHolder.useTime = (TextView)view.findViewById(R.id.work_record_use_time);
    workRecordHolder.userName = (TextView)view.findViewById(R.id.work_record_username);
    workRecordHolder.content = (TextView)view.findViewById(R.id.work_record_content);
    workRecordHolder.planIcon = (TextView)view.findViewById(R.id.work_plan_icon_tv);
    workRecordHolder.leaveMessageButton = (Button)view.findViewById(R.id.work_record_leave_message_tv);
    workRecordHolder.lookLeaveMessageButton = (Button)view.findViewById(R.id.work_record_look_leave_message);
    workRecordHolder.auditLayout = (LinearLayout)view.findViewById(R.id.work_record_look_audit_layout);
    workRecordHolder.auditBar = (MzRatingBar)view.findViewById(R.id.work_record_list_look_audit_bar);
    workRecordHolder.auditPersonName = (TextView)view.findViewById(R.id.work_record_look_audit_person_tv);
    return workRecordHolder;
  }
  
  @Override
  public void onBindCardView(RecyclerView.ViewHolder holder, int position) {
    // The cast assumes the holder was built by onCreateCardViewHolder.
    WorkRecordHolder workRecordHolder = (WorkRecordHolder) holder;
    workRecordHolder.projectName.setText("Mapzone 移动GIS");
    workRecordHolder.date.setText("2020年4月2日");
    workRecordHolder.useTime.setText("8h");
    workRecordHolder.userName.setText("王小明");
    workRecordHolder.content.setText("工作计划内容");
    // The plan icon is shown on every card.
    workRecordHolder.planIcon.setVisibility(View.VISIBLE);
    // A new listener is set on each bind, replacing the one a recycled card held.
    workRecordHolder.planIcon.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
          
          }
        });
    workRecordHolder.leaveMessageButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The toast uses the adapter's stored context, not the clicked view's.
            Toast.makeText(WorkRecordAdapter.this.context, "留言正在开发中！", Toast.LENGTH_SHORT).show();
          }
        });
    workRecordHolder.lookLeaveMessageButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Toast.makeText(WorkRecordAdapter.this.context, "查看留言正在开发中！", Toast.LENGTH_SHORT).show();
          }
        });
    workRecordHolder.auditBar.setSelectListen(new MzRatingBar.RatingChangeListener() {
          @Override
          public void onRatingChanged(MzRatingBar ratingBar, int value) {
          
          }
        });
    // Returning true consumes the long press, so no further long-click handling runs for the bar.
    workRecordHolder.auditBar.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View view) {
            return true;
          }
        });
    // Every card shows a rating value of 3.
    workRecordHolder.auditBar.setValue(3);
    workRecordHolder.auditPersonName.setText("李小红");
  }
  
  /**
   * Non-static inner holder. Its private fields are still reachable from the enclosing adapter,
   * which fills them in onCreateCardViewHolder.
   */
  class WorkRecordHolder extends RecyclerView.ViewHolder {
    private Button leaveMessageButton;
    
    private TextView useTime;
    
    private TextView content;
    
    private Button lookLeaveMessageButton;
    
    private MzRatingBar auditBar;
    
    private LinearLayout auditLayout;
    
    private TextView planIcon;
    
    private TextView userName;
    
    private TextView projectName;
    
    private TextView date;
    
    private TextView auditPersonName;
    
    public WorkRecordHolder(View view) {
      super(view);
    }
  }
}
