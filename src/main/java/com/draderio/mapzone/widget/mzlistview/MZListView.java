/*
 * Holds the settings and paging state of a list widget that wraps a PullListView: table name,
 * selectability, editability, page size, blank-row counts, load mode, and column widths or
 * weights. Paging keeps currentPage as a zero-based index. getNextPage and getPrePage move that
 * index, clamped between 0 and the last page index that getPageCount derives from totalCount and
 * pageSize. Column sizing divides the measured width among the visible fields. A size change runs
 * updateLayout after the superclass has handled it.
 */
package com.draderio.mapzone.widget.mzlistview;

import android.widget.LinearLayout;

import com.draderio.library.PullToRefreshBase;
import com.draderio.mapzone.widget.listview.DefaultSizes;
import com.draderio.mapzone.widget.listview.ListViewListener;

import listcell.CellInfo;
import listcell.ListViewHost;

import java.util.Map;

import data.ActionQuery;
import data.ActionRegistry;

public class MZListView extends LinearLayout implements ListViewHost
{
	private boolean showMoreActionMenu; //是否显示‘更多’动作菜单


	/**
	 * 列表组件的加载模式
	 * <ul>
	 * 	<li>LoadMode_Page	 - 分页查询方式</li>
	 * 	<li>LoadMode_Pull	 - 下拉刷新方式</li>
	 * 	<li>LoadMode_None	 - 一次加载不提供分页的模式</li>
	 * </ul>
	 */
	public static enum LoadMode
	{

		/**分页查询方式*/
		LoadMode_Page,

		/**下拉刷新方式*/
		LoadMode_Pull,

		/**一次加载不提供分页的模式*/
		LoadMode_None

	}

	/** 表 */
	public String table;

	/** 条目是否可选 */
	public boolean itemSelectable;
	public boolean editable;
	private boolean expandableListViewChildClick;
	/**
	 * Zero-based page index; getNextPage and getPrePage move it by one and never take it below 0
	 * or past the value getPageCount returns.
	 */
	private int currentPage;
	private int pageSize;
	public int totalCount;
	/**
	 * Written by getPageCount, it holds the zero-based index of the last page, not the number of
	 * pages; while it is negative getPageCount returns 0 without recomputing it.
	 */
	public int pageCount;


	private int initBlankRows;

	private int addNewRowsStep;

	private LoadMode loadMode;

	/** 是否显示【添加更多】按钮 */
	public boolean addMoreButtonShow;

	private float[] columnWidths;

	/**
	 * Raw map from field key to weight, read by getSumWeight; each value must be an Integer for
	 * the cast there to succeed.
	 */
	Map weights;

	private PullListView pullList;

	private int measuredWidth;


	protected MZListView(){
		super(null);
	}

	public boolean getEditable(){
		return this.editable;
	}

	/**
	 * True while a later page exists: with totalCount 25 and pageSize 10 the last index is 2, so
	 * currentPage 1 gives true and currentPage 2 gives false.
	 */
	private boolean hasNextPage(){
		return currentPage + 1 <= getPageCount();
	}
	/**
	 * 控件大小改变时调用此方法
	 */
	private void updateLayout(){

	}

	public int getFieldCount(){
		return 0;
	}

	/**
	 * Advances currentPage before returning it, so the caller gets the new page number; on the
	 * last page it returns the current one unchanged.
	 */
	private int getNextPage(){
		if (hasNextPage()){
			return ++currentPage;
		}
		return currentPage;
	}

	/**
	 * Splits the measured width evenly over the visible fields, for example 900 px over 3 fields
	 * gives 300; before the view is measured the width is 0 and the fixed default is used instead.
	 * The width read here is also kept in measuredWidth.
	 */
	private int getDefaultColumnWidth(){

		measuredWidth = getMeasuredWidth();
		if (measuredWidth != 0){

			int visibleFieldCount = getVisibleFieldCount();
			int defaultColumnWidth;
			defaultColumnWidth = measuredWidth / visibleFieldCount;

			return defaultColumnWidth;
		}

		return (int) DefaultSizes.defaultColumnWidth;
	}

	public int getVisibleFieldCount(){
		return 0;
	}

	private void getNextData(){

	}

