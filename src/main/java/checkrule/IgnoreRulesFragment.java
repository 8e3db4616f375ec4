/*
 * Shows the host activity's ignored check errors split into two lists: errors whose ignore scope
 * is 2 (all records) and the rest (current record). Each list has its own adapter and its own pair
 * of listeners. A menu-button tap records in ruleScope which list it came from and in
 * selectedPosition which row, then opens a two-item popup. The popup either opens rule details or
 * asks the activity to remove the ignored error. Both lists are rebuilt from the activity when the
 * view is created and on every resume.
 */
package checkrule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.callback2.DebouncedItemClickListener;
import app.callback2.DebouncedViewClickListener;
import com.draderio.R;
import com.draderio.mapzone.checkrule.ui.CheckDataResultActivity;
import com.draderio.mapzone.checkrule.ui.CheckRuleInfoActivity;
import com.calvira.dradavo.base.BaseFragment2;
import popup.MenuPopup;
import lookup.CheckError;
import rule.CheckRule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class IgnoreRulesFragment extends BaseFragment2 {
  private CheckRuleListAdapter allAdapter;

  private CheckRuleListAdapter currentAdapter;

  /**
   * Acts on the row chosen in showItemMenu, using selectedPosition and ruleScope as left by the
   * last menu-button tap. Item 0 opens rule details, item 1 falls through to the removal below,
   * and any other item does nothing.
   */
  private DebouncedItemClickListener menuItemListener = new DebouncedItemClickListener() {
    @Override
    public void onItemClick_try(AdapterView parent, View view, int position, long id) {
      CheckRule checkRule = IgnoreRulesFragment.this.selectRuleAt(IgnoreRulesFragment.this.selectedPosition);
      switch(position){
        default:
          return;
        case 0:
          Intent intent = new Intent(IgnoreRulesFragment.this.getActivity(), CheckRuleInfoActivity.class);
          intent.putExtra("checkRule_info", (Serializable) checkRule);
          IgnoreRulesFragment.this.startActivity(intent);
          return;
        case 1:
          break;
      }
      String pkUid = IgnoreRulesFragment.this.resultActivity.getPkUid();
      // rules ignored for all records are removed without a record id
      String guid = IgnoreRulesFragment.this.ruleScope == 2 ? "" : pkUid;
      // Picks the same list that selectRuleAt used, so selectedPosition indexes the list the menu
      // was opened from.
      CheckRuleListAdapter scopeAdapter = IgnoreRulesFragment.this.ruleScope == 2 ? IgnoreRulesFragment.this.allAdapter : IgnoreRulesFragment.this.currentAdapter;
      // The lists are not rebuilt here; they change on the next refreshRules call.
      IgnoreRulesFragment.this.resultActivity.removeIgnoredItem(scopeAdapter.getErrorAt(IgnoreRulesFragment.this.selectedPosition), guid);
    }
  };

  private int selectedPosition;

  /**
   * 1 means the current-record list and 2 the all-records list. The menu-button listeners set it
   * before the popup opens.
   */
  private int ruleScope = 1;

  private CheckDataResultActivity resultActivity;

  private DebouncedViewClickListener currentScopeListener = new DebouncedViewClickListener() {
    @Override
    public void onClick_try(View view) {
      int position = ((Integer)view.getTag()).intValue();
      IgnoreRulesFragment.this.ruleScope = 1;
      IgnoreRulesFragment.this.showItemMenu(view, position);
    }
  };

  private DebouncedViewClickListener allScopeListener = new DebouncedViewClickListener() {
    @Override
    public void onClick_try(View view) {
      int position = ((Integer)view.getTag()).intValue();
      IgnoreRulesFragment.this.ruleScope = 2;
      IgnoreRulesFragment.this.showItemMenu(view, position);
    }
  };

  /**
   * Row tap handler for the all-records list: opens the details of the tapped rule.
   */
  private DebouncedViewClickListener allDeleteListener = new DebouncedViewClickListener() {
    @Override
    public void onClick_try(View view) {
      int position = ((Integer)view.getTag(CheckRuleListAdapter.positionTagKey)).intValue();
      CheckRule checkRule = IgnoreRulesFragment.this.allAdapter.getItemAt(position);
      IgnoreRulesFragment.this.startRuleInfo(view, checkRule);
    }
  };

  private DebouncedViewClickListener currentDeleteListener = new DebouncedViewClickListener() {
    @Override
    public void onClick_try(View view) {
      int position = ((Integer)view.getTag(CheckRuleListAdapter.positionTagKey)).intValue();
      CheckRule checkRule = IgnoreRulesFragment.this.currentAdapter.getItemAt(position);
      IgnoreRulesFragment.this.startRuleInfo(view, checkRule);
    }
  };


  private View rootView;

  /**
   * Both adapters must exist before refreshRules runs, since it fills them.
   */
  private void initView(View rootView) {
    ListView listView = (ListView)rootView.findViewById(R.id.elv_current_data_ignore_resut_activity);
    listView.setVisibility(View.VISIBLE);
    CheckRuleListAdapter checkRuleListAdapter = new CheckRuleListAdapter(this.resultActivity, this.currentDeleteListener, this.currentScopeListener);
    this.currentAdapter = checkRuleListAdapter;
    listView.setAdapter(checkRuleListAdapter);
    listView = (ListView)rootView.findViewById(R.id.elv_all_data_ignore_resut_activity);
    checkRuleListAdapter = new CheckRuleListAdapter(this.resultActivity, this.allDeleteListener, this.allScopeListener);
    this.allAdapter = checkRuleListAdapter;
    listView.setAdapter(checkRuleListAdapter);
    refreshRules();
  }

  private CheckRule selectRuleAt(int position) {
    CheckRule checkRule;
    if (this.ruleScope == 1) {
      checkRule = this.currentAdapter.getItemAt(position);
    } else {
      checkRule = this.allAdapter.getItemAt(position);
    }
    return checkRule;
  }

  private void startRuleInfo(View view, CheckRule checkRule) {
    Intent intent = new Intent(getActivity(), CheckRuleInfoActivity.class);
    intent.putExtra("checkRule_info", checkRule);
    startActivity(intent);
  }

  private void showItemMenu(View view, int position) {
    this.selectedPosition = position;
    ArrayList arrayList = new ArrayList();
    // Menu entries must stay in this order, as menuItemListener switches on their positions 0 and
    // 1.
    arrayList.add("数据检查规则");
    arrayList.add("从列表中移除此忽略规则");
    new MenuPopup(getActivity(), view, null, arrayList, true, this.menuItemListener);
  }

  /**
   * Splits the activity's ignored errors by scope. For scopes 2, 1, 2, the first and third go to
   * the all-records list and the second to the current-record list. Any scope other than 2 counts
   * as current.
   */
  public void refreshRules() {
    ArrayList ignoredRules = this.resultActivity.getIgnoredErrors();
    ArrayList currentRules = new ArrayList();
    ArrayList allRules = new ArrayList();
    Iterator iterator = ignoredRules.iterator();
    while (iterator.hasNext()) {
      CheckError error = (CheckError) iterator.next();
      if (error.getIgnoreScope() == 2) {
        allRules.add(error);
      } else {
        currentRules.add(error);
      }
    }
    this.currentAdapter.setItems(currentRules);
    this.currentAdapter.notifyDataSetChanged();
    this.allAdapter.setItems(allRules);
    this.allAdapter.notifyDataSetChanged();
  }

  @Override
  public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = inflater.inflate(R.layout.fragment_ignore_rules, null);
    // Requires the host activity to be a CheckDataResultActivity; any other host fails this cast.
    this.resultActivity = (CheckDataResultActivity)getActivity();
    initView(this.rootView);
    return this.rootView;
  }

  @Override
  public void onResume_try() throws Exception {
    super.onResume_try();
    // Rebuilds both lists on every resume so changes made while away show.
    refreshRules();
  }
}
