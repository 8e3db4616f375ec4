package com.calvira.dradavo.bean;

/**
 * 结果定义
 */
public abstract class Result {

}
