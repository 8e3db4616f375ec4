/*
 * Marks an interface type as an API; retained at runtime so it can be read through reflection.
 */
package com.dradavo.pay.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:用在Api的Interface类上，标记这个类为Api<br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Api {

    String value() default "";
}
