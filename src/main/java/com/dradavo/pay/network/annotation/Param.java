package com.dradavo.pay.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:用在Api的Post方法或Get方法的参数中，标记设置某个请求参数
 * <p>
 * <pre>
 *  &#064;Post
 *  Call&lt;String> rsasecret(@Body Map&lt;String,String> param,@Param("udid") String udid);
 *
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Param {

    /**
     * The request parameter name; the annotated argument supplies its value, as udid does in the
     * example.
     */
    String value();
}
