/*
 * Gives access to one data record's attachments: the full list, a load of one category whose
 * result comes back through a callback, and deletion of one or several attachments for the owning
 * record.
 */
package com.calvira.dradavo.base.adjunct;

import android.content.Context;

import app.callback2.SafeCallback;

import com.calvira.dradavo.base.data.IDataBean;

import java.util.List;

/**
 * 附件标识接口
 */
public interface AdjunctMarker {
    /** 记录的全部附件（IAdjunct） */
    List getAdjuncts();

    /** 加载一个类别的附件，回调 (数量, 类别名称, List) */
    void loadAdjuncts(AdjunctSettings.AdjunctClassify classify, SafeCallback callback);

    void deleteAdjunct(Context context, IDataBean data, IAdjunct adjunct);

    void deleteAdjunct(Context context, IDataBean data, List adjuncts);
}
