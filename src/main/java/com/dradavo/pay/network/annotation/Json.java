package com.dradavo.pay.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:用在接口的方法上，标识上传方式为Json上传 <br>
 * <pre>
 *  @Post
 *  @Json
 *  Call<User> doJson(@Url String url,@Body Map<String, String> body,@Header("jtoken") String jToken);
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Json {

}
