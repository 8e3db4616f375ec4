package com.calvira.dradavo.base.data;

import com.calvira.dradavo.base.adjunct.AdjunctMarker;

import app.form.value.FormValueSource;

import org.json.JSONObject;

/**
 * 数据表(单表、多表) 数据接口。
 */
public interface IDataBean extends FormValueSource {

    /**
     * 获取 id
     */
    String getId();

    /**
     * 获取当前编辑数据，列表，表单名称
     */
    String getTitle();

    /**
     * 获取字符串字段 值
     *
     * @param text 字段
     */
    String getField(String text);

    /**
     * 获取 附件标识信息。
     */
    AdjunctMarker getAdjunct();

    /**
     * 保存修改，默认不保存（返回 false）
     */
    default boolean save() {
        return false;
    }

    /**
     * 转换为 json，默认返回 null
     */
    default JSONObject toJson() {
        // Implementations that do not override this return null, so callers must check before use.
        return null;
    }
}
