/*
 * Fetches an IpResponse from /myip.php with no User-Agent or Authorization header.
 */
package com.belnevio.iptv.api.request;

import com.belnevio.iptv.api.response.activation.IpResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface IIpApi {

    @Headers({"Content-Type: application/json"})
    @GET("/myip.php")
    Call<IpResponse> getIpAddress();
}
