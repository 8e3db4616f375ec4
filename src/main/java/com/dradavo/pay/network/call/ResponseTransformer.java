package com.dradavo.pay.network.call;

/**
 * Description:提供Response转换的接口<br>
 */
public interface ResponseTransformer<I, O> {

    /**
     * 对Api返回的Result做最后一步转换
     */
    O transform(I t) throws Exception;
}
