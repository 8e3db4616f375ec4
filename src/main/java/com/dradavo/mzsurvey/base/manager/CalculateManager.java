/*
 * Holds a single ICalculateInterface implementation in a lazily created singleton; getCalcDataImpl
 * returns null until setCalcDataImpl has been called.
 */
package com.dradavo.mzsurvey.base.manager;

import com.dradavo.mzsurvey.base.interfaces.ICalculateInterface;

/**
 * 计算数据接口管理类
 */

public class CalculateManager
{
    private static CalculateManager calculateManager;
    private ICalculateInterface calcImpl;// 计算数据实现类

    private CalculateManager()
    {

    }

    public static CalculateManager getInstance()
    {
        if (calculateManager == null)
        {
            synchronized (CalculateManager.class)
            {
                if (calculateManager == null)
                {
                    calculateManager = new CalculateManager();
                }
            }
        }

        return calculateManager;
    }

    public ICalculateInterface getCalcDataImpl()
    {
        return calcImpl;
    }

    public void setCalcDataImpl(ICalculateInterface calcImpl)
    {
        this.calcImpl = calcImpl;
    }

}
