/*
 * Downloads update.xml with no extra headers and parses it into UpdateApp.
 */
package com.belnevio.iptv.api.request;

import com.belnevio.iptv.api.response.updateapp.UpdateApp;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IUpdateAppApi {

    @GET("/update/apk/empire/update.xml")
    Call<UpdateApp> getUpdateInfo();

}
