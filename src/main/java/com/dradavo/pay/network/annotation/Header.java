/*
 * Marks a method parameter whose argument becomes a request header value.
 */
package com.dradavo.pay.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:用在Api的参数中，标记设置Header的参数<br>
 * <pre>
 *   @Get
 *   Call<String> list(@Header("Content-Type") String contentType);
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Header {

    /**
     * Header name, such as Content-Type in the example above.
     */
    String value();
}
