/*
 * Retrofit resolves the relative path json against the base URL it was built with. It decodes the
 * reply into GeoResponse.
 */
package com.belnevio.iptv.raviutils;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Looks up the location of the caller's public IP address.
 */
public interface LocationApiService {

    @GET("json")
    Call<GeoResponse> getLocation();
}
