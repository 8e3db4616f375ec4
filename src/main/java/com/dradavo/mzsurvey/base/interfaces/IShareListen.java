/*
 * Share callback: success gets orgOprId, the self-share flag and the event; error gets a message.
 */
package com.dradavo.mzsurvey.base.interfaces;

/**
 * @Description: E 分享事件参数
 */
public interface IShareListen<E> {
    void success(String orgOprId, boolean isSelf/*true，自分享；false，接收他人分享*/, E event);

    void error(boolean showError, String msg);
}
