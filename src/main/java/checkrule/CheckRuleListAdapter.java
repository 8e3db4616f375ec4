/*
 * Adapts a list of CheckError results into rows that show each error's rule name. A tap on a row
 * goes to the clickListener, which finds the position under positionTagKey. A tap on the row's
 * menu button goes to the checkListener, which finds the position in the button's plain tag.
 * Callers replace the data through setItems and then call notifyDataSetChanged themselves.
 */
package checkrule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.callback2.DebouncedViewClickListener;
import com.draderio.R;
import lookup.CheckError;
import rule.CheckRule;

import java.util.ArrayList;

public class CheckRuleListAdapter extends BaseAdapter {
  /** View tag key under which a row's position is stored. */
  public static final int positionTagKey = R.id.tag_key_position;
  
  private DebouncedViewClickListener checkListener;
  
  private DebouncedViewClickListener clickListener;
  
  private LayoutInflater inflater;
  
  /**
   * Any nonzero value hides the menu button. It is read only when a row is first inflated, so rows
   * already built keep their old visibility.
   */
  private int menuMode;
  
  /**
   * Must hold CheckError objects, since getErrorAt casts each element.
   */
  private ArrayList rules = new ArrayList<>();
  
  public CheckRuleListAdapter(Context context, DebouncedViewClickListener clickListener, DebouncedViewClickListener checkListener) {
    this.inflater = LayoutInflater.from(context);
    this.clickListener = clickListener;
    this.checkListener = checkListener;
  }
  
  @Override
  public int getCount() {
    return this.rules.size();
  }
  
  @Override
  public Object getItem(int position) {
    return getItemAt(position);
  }
  
  @Override
  public long getItemId(int position) {
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = this.inflater.inflate(R.layout.item_group_check_rule_list, parent, false);
      convertView.setOnClickListener(this.clickListener);
      // 8 and 0 are View.GONE and View.VISIBLE.
      convertView.findViewById(R.id.imb_menu_item_check_rule_list).setVisibility(this.menuMode != 0 ? 8 : 0);
    } 
    CheckRule rule = getItemAt(position);
    TextView textView = (TextView)ViewHolderUtil.findCachedView(convertView, R.id.tv_name_item_check_rule_list);
    textView.setText(rule.getName());
    // The row's plain tag holds the view cache, so the row keeps its position under
    // positionTagKey; the menu button keeps it as its plain tag.
    convertView.setTag(positionTagKey, position);
    View menuView = ViewHolderUtil.findCachedView(convertView, R.id.imb_menu_item_check_rule_list);
    menuView.setTag(position);
    menuView.setOnClickListener(this.checkListener);
    return convertView;
  }
  
  public CheckRule getItemAt(int position) {
    return getErrorAt(position).getRule();
  }

  public CheckError getErrorAt(int position) {
    return (CheckError) this.rules.get(position);
  }
  
  /**
   * Keeps the given list itself, so later changes by the caller show on the next
   * notifyDataSetChanged.
   */
  public void setItems(ArrayList items) {
    this.rules = items;
  }
  
  public void setMenuMode(int menuMode) {
    this.menuMode = menuMode;
  }
}
