package com.dradavo.pay.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:用在Api的参数中，标记Get或者Post方法的url参数<br>
 * <pre>
 *  @Get
 *  @Json
 *  Call<User> requestToken(@Url String url);
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Url {
}
