/*
 * Keeps, as one shared instance, the stump models for the stump zone code and the formula index of
 * the selected model. initData creates the DAO, loads the models for AreaUtils.getStumpZQCode()
 * and calls loadConfig with the id saved under "STUMP_M_ID". loadConfig picks the model, reloads
 * the formula index by that model's id and saves the id again. Callers then fetch a formula by
 * group id or take the first one.
 */
package com.dradavo.mzsurvey.base.calc.biz;

import android.content.Context;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.db.dao.StumpModelDao;
import com.dradavo.mzsurvey.base.db.entity.StumpFormulaIndex;
import com.dradavo.mzsurvey.base.db.entity.StumpModel;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import java.util.LinkedHashMap;

/**
 * 伐桩模型管理类
 */
public class CalcStumpManager
{

	private static final CalcStumpManager instance = new CalcStumpManager();

	// 伐桩模型数据库操作类
	private StumpModelDao stumpModelDao;

	private CalcStumpManager()
	{
	}

	public static CalcStumpManager getInstance()
	{
		return instance;
	}

	// 当前的模型
	private StumpModel currentStumpModel;

	// 伐桩模型；供计算使用的有公式索引表、系数等
	private LinkedHashMap<String, StumpModel> stumpModelMap = new LinkedHashMap<>();

	// 伐桩计算公式索引表
	private LinkedHashMap<String, StumpFormulaIndex> stumpFormulaIndexMap = new LinkedHashMap<>();

	// init data:初始化伐桩模型
	public void initData(Context context)
	{

		stumpModelDao = new StumpModelDao();

		// 最后一次的区划代码
		String strLastZQCode = getLastZQCode();

		// 根据区划代码查询伐桩模型
		stumpModelMap = stumpModelDao.getStumpModelMapByZQCode(strLastZQCode);

		// 加载上次使用的模型
		String mId = getLastMId();

		// The result is ignored; with no models for the zone, the earlier current model and
		// formula map remain.
		loadConfig(mId);
	}

	/**
	 * 加载最后的缓存配置：区划代码
	 */
	private String getLastZQCode()
	{
		String strLastZQCode = "";
		strLastZQCode = AreaUtils.getStumpZQCode(); // 获取伐桩区划代码

		return strLastZQCode;
	}

	/**
	 * 加载最后的缓存配置：最后的m_id
	 */
	private String getLastMId()
	{
		String strMId = "";
		// 获取上次选中的模型Id
		ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();

		// A key of its own, separate from the "STUMP_VOLUM_MID" that CalcManager writes for
		// calcType 2.
		strMId = configParamSharedPre.getString("STUMP_M_ID", "");

		return strMId;
	}

	private void setCurrentStumpModel(StumpModel currentStumpModel)
	{
		this.currentStumpModel = currentStumpModel;
	}

	public StumpModel getCurrentStumpModel()
	{
		return currentStumpModel;
	}

	private String getMId()
	{
		// Needs a current model; loadConfig calls it only after setting one.
		return currentStumpModel.getM_ID();
	}

	public String getZQCode()
	{
		if (this.currentStumpModel == null)
		{
			return "";
		}
		return this.currentStumpModel.getZQCODE();
	}

	/**
	 * 将当前模型值清除
	 */
	public void clearConfigVolModelValue()
	{
		// currentStumpModel is not cleared, so getCurrentStumpModel still returns it.
		if (stumpModelMap != null)
			stumpModelMap.clear();
		if (stumpFormulaIndexMap != null)
			stumpFormulaIndexMap.clear();
	}

	/**
	 * 加载主配置
	 */
	public boolean loadConfig(String m_id)
	{

		// Same selection as CalcManager.loadConfig: an upper-cased lookup, then the saved id, then
		// the first model. It returns false, changing nothing, only for an empty model map.
		String newCode = TextUtils.isEmpty(m_id) ? "" : m_id;
		StumpModel stumpModel = stumpModelMap.get(newCode.toUpperCase());

		if (stumpModel == null)
		{
			if (!stumpModelMap.isEmpty())
			{
				stumpModel = getVolModelByZQCode();
			}
			else
			{
				return false;
			}
		}

		setCurrentStumpModel(stumpModel);

		// 根据模型的id查询模型对应的公式
		stumpFormulaIndexMap = stumpModelDao.getStumpFormulaIndexMap(getMId());

		setDefaultMid();
		return true;
	}
	
	public StumpFormulaIndex getStumpModelBySGID(String sgid){
		// Returns null for a null or empty map, or when the group id is absent.
		if(stumpFormulaIndexMap!=null&&!stumpFormulaIndexMap.isEmpty()){
			if(stumpFormulaIndexMap.containsKey(sgid)){
				return stumpFormulaIndexMap.get(sgid);
			}
		}
		
		return null;
	}
	
	
	public StumpFormulaIndex getFirstStumpFormulaIndex(){
		if(stumpFormulaIndexMap!=null&&!stumpFormulaIndexMap.isEmpty()){
			
			// Returns the first entry in the order the DAO inserted it.
			return stumpFormulaIndexMap.values().iterator().next();
			
		}
		return null;
	}


	public LinkedHashMap<String, StumpModel> getStumpModelMap()
	{
		return stumpModelMap;
	}

	/**
	 * 按上次保存的m_id获取模型，否则取第一个模型
	 */
	private StumpModel getVolModelByZQCode()
	{
		StumpModel stumpModel = null;

		String lastMId = ConfigParamSharedPre.getInstance().getString(
				"STUMP_M_ID", "");
		if (!TextUtils.isEmpty(lastMId))
		{
			stumpModel = stumpModelMap.get(lastMId);
			if (stumpModel != null)
				return stumpModel;
		}

		return stumpModelMap.values().iterator().next();
	}

	/**
	 * 设置默认的mId
	 */
	public void setDefaultMid()
	{
		ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();

		// Overwrites the saved id with the current model's, so a fallback choice made in
		// loadConfig becomes the default at the next initData.
		configParamSharedPre.setString("STUMP_M_ID",
				currentStumpModel.getM_ID());
	}

}
