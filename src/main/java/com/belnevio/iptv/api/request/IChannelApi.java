/*
 * Retrofit interface for the content listing endpoints, where every method sends the same token
 * and dev_id query parameters plus a caller-supplied Authorization header and differs only in
 * path. Replies come back as Object, so the converter yields an untyped structure that callers
 * must inspect themselves. The leading slash in each path makes Retrofit resolve it from the host
 * root, dropping any path in the base URL.
 */
package com.belnevio.iptv.api.request;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface IChannelApi {

    /**
     * The fixed User-Agent and Content-Type headers are added to every request, Content-Type
     * included even though a GET carries no body. Retrofit leaves out a query parameter whose
     * value is null.
     */
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @GET("/v3/GetDataLive")
    Call<Object> getChannels(
            @Query("token") String token,
            @Query("dev_id") String dev_id,
            @Header("Authorization") String AuthToken
    );

    /**
     * A Call returned by any of these methods can be executed once; use clone() to send the same
     * request again.
     */
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @GET("/v3/GetDataEntertainment")
    Call<Object> getGetDataEntertainment(
            @Query("token") String token,
            @Query("dev_id") String dev_id,
            @Header("Authorization") String AuthToken
    );

    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @GET("/v3/GetDataEducation")
    Call<Object> getGetDataEducation(
            @Query("token") String token,
            @Query("dev_id") String dev_id,
            @Header("Authorization") String AuthToken
    );

    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @GET("/v3/GetDataSeries")
    Call<Object> getGetDataSeries(
            @Query("token") String token,
            @Query("dev_id") String dev_id,
            @Header("Authorization") String AuthToken
    );

    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @GET("/v3/GetDataMusic")
    Call<Object> getGetDataMusic(
            @Query("token") String token,
            @Query("dev_id") String dev_id,
            @Header("Authorization") String AuthToken
    );

    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @GET("/v3/GetDataDocumentary")
    Call<Object> getGetDataDocumentary(
            @Query("token") String token,
            @Query("dev_id") String dev_id,
            @Header("Authorization") String AuthToken
    );

    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @GET("/v3/GetDataKids")
    Call<Object> getGetDataKids(
            @Query("token") String token,
            @Query("dev_id") String dev_id,
            @Header("Authorization") String AuthToken
    );

    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @GET("/v3/GetDataQuran")
    Call<Object> getGetDataQuran(
            @Query("token") String token,
            @Query("dev_id") String dev_id,
            @Header("Authorization") String AuthToken
    );

    /**
     * Named after radio rather than following the getGetData pattern, but built the same way as
     * the other listing calls.
     */
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @GET("/v3/GetDataRadio")
    Call<Object> getRadioChannels(
            @Query("token") String token,
            @Query("dev_id") String dev_id,
            @Header("Authorization") String AuthToken
    );

    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @GET("/v3/GetDataMovie")
    Call<Object> getMovieChannels(
            @Query("token") String token,
            @Query("dev_id") String dev_id,
            @Header("Authorization") String AuthToken
    );

    /**
     * Hits the token update path with the same token and device id as the listing calls, and the
     * reply is untyped like theirs.
     */
    @Headers({"User-Agent: EMPIRE-IPTV-V3", "Content-Type: application/json"})
    @GET("/v3/tokenupdate")
    Call<Object> getTokenUpdate(
            @Query("token") String token,
            @Query("dev_id") String dev_id,
            @Header("Authorization") String AuthToken
    );


}
