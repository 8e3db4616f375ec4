/*
 * Copies one SubCompartmentPlotTree into a DataBean for table TBPLOTTREE, with one setValue call
 * per column key. Counts of zero become empty strings instead of "0", other numbers are turned
 * into text, and the tree's MZGUID goes under the key PLOTTREE_ID.
 */
package com.dradavo.mzsurvey.base.db.presenter;

import com.dradavo.mzsurvey.base.bean.DataBean;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;

/**
 * 工具类
 */
public class ParseObject {


	/**
	 * SubCompartmentPlotTree 转换为 DataBean
	 * @param tree SubCompartmentPlotTree
	 * @return dataBean
	 */
	public static DataBean parsePlotTreeToDataBeanNew(SubCompartmentPlotTree tree) {
		DataBean dataBean = new DataBean("TBPLOTTREE");
		dataBean.setValue("PK_UID", String.valueOf(tree.getPK_UID()));
		dataBean.setValue("PLOT_ID", tree.getPLOT_ID());
		dataBean.setValue("SPECIES", tree.getSPECIES());
		dataBean.setValue("SPECIES_NAME", tree.getSPECIES_NAME());
		double dbhHeight = tree.getDBH_HEIGHT();

		dataBean.setValue("DBH", tree.getDBH());
		// String.valueOf on a double always gives a decimal form, so 1.3 gives "1.3" and 0 gives
		// "0.0"; unlike the counts, a zero height is not blanked.
		dataBean.setValue("DBH_HEIGHT", String.valueOf(dbhHeight));
		// A count of 0 maps to "", so a tree with no count shows a blank TREES field, while 12
		// gives "12".
		int treeCount=tree.getAllTress();
		dataBean.setValue("TREES", treeCount==0?"":String.valueOf(treeCount));

		dataBean.setValue("CUT_ZHUSHU", tree.getCUT_TREES()==0?"":String.valueOf(tree.getCUT_TREES()));
		dataBean.setValue("SAVE_ZHUSHU", tree.getSAVE_TREES()==0?"":String.valueOf(tree.getSAVE_TREES()));

		dataBean.setValue("IS_MODIFIED", tree.getIS_MODIFIED());
		dataBean.setValue("VOL_UNARY", tree.getVOL_UNARY());
		dataBean.setValue("VOL_BINARY", tree.getVOL_BINARY());
		dataBean.setValue("IS_MODIFIED", tree.getIS_MODIFIED());
		dataBean.setValue("IS_DELETED", tree.getIS_DELETED());
		dataBean.setValue("UPDATE_TIME", tree.getUPDATE_TIME());
		dataBean.setValue("USER_ID", tree.getUSER_ID()+"");
		dataBean.setValue("PLOTTREE_ID", tree.getMZGUID());

		return dataBean;
	}



}
