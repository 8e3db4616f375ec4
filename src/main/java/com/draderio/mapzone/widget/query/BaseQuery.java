package com.draderio.mapzone.widget.query;

import java.io.Serializable;

/**
 * 查询
 *
 */
public abstract class BaseQuery implements Serializable {

}
