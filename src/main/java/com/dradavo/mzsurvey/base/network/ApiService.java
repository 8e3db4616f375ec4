/*
 * Retrofit call for the geolocation lookup. x and y fill the path segments, and the leading slash
 * resolves from the base URL's host root.
 */
package com.dradavo.mzsurvey.base.network;

import com.dradavo.mzsurvey.base.bean.ZQByGeolocationBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiService {
    @GET("/base/api/geoLocation/rest/zq/queryAddressAll/latest/{x}/{y}?tk=YOUR_TOKEN")
    Call<List<ZQByGeolocationBean>> queryAddressAll(@Path("x") String x, @Path("y") String y);
}
