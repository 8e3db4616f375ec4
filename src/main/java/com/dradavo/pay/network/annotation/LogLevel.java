/*
 * Chooses, per method, the LogInterceptor level used when printing the exchanged data.
 */
package com.dradavo.pay.network.annotation;

import com.dradavo.pay.network.interceptor.LogInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:用在方法上，标识此方法的api需要对通信数据进行打印输出
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LogLevel {

    /**
     * Required, because there is no default level.
     */
    LogInterceptor.Level value();
}
