/*
 * Per-method connect timeout, kept at runtime, given as an amount plus its unit.
 */
package com.dradavo.pay.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * Description:设置Connect超时时间，默认单位:秒
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConnectTimeout {

    /**
     * Amount, read in timeUnit.
     */
    long timeout();

    /**
     * Seconds unless set, so timeout = 5 means five seconds.
     */
    TimeUnit timeUnit() default TimeUnit.SECONDS;
}
