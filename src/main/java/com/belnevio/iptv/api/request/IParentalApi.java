/*
 * Retrofit interface for parental controls: calls that add deleted channels or clear them all, add
 * or remove hidden channels, and post parental settings. The channel calls reuse the
 * favourite-channel body and response types, so one AddFavoriteChannel shape serves favourite,
 * deleted and hidden channels. Every call sends token and dev_id as query parameters with a
 * caller-supplied Authorization header.
 */
package com.belnevio.iptv.api.request;

import com.belnevio.iptv.api.request.body.favoriteChannel.AddFavoriteChannel;
import com.belnevio.iptv.api.request.body.parental.ParentalSetting;
import com.belnevio.iptv.api.response.favorite.AddFavoriteChannelResponse;
import com.belnevio.iptv.api.response.parental.ParentalResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IParentalApi {

    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @POST("/v3/Add_Deleted_Channel")
    Call<AddFavoriteChannelResponse> Add_Deleted_Channel(@Query("token") String token,
                                                         @Query("dev_id") String dev_id,
                                                         @Body AddFavoriteChannel addFavoriteChannel,
                                                         @Header("Authorization") String AuthToken);

    /**
     * Clears every deleted channel at once, yet Retrofit still needs a non-null AddFavoriteChannel
     * body.
     */
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @POST("/v3/Rem_All_Deleted_Channel")
    Call<AddFavoriteChannelResponse> Rem_All_Deleted_Channel(@Query("token") String token,
                                                             @Query("dev_id") String dev_id,
                                                             @Body AddFavoriteChannel addFavoriteChannel,
                                                             @Header("Authorization") String AuthToken);

    /**
     * Hidden channels have separate add and remove paths, while deleted channels here can only be
     * added one at a time or cleared together.
     */
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @POST("/v3/Add_Hidden_Channel")
    Call<AddFavoriteChannelResponse> Add_Hidden_Channel(@Query("token") String token,
                                                        @Query("dev_id") String dev_id,
                                                        @Body AddFavoriteChannel addFavoriteChannel,
                                                        @Header("Authorization") String AuthToken);

    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @POST("/v3/Rem_Hidden_Channel")
    Call<AddFavoriteChannelResponse> Rem_Hidden_Channel(@Query("token") String token,
                                                        @Query("dev_id") String dev_id,
                                                        @Body AddFavoriteChannel addFavoriteChannel,
                                                        @Header("Authorization") String AuthToken);

    /**
     * The only call here with its own response type. The Authorization parameter comes before the
     * body, which Retrofit allows because it matches parameters by annotation, not position.
     */
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @POST("/v3/Parental_Settings")
    Call<ParentalResponse> changeParentalSettings(@Query("token") String token,
                                                  @Query("dev_id") String dev_id,
                                                  @Header("Authorization") String AuthToken,
                                                  @Body ParentalSetting parentalSetting);
}
