/*
 * Lists the host activity's passed errors in one CheckRuleListAdapter. Tapping a row opens rule
 * details. Tapping its menu button stores the position in selectedPosition and opens a three-item
 * popup handled by menuListener, which shows rule details or asks the activity to ignore the rule
 * for the current record or for all records. The record id used for current-record ignores is read
 * once when the view is created.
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
import com.draderio.mapzone.checkrule.ui.CheckRuleInfoActivity;
import com.calvira.dradavo.base.BaseFragment2;
import popup.MenuPopup;
import rule.CheckRule;

import java.io.Serializable;
import java.util.ArrayList;

public class PassRulesFragment extends BaseFragment2 {

  private CheckRuleListAdapter adapter;

  private CheckDataResultActivity resultActivity;

  /**
   * Record id from getPkUid at view creation. When it is empty or null, ignoring for the current
   * record is refused with a toast.
   */
  private String mzGuid;

  /**
   * Handed to the adapter as its menu-button listener, so the position comes from the button's
   * plain tag.
   */
  private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
    @Override
    public void onClick_try(View view) {
      int position = ((Integer)view.getTag()).intValue();
      showItemMenu(view, position);
    }
  };

  /**
   * Handed to the adapter as its row listener, so the position comes from the positionTagKey tag.
   */
  private DebouncedViewClickListener checkListener = new DebouncedViewClickListener() {
    @Override
    public void onClick_try(View view) {
      int position = ((Integer)view.getTag(CheckRuleListAdapter.positionTagKey)).intValue();
      CheckRule checkRule = PassRulesFragment.this.adapter.getItemAt(position);
      PassRulesFragment.this.startRuleInfo(view, checkRule);
    }
  };

  /**
   * Set by showItemMenu before the popup opens and read back by menuListener.
   */
  private int selectedPosition;

  private  void startRuleInfo(View view, CheckRule checkRule) {
    Intent intent = new Intent(getActivity(), CheckRuleInfoActivity.class);
    intent.putExtra("checkRule_info", checkRule);
    startActivity(intent);
  }

  private void showItemMenu(View view, int position) {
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
      CheckRule checkRule = PassRulesFragment.this.adapter.getItemAt(PassRulesFragment.this.selectedPosition);
      // Cases follow the menu entry order in showItemMenu.
      switch (position){
        default:return;
        case 0:
          Intent intent = new Intent(PassRulesFragment.this.getActivity(), CheckRuleInfoActivity.class);
          intent.putExtra("checkRule_info", (Serializable) checkRule);
          PassRulesFragment.this.startActivity(intent);
          return;
        case 1:
          if (!TextUtils.isEmpty(PassRulesFragment.this.mzGuid)){
            PassRulesFragment.this.resultActivity.removeItem(1, PassRulesFragment.this.selectedPosition, PassRulesFragment.this.mzGuid);
            return;
          }
          Toast.makeText(PassRulesFragment.this.getContext(), "没有获取到当期记录的MZGUID，此功能无法使用。", Toast.LENGTH_LONG).show();
          return;
        case 2:
          // Leaves the switch to reach the all-records removal below.
          break;

      }
      // An empty id ignores the rule for all records; the first argument 1 names the passed list.
      PassRulesFragment.this.resultActivity.removeItem(1, PassRulesFragment.this.selectedPosition, "");
    }
  };

  /**
   * Replaces the adapter's list with the activity's current passed errors and redraws.
   */
  public void refreshRules() {
    this.adapter.setItems(this.resultActivity.getPassErrors());
    this.adapter.notifyDataSetChanged();
  }

  @Override
  public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_pass_rules, null);
    ListView listView = (ListView)view.findViewById(R.id.elv_check_data_resut_activity);
    this.resultActivity = (CheckDataResultActivity)getActivity();
    this.mzGuid = this.resultActivity.getPkUid();
    this.adapter = new CheckRuleListAdapter(this.resultActivity, this.checkListener, this.clickListener);
    // Items are set before the adapter is attached, so the first layout already shows them.
    this.adapter.setItems(this.resultActivity.getPassErrors());
    listView.setAdapter(this.adapter);
    return view;
  }

  @Override
  public void onResume_try() {
    // Reloads on every resume so removals made through the activity show.
    refreshRules();
  }
}
