package com.calvira.dradavo.base.adjunct;

/**
 * 附件接口
 */
public interface IAdjunct {
    /**
     * 获取 附件文件名
     *
     * @return fileName 附件文件名
     */
    String getFileName();

    /**
     * 获取 附件路径
     *
     * @return filePath 附件路径
     */
    String getFilePath();

    /**
     * 获取 类别
     *
     * @return classify 类别
     */
    AdjunctType getType();

    /**
     * 获取 附件key
     *
     * @return key 附件key
     */
    String getKey();
}
