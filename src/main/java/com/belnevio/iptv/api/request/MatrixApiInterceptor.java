package com.belnevio.iptv.api.request;

import android.text.TextUtils;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MatrixApiInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Fails before any request is sent. Being an IOException, it reaches Retrofit callers
        // through onFailure.
        if (!NetworkUtils.isConnected(DragonApplication.getInstance())) {
            throw new IOException("The network connection appears to be offline.");
        }
        Request originalRequest = chain.request();
        // Read from preferences on every request, so a changed user name or password applies to
        // the next call.
        String userName = DragonApplication.getInstance().getPreferences().getAuthUserName();
        String password = DragonApplication.getInstance().getPreferences().getAuthPassword();
        String credential = Credentials.basic(userName, password);

        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            // header() replaces any Authorization value already on the request, including one set
            // through an @Header parameter. With no stored user name or password the request keeps
            // its own.
            Request authoriseRequest = originalRequest.newBuilder()
                    .header("Authorization", credential)
                    .build();
            return chain.proceed(authoriseRequest);
        } else {
            return chain.proceed(originalRequest);
        }
    }
}
