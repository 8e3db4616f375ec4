/*
 * Lists the host activity's not-passed errors, reading the record id, main table name and filter
 * from the activity once when the view is created. A row tap stores its position in
 * pendingRuleIndex and starts CheckRuleErrorListActivity with the rule, table name and filter as
 * extras. A menu-button tap stores its position in selectedPosition and opens a three-item popup
 * handled by menuListener.
 */
package checkrule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import app.callback2.DebouncedItemClickListener;
import app.callback2.DebouncedViewClickListener;
import com.draderio.R;
import com.draderio.mapzone.checkrule.ui.CheckDataResultActivity;
import com.draderio.mapzone.checkrule.ui.CheckRuleErrorListActivity;
import com.draderio.mapzone.checkrule.ui.CheckRuleInfoActivity;
import com.calvira.dradavo.base.BaseFragment2;
import popup.MenuPopup;

import java.io.Serializable;
import java.util.ArrayList;

import rule.CheckRule;

/**
 * Same menu and ignore logic as PassRulesFragment, but lists the activity's not-passed results and
 * passes 0 as the first removeItem argument. Tapping a rule lists the records that fail it.
 */
public class PassRulesRecordFragment extends BaseFragment2 {
  private CheckRuleListAdapter adapter;

  /**
   * Copied into the adapter's menu mode in onCreateView_try, so a nonzero value set through
   * setCheckType before then hides the menu buttons.
   */
  private int checkType;

  private CheckDataResultActivity resultActivity;

  private String mzGuid;

  /**
   * Holds the activity's main table name, sent to the error list as tableName.
   */
  private String guid;

  /**
   * Holds the activity's filter, sent to the error list as filter.
   */
  private String key;

  /**
   * -1 until a row is tapped, then the position of the last tapped row.
   */
  private int pendingRuleIndex = -1;

  private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
    @Override
    public void onClick_try(View view) {
      int position = ((Integer)view.getTag()).intValue();
      PassRulesRecordFragment.this.showItemMenu(view, position);
    }
  };

  /**
   * Row listener: opens the error list for the tapped rule instead of its details.
   */
  private DebouncedViewClickListener ruleCheckListener = new DebouncedViewClickListener() {
    @Override
    public void onClick_try(View view) {
      int position = ((Integer)view.getTag(CheckRuleListAdapter.positionTagKey)).intValue();
      CheckRule checkRule = PassRulesRecordFragment.this.adapter.getItemAt(position);
      PassRulesRecordFragment.this.pendingRuleIndex = position;
      Intent intent = new Intent(PassRulesRecordFragment.this.getActivity(), CheckRuleErrorListActivity.class);
      intent.putExtra("checkRule", checkRule);
      intent.putExtra("tableName", PassRulesRecordFragment.this.guid);
      intent.putExtra("filter", PassRulesRecordFragment.this.key);
      PassRulesRecordFragment.this.startActivity(intent);
    }
  };

  private int selectedPosition;

  private  void showItemMenu(View view, int position) {
    this.selectedPosition = position;
    ArrayList arrayList = new ArrayList();
    arrayList.add("数据检查规则");
    arrayList.add("在当前记录中忽略此规则");
    arrayList.add("在所有记录中忽略此规则");
    new MenuPopup(getActivity(), view, null, arrayList, true, this.menuListener);
  }

  private DebouncedItemClickListener menuListener = new DebouncedItemClickListener() {
    @Override
    public void onItemClick_try(AdapterView parent, View view, int position, long id) {
      // Read before the switch, so selectedPosition must still index the current list.
      CheckRule checkRule = PassRulesRecordFragment.this.adapter.getItemAt(PassRulesRecordFragment.this.selectedPosition);
      switch (position){
        default:return;
        case 0:
          Intent intent = new Intent(PassRulesRecordFragment.this.getActivity(), CheckRuleInfoActivity.class);
          intent.putExtra("checkRule_info", (Serializable) checkRule);
          PassRulesRecordFragment.this.startActivity(intent);
          return;
        case 1:
          // The record id is read once at view creation; an empty or null id blocks current-record
          // ignores.
          if (!TextUtils.isEmpty(PassRulesRecordFragment.this.mzGuid)){
            PassRulesRecordFragment.this.resultActivity.removeItem(0, PassRulesRecordFragment.this.selectedPosition, PassRulesRecordFragment.this.mzGuid);
            return;
          }
          Toast.makeText(PassRulesRecordFragment.this.getContext(), "没有获取到当期记录的MZGUID，此功能无法使用。", Toast.LENGTH_LONG).show();
          return;
        // Falls out of the switch to the all-records removal, which passes an empty id.
        case 2:
          break;

      }
      PassRulesRecordFragment.this.resultActivity.removeItem(0, PassRulesRecordFragment.this.selectedPosition, "");
    }
  };

  public void refreshRules() {
    this.adapter.setItems(this.resultActivity.getNotPassErrors());
    this.adapter.notifyDataSetChanged();
  }

  /**
   * Has effect only when called before the view is created.
   */
  public void setCheckType(int checkType) {
    this.checkType = checkType;
  }

  @Override
  public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_pass_rules, null);
    ListView listView = (ListView)view.findViewById(R.id.elv_check_data_resut_activity);
    this.resultActivity = (CheckDataResultActivity)getActivity();
    this.mzGuid = this.resultActivity.getPkUid();
    this.guid = this.resultActivity.getMainTableName();
    this.key = this.resultActivity.getFilter();
    this.adapter = new CheckRuleListAdapter(this.resultActivity, this.ruleCheckListener, this.clickListener);
    this.adapter.setMenuMode(this.checkType);
    this.adapter.setItems(this.resultActivity.getNotPassErrors());
    listView.setAdapter(this.adapter);
    refreshRules();
    return view;
  }

  @Override
  public void onResume_try() throws Exception {
    super.onResume_try();
    // Reloads the not-passed list on every resume.
    refreshRules();
  }
}
