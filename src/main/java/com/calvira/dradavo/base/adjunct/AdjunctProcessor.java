package com.calvira.dradavo.base.adjunct;

import android.content.Context;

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
}
