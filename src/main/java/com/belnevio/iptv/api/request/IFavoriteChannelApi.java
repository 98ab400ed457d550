/*
 * Retrofit interface for a device's favourite channels: three POST calls change the list and one
 * GET reads it back. Each call carries token and dev_id as query parameters and the Authorization
 * header from the caller. The POST calls also serialize an AddFavoriteChannel body to JSON.
 */
package com.belnevio.iptv.api.request;

import com.belnevio.iptv.api.request.body.favoriteChannel.AddFavoriteChannel;
import com.belnevio.iptv.api.response.favorite.AddFavoriteChannelResponse;
import com.belnevio.iptv.api.response.favorite.GetFavoriteChannelResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IFavoriteChannelApi {

    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @POST("/v3/Add_Fav_Channel")
    Call<AddFavoriteChannelResponse> addFavoriteChannel(@Query("token") String token,
                                                        @Query("dev_id") String dev_id,
                                                        @Body AddFavoriteChannel addFavoriteChannel,
                                                        @Header("Authorization") String AuthToken);

    /**
     * Removal shares the add call's body and response types, so the channel to drop is described
     * the same way as one being added.
     */
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @POST("/v3/Rem_Fav_Channel")
    Call<AddFavoriteChannelResponse> removeFavoriteChannel(@Query("token") String token,
                                                           @Query("dev_id") String dev_id,
                                                           @Body AddFavoriteChannel addFavoriteChannel,
                                                           @Header("Authorization") String AuthToken);

    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @POST("/v3/Rem_All_Fav_Channel")
    Call<AddFavoriteChannelResponse> removeAllFavoriteChannels(@Query("token") String token,
                                                               @Query("dev_id") String dev_id,
                                                               @Body AddFavoriteChannel addFavoriteChannel,
                                                               @Header("Authorization") String AuthToken);

    /**
     * The only GET here, so it sends no body and parses the reply as GetFavoriteChannelResponse.
     */
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @GET("/v3/Get_Fav_Channel")
    Call<GetFavoriteChannelResponse> getFavoriteChannel(@Query("token") String token,
                                                        @Query("dev_id") String dev_id,
                                                        @Header("Authorization") String AuthToken);
}
