/*
 * Selection callback that receives the Context and the item that was chosen.
 */
package com.dradavo.mzsurvey.base.interfaces;

import android.content.Context;

public interface ISelectListen<E> {

    /**
     * 返回参数表示是否跳转（true-取消正常流程，false-继续正常流程）
     *
     * @param e
     * @return
     */
    boolean onSelectItem(Context context, E e);
}
