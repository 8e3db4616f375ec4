package com.calvira.dradavo.base.adjunct;

import android.content.Context;
import android.location.Location;

import com.calvira.dradavo.base.data.IDataBean;

/**
 * Holds one current bean through setData and getData, while check and save take their bean
 * explicitly.
 */
public interface AdjunctProcessor {
    void setData(IDataBean data);

    IDataBean getData();

    /**
     * 检查文件是否完整
     *
     * @param dataBean 数据
     * @param settings 配置
     * @param adjunct  附件
     * @return 是否完整
     */
    boolean check(IDataBean dataBean, AdjunctSettings settings, IAdjunct adjunct);

    boolean save(Context context, byte[] data, AdjunctSettings settings, IAdjunct adjunct, IDataBean dataBean);

    /** 附件保存目录 */
    String getAdjunctPath(IDataBean dataBean, AdjunctSettings settings, AdjunctType type);

    /** 附件文件名 */
    String getAdjunctName(IDataBean dataBean, AdjunctSettings settings, AdjunctType type);

    /** 当前位置，无定位时为 null */
    Location getLocation();

    /** 附件保存后回调，返回 true 表示已处理 */
    boolean afterSaveAdjunct(IDataBean dataBean, AdjunctSettings settings, IAdjunct adjunct);

    /** 表的附件配置 */
    AdjunctSettings getAdjunctSettings(String tableId);
}
