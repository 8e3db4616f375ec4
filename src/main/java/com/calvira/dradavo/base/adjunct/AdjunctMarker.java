package com.calvira.dradavo.base.adjunct;

/**
 * 附件标识接口
 */
public interface AdjunctMarker {
}