	/**
	 * Rounds totalCount / pageSize up to a page count and subtracts one, storing the result in
	 * pageCount: 20 rows at 10 per page give index 1, 25 rows give index 2. With no rows it
	 * returns 0; pageSize must be nonzero whenever totalCount is not.
	 */
	private int getPageCount(){
		if (pageCount >= 0 && totalCount != 0){
			if (0 == totalCount % pageSize){
				pageCount = totalCount / pageSize - 1;
			}else{
				pageCount = totalCount / pageSize;
			}
			return pageCount;
		}
		return 0;

	}

	private boolean hasPreviousPage(){

		return (currentPage - 1 >= 0);
	}

	/**
	 * Mirror of getNextPage: decrements first and returns the new page, staying at 0 on the first
	 * page.
	 */
	private int getPrePage(){

		if (hasPreviousPage()){
			return --currentPage;
		}
		return currentPage;
	}

	public int getPageSize(){
		return this.pageSize;
	}

	/**
	 * Shares the pageSize field with setRowsPerPage, so whichever of the two runs last decides the
	 * page size.
	 */
	public void setPageSize(int pageSize){
		this.pageSize = pageSize;
	}

	/**
	 * 给列表组件添加侦听器
	 * @param listener {@code ListViewListener listener} 
	 */
	public void setListViewListener(ListViewListener listener){

	}

	public void setEditable(boolean editable){

		this.editable = editable;

	}

	public void setItemSelectable(boolean itemSelectable){
		this.itemSelectable = itemSelectable;
	}

	public ListViewListener getListViewListener(){
		return null;
	}

	/**
	 * Adds every stored weight and then 1 for each visible field beyond the weighted ones: weights
	 * {a:2, b:3} with 4 visible fields give 5 + 2 = 7.
	 */
	private int getSumWeight(){
		int sums = 0;
		for (Object key : this.weights.keySet()){
			sums += (Integer) this.weights.get(key);
		}
		//添加的字段大于设置的字段取默认权重为1进行计算
		sums += getVisibleFieldCount() - this.weights.size();
		return sums;
	}

	//设置列宽数组
	public void setColumnsWith(float[] widthArray){
		columnWidths = widthArray;
	}

	public String getTable(){
		return table;
	}

	/**设置页面查询行数*/
	public void setRowsPerPage(int rowCount){
		this.pageSize = rowCount;

	}

	public int getRowsPerPage(){
		return this.pageSize;
	}

	/**
	 * 设置当前选中第几行
	 * <br>@Param index
	 */
	public void setSelectItem(int index){

	}

	/**
	 * 设置新增空白默认的空白行
	 * @param count
	 */
	public void setInitBlankRows(int count){
		this.initBlankRows = count;
	}

	public void setAddNewRowsStep(int count){
		this.addNewRowsStep = count;
	}

	/**
	 * <p>获取每次新增的行数
	 */
	public int getAddNewRowsStep(){
		return this.addNewRowsStep;
	}

	/**
	 * <p>获取新添加的默认空白行count
	 */
	public int getInitBlankRows(){
		return this.initBlankRows;
	}

	/**
	 * 设置加载方式
	 * @param mode
	 */
	public void setLoadMode(LoadMode mode){
		this.loadMode = mode;
	}

	/**
	 * 是否显示【添加新】按钮
	 * @param isShow {@code boolean}
	 */
	public void setAddMoreButtonShow(boolean isShow){
		// Showing the button switches pulling off on pullList, which must already be set; hiding
		// it leaves the pull mode as it was.
		this.addMoreButtonShow = isShow;
		if (this.addMoreButtonShow){
			this.pullList.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}

	private int getTotalCount(){
		// For a non-empty table it asks the registry for the table and returns totalCount as it
		// already stands; an empty table resets the count to 0. table must not be null here.
		if (!table.equals("")){
			//获取查询的总行数
			ActionRegistry.getInstance().getTable(table);
			return totalCount;
		}else{
			totalCount = 0;
			return 0;
		}

	}

	public void setExpandableListViewChildClick(boolean isEnable){

		this.expandableListViewChildClick = isEnable;
	}

	/**
	 * Lets the superclass record the new size before updateLayout runs.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh){
		super.onSizeChanged(w, h, oldw, oldh);
		updateLayout();
	}

	@Override
	public void setCellValue(CellInfo bda, String attrValue){

	}

	@Override
	public ActionQuery getActionQuery(String colName, final int rowidx){
		return null;
	}

	public void setIsShowMoreActionMenu(boolean value){
		this.showMoreActionMenu = value;
	}

}
