/*
 * Posts an Activation body to the same path as the activation call but parses the reply as
 * RestoreCodeResponse, so the two differ only in how the answer is read.
 */
package com.belnevio.iptv.api.request;

import com.belnevio.iptv.api.request.body.activation.Activation;
import com.belnevio.iptv.api.response.activation.RestoreCodeResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IRestoreCodeApi {
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @POST("/v3/Activation")
    Call<RestoreCodeResponse> getRestoreCode(@Body Activation activation,
                                             @Header("Authorization") String AuthToken);
}
