/*
 * Writes one cached API response into Realm off the main thread, then tells the caller it
 * finished. The constructor reads both the channel and the favorite response from MatrixSingleton.
 * doInBackground stores the one that channelType picks and then clears that entry in the
 * singleton. onPostExecute runs on the main thread and fires the callback.
 */
package com.belnevio.iptv.services_receivers;

import android.content.Context;
import android.os.AsyncTask;

import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.api.response.channels.ChannelResponse;
import com.belnevio.iptv.api.response.favorite.GetFavoriteChannelResponse;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.interfaces.AsyncResponse;

import io.realm.Realm;

/**
 * @class InsertingDataAsync stores the cached channel or favorite response in Realm
 * @pkg com.belnevio.iptv.services_receivers
 */
public class InsertingDataAsync extends AsyncTask<Void, Void, Void> {


    private Context mContext;
    private ChannelResponse channelResponse;
    private GetFavoriteChannelResponse getFavoriteChannelResponse;
    private AsyncResponse asyncResponse = null;
    private int channelType;

    /**
     * Responses are read when the object is built, so they must already be set in MatrixSingleton
     * before construction, not just before execute.
     */
    public InsertingDataAsync(Context context, int channelType, AsyncResponse asyncResponse) {

        this.mContext = context;
        this.asyncResponse = asyncResponse;
        this.channelType = channelType;
        channelResponse = MatrixSingleton.getInstance().getChannelResponse();
        getFavoriteChannelResponse = MatrixSingleton.getInstance().getGetFavoriteChannelResponse();
    }


    @Override
    protected void onPreExecute() {

        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {

        // A Realm instance is bound to the thread that opens it, so this one is opened and closed
        // on the worker thread.
        Realm realm = Realm.getDefaultInstance();

        // Only CodeFavorite selects the favorites branch; any other channelType stores the channel
        // response.
        if (channelType == AppConstants.CodeFavorite) {
            getFavoriteChannelResponse.setFavoriteResponseId(1);
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(getFavoriteChannelResponse.getResult());
            realm.commitTransaction();
            MatrixSingleton.getInstance().setGetFavoriteChannelResponseClear();
        } else {
            channelResponse.setChannelResponseId(1);
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(channelResponse.getResult());
            realm.commitTransaction();
            MatrixSingleton.getInstance().setChannelResponseClear();
        }
        realm.close();

        return null;
    }

    @Override
    protected void onPostExecute(final Void result) {



        super.onPostExecute(result);
        channelResponse = null;
        this.asyncResponse.onTaskCompleted();

    }
}
