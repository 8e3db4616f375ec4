/*
 * Adds a constant name/value request parameter to a method. It is repeatable, so several can stack
 * on one method.
 */
package com.dradavo.pay.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:用在方法上，固定添加某个参数到api中
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Repeatable(FixedParams.class)
public @interface FixedParam {

    /**
     * Parameter name.
     */
    String paramName();

    /**
     * Constant value sent with it.
     */
    String paramValue();

}
