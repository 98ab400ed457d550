/*
 * Base activity that records its context and the app preferences in onCreate and offers a network
 * check for subclasses. isNetworkConnecting reports a connection to the activity itself through
 * INetwork, either at once or later through a registered listener. That listener is unregistered
 * in onDestroy. Subclasses must implement INetwork and call the check only after onCreate.
 */
package com.belnevio.iptv.movies;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.interfaces.INetwork;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.utils.NetworkUtils;

public class BaseActivityOther extends AppCompatActivity {
    protected Context mContext;
    protected NetworkUtils mNetworkUtil;
    protected boolean isInitData;
    protected AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        isInitData = false;

        appPreferences = DragonApplication.getInstance().getPreferences();

    }

    /**
     * mContext is cast to INetwork, so a subclass that does not implement it gets a
     * ClassCastException; mContext is null until onCreate runs.
     */
    public void isNetworkConnecting() {
        if (NetworkUtils.isConnected(mContext))
            ((INetwork) mContext).isConnecting(true);
        else
            registerNetworkUtils();
    }

    public void registerNetworkUtils() {
        // Each call creates a new helper and overwrites mNetworkUtil, and only the helper held
        // there is unregistered in onDestroy.
        mNetworkUtil = new NetworkUtils();
        mNetworkUtil.registerNetworkStateListener(mContext, new NetworkUtils.NetworkListener() {
            @Override
            public void onConnected() {
                ((INetwork) mContext).isConnecting(true);
            }

            @Override
            public void onDisconnected() {
                // Sets isInitData back to false, as onCreate does, whenever the connection drops.
                isInitData = false;
                Toast.makeText(mContext, getResources().getString(R.string.error_no_internet),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setErrorToast() {
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.channel_not_available),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Still null when the device was already connected at the check, because only
        // registerNetworkUtils creates the helper.
        if (mNetworkUtil != null)
            mNetworkUtil.unregisterNetworkStateListener(mContext);
        super.onDestroy();
    }
}
