/*
 * Export callback; canExport allows export unless an implementation overrides it.
 */
package com.dradavo.mzsurvey.base.interfaces;

public interface IExportListen {
    /**
     * 导出成功
     */
    void exportSuccess();

    /**
     * 是否允许导出
     *
     * @return
     */
    default boolean canExport() {
        return true;
    }
}
