/*
 * Container the compiler uses when FixedParam appears more than once on one method.
 */
package com.dradavo.pay.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:FixedParam注解的重复注解类<br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FixedParams {

    /**
     * The repeated FixedParam annotations.
     */
    FixedParam[] value();
}
