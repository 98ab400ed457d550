/*
 * Declares the Retrofit call that posts an Activation body to the activation endpoint and parses
 * the reply as ActivationResponse, with the caller supplying the Authorization header value.
 */
package com.belnevio.iptv.api.request;

import com.belnevio.iptv.api.request.body.activation.Activation;
import com.belnevio.iptv.api.response.activation.ActivationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IActivationApi {
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @POST("/v3/Activation")
    Call<ActivationResponse> getActivate(
            @Body Activation activation,
            @Header("Authorization") String AuthToken
    );
}
