package com.dradavo.pay.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:用在接口的方法上，标识是Binary上传,示例：
 * <pre>@Post("/upload")
 *  @Binary
 *  Call<Response> upload(@Url String url,@Header("jtoken") String token,@Param("name") String name,
 *                               @Param("note") String note,
 *                               @FileTarget File file);
 *
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Binary {

}
