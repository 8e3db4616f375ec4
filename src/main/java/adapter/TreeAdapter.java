package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.example.lincebao.bussBean.JianChiHuiZongBean;
import com.example.lincebao.databinding.ItemJianchiHuizongChildrensActivityBinding;
import com.example.lincebao.databinding.ItemJianchiHuizongParentActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Tally summary: one group per species (name and tree count), one child per diameter class
 * (class and tree count).
 */
public class TreeAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private List<JianChiHuiZongBean> beans = new ArrayList<>();

    public TreeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<JianChiHuiZongBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getGroupCount() {
        return beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return beans.get(groupPosition).getPlotTreeList().size();
    }

    @Override
    public JianChiHuiZongBean getGroup(int groupPosition) {
        return beans.get(groupPosition);
    }

    @Override
    public SubCompartmentPlotTree getChild(int groupPosition, int childPosition) {
        return beans.get(groupPosition).getPlotTreeList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemJianchiHuizongParentActivityBinding binding = convertView == null
                ? ItemJianchiHuizongParentActivityBinding.inflate(inflater, parent, false)
                : ItemJianchiHuizongParentActivityBinding.bind(convertView);
        JianChiHuiZongBean bean = getGroup(groupPosition);
        binding.tvTitleShuzhong.setText(bean.getShuZhong());
        binding.tvZhuShu.setText(bean.getZhuShu());
        binding.childTitle.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemJianchiHuizongChildrensActivityBinding binding = convertView == null
                ? ItemJianchiHuizongChildrensActivityBinding.inflate(inflater, parent, false)
                : ItemJianchiHuizongChildrensActivityBinding.bind(convertView);
        SubCompartmentPlotTree tree = getChild(groupPosition, childPosition);
        binding.tvChildJingjie.setText(tree.getDBH());
        binding.tvChildZhuShu.setText(String.valueOf(tree.getCUT_TREES()));
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
