/*
 * OkHttp Authenticator that answers a challenge by retrying the request with a Basic credential
 * built from the stored user name and password. Returning null ends the retries and hands the
 * challenge response back to the caller.
 */
package com.belnevio.iptv.api.request;

import com.belnevio.iptv.DragonApplication;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers an authentication challenge with the credential MatrixApiInterceptor sends.
 */
public class MatrixApiAuthenticator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Rebuilt on each challenge, so changed stored credentials apply at once.
        String credential = Credentials.basic(DragonApplication.getInstance().getPreferences().getAuthUserName(), DragonApplication.getInstance().getPreferences().getAuthPassword());
        // The same credential was refused already: give up instead of asking again and again.
        if (credential.equals(response.request().header("Authorization"))) {
            return null;
        }
        return response.request().newBuilder()
                .header("Authorization", credential)
                .build();
    }
}
