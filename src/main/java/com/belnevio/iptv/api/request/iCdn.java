/*
 * Retrofit interface for server selection, where one call lists the available servers and the
 * other posts the chosen one in a CDNSetting body.
 */
package com.belnevio.iptv.api.request;

import com.belnevio.iptv.api.request.body.CDNSetting;
import com.belnevio.iptv.api.response.ICDNResponse;
import com.belnevio.iptv.api.response.parental.ParentalResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface iCdn {
    /**
     * Server updates are parsed with the parental settings response type, and token, dev_id and
     * Authorization work as in the other interfaces.
     */
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @POST("/v3/Update_Server")
    Call<ParentalResponse> Update_Server(@Query("token") String token,
                                                  @Query("dev_id") String dev_id,
                                                  @Header("Authorization") String AuthToken,
                                                  @Body CDNSetting CDNSetting);


    /**
     * Annotation order does not matter to Retrofit, and this GET sends no body.
     */
    @GET("/v3/GetServersList")
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    Call<ICDNResponse> getCDNZone(
            @Query ("token")  String token,
            @Query ("dev_id")  String dev_id,
            @Header("Authorization") String AuthToken
    );
}
