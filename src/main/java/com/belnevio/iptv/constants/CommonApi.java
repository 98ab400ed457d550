/*
 * Wraps the app's Retrofit calls to the IPTV backend: token refresh, loading one channel
 * catalogue, adding and removing favourite, hidden (locked) and deleted channels, parental
 * settings and restoring an activation code. Most methods read token, dev_id and activation_code
 * from AppPreferences, show the shared DialogUtil loading dialog and enqueue a call. In the
 * callback they hide the dialog, change Realm or MatrixSingleton, and report back by casting the
 * given Context to IChannel and calling onChannelSuccess with a result code, so such a Context
 * must implement IChannel or the cast throws inside the callback. Channel lists flow from
 * getChannelsApi into parseV3ApiRequest, which builds a ChannelResponse of unmanaged Realm objects
 * and places it in MatrixSingleton. restoreCodeApi first stores fresh credentials in the
 * preferences and then starts getChannelsApi.
 */
package com.belnevio.iptv.constants;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.ApiFactory;
import com.belnevio.iptv.api.ErrorController;
import com.belnevio.iptv.api.request.body.activation.Activation;
import com.belnevio.iptv.api.request.body.favoriteChannel.AddFavoriteChannel;
import com.belnevio.iptv.api.request.body.favoriteChannel.GetFavoriteChannel;
import com.belnevio.iptv.api.request.body.parental.ParentalSetting;
import com.belnevio.iptv.api.response.ChannelUrl;
import com.belnevio.iptv.api.response.Icon;
import com.belnevio.iptv.api.response.MatrixCallback;
import com.belnevio.iptv.api.response.activation.RestoreCodeResponse;
import com.belnevio.iptv.api.response.channels.ChannelResponse;
import com.belnevio.iptv.api.response.channels.MoviesProperties;
import com.belnevio.iptv.api.response.channels.PackageVal;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.api.response.channels.TvLanguage;
import com.belnevio.iptv.api.response.channels.TvParentCategory;
import com.belnevio.iptv.api.response.error.BaseErrorResponse;
import com.belnevio.iptv.api.response.favorite.AddFavoriteChannelResponse;
import com.belnevio.iptv.api.response.favorite.FavoriteTvChannel;
import com.belnevio.iptv.api.response.favorite.GetFavoriteChannelResponse;
import com.belnevio.iptv.api.response.parental.ParentalResponse;
import com.belnevio.iptv.interfaces.IChannel;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.RealmController;
import com.belnevio.iptv.utils.CommonUtil;
import com.belnevio.iptv.utils.DialogUtil;
import com.belnevio.iptv.utils.NetworkUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Credentials;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static methods and no fields; the state they share lives in AppPreferences,
 * MatrixSingleton and Realm. Each request reads token and dev_id from the preferences at the
 * moment it is built, so a value saved by updateTokenKey or restoreCodeApi is used by the next
 * call made after it.
 */
public class CommonApi {

    /**
     * Swaps the stored token for a new one from the server. It sends the current token, dev_id and
     * a Basic auth header built from the app constants, and on a response writes the returned
     * token back under the same key. It shows no dialog and calls no IChannel method, so any
     * Context will do, and every failure is silent: the old token simply stays in place.
     */
    public static void updateTokenKey(Context mContext) {
        // Uses isConnected, while getChannelsApi uses isConnectingToInternet; with no connection
        // nothing is sent and nothing is shown.
        if (NetworkUtils.isConnected(mContext)) {
            try {
                AppPreferences appPreferences = DragonApplication.getInstance().getPreferences();
                // The Call is raw, so the body's type is not known here; that is why the response
                // is turned back into JSON below instead of being read through getters.
                Call call = ApiFactory.getChannelsApi().getTokenUpdate(
                        appPreferences.getStringValue("token"),
                        appPreferences.getStringValue("dev_id"),
                        Credentials.basic(AppConstants.AUTH_USERNAME, AppConstants.AUTH_PASSWORD));
                if(call != null){
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            // Gson writes whatever body() returned back to a JSON string so that
                            // org.json can pick out the token key. A null body, which Retrofit
                            // also gives for an HTTP error status, becomes the text null, and the
                            // JSONObject constructor rejects it with a JSONException; a body
                            // without a token key makes getString throw the same way. Both land in
                            // the catch below and leave the stored token as it was.
                            String json = new Gson().toJson(response.body());
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(json);
                                // Overwrites the token that every later request in this class
                                // reads from the preferences; getString returns the value as text
                                // even when the JSON holds a number.
                                appPreferences.setValue("token", obj.getString("token"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // A failed request changes nothing and gives no feedback, so the next call
                        // still sends the old token.
                        @Override
                        public void onFailure(Call call, Throwable t) {

                        }
                    });
                }
            }
            catch (Exception e){
                // Catches anything thrown while building or enqueuing the request, for example by
                // ApiFactory or the preferences, so the caller never sees an exception from this
                // method.
                e.printStackTrace();
            }

        }
    }

    /**
     * Loads one catalogue: isFrom picks the endpoint, and categoryType is passed untouched to
     * parseV3ApiRequest. That method stamps it on every parsed category, base URL, icon and
     * channel row and uses it to choose the series, movie or plain layout. The Context must
     * implement IChannel, since parseV3ApiRequest casts it to report success.
     */
    public static void getChannelsApi(Context mContext, int isFrom,String categoryType) {
        // With no connection no dialog is shown and only the no-internet toast from the outer else
        // branch appears.
        if (NetworkUtils.isConnectingToInternet(mContext)) {
            // The dialog is shown before the switch; the failure callback, the null-call branch
            // and the success callback each hide it again, the last only after parsing has
            // finished.
            DialogUtil.showLoading(mContext);
            AppPreferences appPreferences = DragonApplication.getInstance().getPreferences();
            // Stays null when isFrom matches none of the cases below; the else branch then hides
            // the dialog and shows the no-internet toast.
            Call channelsCall = null;
            // CodeLive and CodeRestoreCode reach the same getChannels endpoint with the same
            // arguments; each other code has its own endpoint. All of them send token, dev_id and
            // the Basic auth header, read fresh from the preferences.
            switch (isFrom) {
                case AppConstants.CodeLive:
                    channelsCall = ApiFactory.getChannelsApi().getChannels(
                            appPreferences.getStringValue("token"),
                            appPreferences.getStringValue("dev_id"),
                            Credentials.basic(AppConstants.AUTH_USERNAME,AppConstants.AUTH_PASSWORD));
                    break;
                case AppConstants.CodeRestoreCode:
                    channelsCall = ApiFactory.getChannelsApi().getChannels(
                            appPreferences.getStringValue("token"),
                            appPreferences.getStringValue("dev_id"),
                            Credentials.basic(AppConstants.AUTH_USERNAME,AppConstants.AUTH_PASSWORD));
                    break;
                case AppConstants.CodeMovies:
                    channelsCall = ApiFactory.getChannelsApi().getMovieChannels(
                            appPreferences.getStringValue("token"),
                            appPreferences.getStringValue("dev_id"),
                            Credentials.basic(AppConstants.AUTH_USERNAME,AppConstants.AUTH_PASSWORD));
                    break;
                case AppConstants.CodeSeries:
                    channelsCall = ApiFactory.getChannelsApi().getGetDataSeries(
                            appPreferences.getStringValue("token"),
                            appPreferences.getStringValue("dev_id"),
                            Credentials.basic(AppConstants.AUTH_USERNAME,AppConstants.AUTH_PASSWORD));
                    break;
                case AppConstants.CodeEntertainment:
                    channelsCall = ApiFactory.getChannelsApi().getGetDataEntertainment(
                            appPreferences.getStringValue("token"),
                            appPreferences.getStringValue("dev_id"),
                            Credentials.basic(AppConstants.AUTH_USERNAME,AppConstants.AUTH_PASSWORD));
                    break;
                case AppConstants.CodeRadio:
                    channelsCall = ApiFactory.getChannelsApi().getRadioChannels(
                            appPreferences.getStringValue("token"),
                            appPreferences.getStringValue("dev_id"),
                            Credentials.basic(AppConstants.AUTH_USERNAME,AppConstants.AUTH_PASSWORD));
                    break;

                case AppConstants.CodeMusic:
                    channelsCall = ApiFactory.getChannelsApi().getGetDataMusic(
                            appPreferences.getStringValue("token"),
                            appPreferences.getStringValue("dev_id"),
                            Credentials.basic(AppConstants.AUTH_USERNAME,AppConstants.AUTH_PASSWORD));
                    break;
                case AppConstants.CodeKids:
                    channelsCall = ApiFactory.getChannelsApi().getGetDataKids(
                            appPreferences.getStringValue("token"),
                            appPreferences.getStringValue("dev_id"),
                            Credentials.basic(AppConstants.AUTH_USERNAME,AppConstants.AUTH_PASSWORD));
                    break;
                case AppConstants.CodeQuran:
                    channelsCall = ApiFactory.getChannelsApi().getGetDataQuran(
                            appPreferences.getStringValue("token"),
                            appPreferences.getStringValue("dev_id"),
                            Credentials.basic(AppConstants.AUTH_USERNAME,AppConstants.AUTH_PASSWORD));
                    break;
                case AppConstants.CodeEducation:
                    channelsCall = ApiFactory.getChannelsApi().getGetDataEducation(
                            appPreferences.getStringValue("token"),
                            appPreferences.getStringValue("dev_id"),
                            Credentials.basic(AppConstants.AUTH_USERNAME,AppConstants.AUTH_PASSWORD));
                    break;
                case AppConstants.CodeDocumentary:
                    channelsCall = ApiFactory.getChannelsApi().getGetDataDocumentary(
                            appPreferences.getStringValue("token"),
                            appPreferences.getStringValue("dev_id"),
                            Credentials.basic(AppConstants.AUTH_USERNAME,AppConstants.AUTH_PASSWORD));
                    break;
            }
            DialogUtil.DialogClickListener dialogClickListener = new DialogUtil.DialogClickListener() {
                @Override
                public void onPositiveClicked(String data) {
                    ((IChannel) mContext).onChannelSuccess(false, isFrom);
                }

                @Override
                public void onNegativeClicked(String data) {

                }
            };
            if (channelsCall != null) {


                channelsCall.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        IChannel iChannel = (IChannel) mContext;
                        // The raw Response is passed on whatever its HTTP status.
                        // parseV3ApiRequest checks isSuccessful itself, and for an error status,
                        // or when parsing throws, it reports nothing, so the user only sees the
                        // dialog close.
                        parseV3ApiRequest(isFrom,response,mContext,categoryType);
                        DialogUtil.hideLoading();
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // Any Throwable from the call, whether a lost connection or a body that
                        // could not be converted, is reported with the same no-internet text; the
                        // exception itself only goes to the log.
                        DialogUtil.hideLoading();
                        Log.e("error",""+t.toString());

                        Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Downloads the server's favourites and mirrors them in three places: the response object in
     * MatrixSingleton, the FavoriteTvChannel rows in the default Realm, and the singleton's
     * TvChannel favourites list, which updateFavoriteList then processes. There is no connectivity
     * check here; connection problems come back through the callback. The Context must implement
     * IChannel.
     */
    public static void getFavoriteChannelsApi(Context mContext, int isFrom) {

        DialogUtil.showLoading(mContext);
        AppPreferences appPreferences = DragonApplication.getInstance().getPreferences();
        GetFavoriteChannel getFavoriteChannel = new GetFavoriteChannel();
        getFavoriteChannel.setKey(appPreferences.getStringValue("activation_code"));
        getFavoriteChannel.setUniqueDeviceId(CommonUtil.getAndroidId(mContext));
        getFavoriteChannel.setDeviceId(appPreferences.getStringValue("dev_id"));
        Call<GetFavoriteChannelResponse> getFavoriteChannelTvChannelCall = null;
        // Only token, dev_id and the auth token from DragonApplication are passed to this request.
        getFavoriteChannelTvChannelCall = ApiFactory.getFavoriteChannelApi().getFavoriteChannel(appPreferences.getStringValue("token"),
                appPreferences.getStringValue("dev_id"), DragonApplication.getAuthToken());

        // MatrixCallback splits the outcome into onSuccess with a parsed body, onError with a
        // BaseErrorResponse and onFail with a Throwable.
        getFavoriteChannelTvChannelCall.enqueue(new MatrixCallback<GetFavoriteChannelResponse>() {
            @Override
            public void onSuccess(Call<GetFavoriteChannelResponse> call, GetFavoriteChannelResponse response) {
                IChannel iChannel = (IChannel) mContext;
                // Status 1 with at least one result entry stores the data. Status 1 with an empty
                // result list reports success without touching any store, and status 0 reports
                // success only for the no-favourites message. Example: status 1 and result []
                // hides the dialog and calls onChannelSuccess(true, isFrom) with the old
                // favourites still in place.
                if (response.getStatus() == 1) {
                    if (response.getResult().size() > 0) {
                        Log.e("FAVS API CALL", "FAVS 33333");
                        // The response is stored before the checks, so the guard below reads it
                        // back through the singleton; a later call of this method replaces it.
                        MatrixSingleton.getInstance().setGetFavoriteChannelResponse(response);
                        // Proceeds only when the first result entry has a non-empty tv_channel
                        // list. Otherwise nothing is written to Realm and the favourites list is
                        // not cleared, so it keeps whatever the last fetch that passed this test
                        // put in it.
                        if ((MatrixSingleton.getInstance().getGetFavoriteChannelResponse() != null &&
                                MatrixSingleton.getInstance().getGetFavoriteChannelResponse().getResult() != null &&
                                MatrixSingleton.getInstance().getGetFavoriteChannelResponse().getResult().size() > 0) &&
                                (MatrixSingleton.getInstance().getGetFavoriteChannelResponse().getResult().get(0).getTv_channel() != null
                                        && MatrixSingleton.getInstance().getGetFavoriteChannelResponse().getResult().get(0).getTv_channel().size() > 0)) {
                            Log.e("FAVS API CALL", "FAVS 22222");
                            // Cleared before the refill so the list holds exactly the channels of
                            // this response, not those of an earlier fetch added again.
                            MatrixSingleton.getInstance().getTvFavChannelList().clear();
                            // Opened, written between begin and commit, then closed.
                            // copyToRealmOrUpdate inserts result entries that are new and
                            // overwrites those whose primary key already exists, so fetching twice
                            // does not duplicate rows; entries missing from the new response are
                            // not removed.
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(MatrixSingleton.getInstance().getGetFavoriteChannelResponse().getResult());
                            realm.commitTransaction();
                            realm.close();
                            // Only the first result entry's channels are used. Each
                            // FavoriteTvChannel becomes a new unmanaged TvChannel with nine fields
                            // copied across, so three favourites give three list entries; the
                            // locked, deleted and favourite flags are not set on these copies.
                            for (FavoriteTvChannel favoriteTvFavChannel : MatrixSingleton.getInstance().getGetFavoriteChannelResponse().getResult().get(0).getTv_channel()) {
                                Log.e("FAVS API CALL", "FAVS 1111");
                                TvChannel tvFavChannels = new TvChannel();
                                tvFavChannels.setStream_id(favoriteTvFavChannel.getStream_id());
                                tvFavChannels.setStream_number(favoriteTvFavChannel.getStream_number());
                                tvFavChannels.setStream_name(favoriteTvFavChannel.getStream_name());
                                tvFavChannels.setStreaming_url(favoriteTvFavChannel.getStreaming_url());
                                tvFavChannels.setStreaming_url2(favoriteTvFavChannel.getStreaming_url2());
                                tvFavChannels.setStream_icon(favoriteTvFavChannel.getStream_icon());
                                tvFavChannels.setStream_language_id(favoriteTvFavChannel.getStream_language_id());
                                tvFavChannels.setStream_category_id(favoriteTvFavChannel.getStream_category_id());
                                tvFavChannels.setParental_control(favoriteTvFavChannel.getParental_control());
                                MatrixSingleton.getInstance().getTvFavChannelList().add(tvFavChannels);
                            }
                        }
                        // Runs after the list has been rebuilt, or left as it was when the guard
                        // above failed.
                        MatrixSingleton.getInstance().updateFavoriteList();
                        iChannel.onChannelSuccess(true, isFrom);
                    } else {
                        Log.e("FAVS API CALL", "FAVS 44444");
                        DialogUtil.hideLoading();
                        iChannel.onChannelSuccess(true, isFrom);
                    }
                } else if (response.getStatus() == 0) {
                    Log.e("FAVS API CALL", "FAVS 55555");
                    // The server text must equal the app's no-favourite string exactly, case
                    // included; any other status 0 message only closes the dialog, with no toast
                    // and no callback.
                    if (response.getMessage().equals(mContext.getResources().getString(R.string.message_no_favourite_available))) {
                        iChannel.onChannelSuccess(true, isFrom);
                    }
                    DialogUtil.hideLoading();
                }
            }

            @Override
            public void onError(Call<GetFavoriteChannelResponse> call, BaseErrorResponse errorResponse) {
                // Both failure paths look the same to the user: the dialog closes and the
                // no-internet toast appears, with no IChannel callback.
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<GetFavoriteChannelResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds one channel to the server favourites and, once the server confirms, creates a local
     * FavoriteTvChannel for it. A request is built only when isFrom equals CodeAddFavorite, so
     * callers must pass that code. channelId is sent as str_id and is also the stream_id looked up
     * in Realm.
     */
    public static void addFavoriteChannelsApi(Context mContext, int isFrom, final String channelId) {

        DialogUtil.showLoading(mContext);
        AppPreferences appPreferences = DragonApplication.getInstance().getPreferences();
        // The AddFavoriteChannel body carries the activation code as key, the Android id from
        // CommonUtil, the stored dev_id and the channel id; the hidden, deleted and favourite
        // calls below reuse this same body type.
        AddFavoriteChannel addFavoriteChannel = new AddFavoriteChannel();
        addFavoriteChannel.setKey(appPreferences.getStringValue("activation_code"));
        addFavoriteChannel.setUniqueDeviceId(CommonUtil.getAndroidId(mContext));
        addFavoriteChannel.setDeviceId(appPreferences.getStringValue("dev_id"));
        addFavoriteChannel.setStr_id(channelId);
        Call<AddFavoriteChannelResponse> addFavoriteChannelResponseCall = null;


        if (isFrom == AppConstants.CodeAddFavorite) {
            addFavoriteChannelResponseCall = ApiFactory.getFavoriteChannelApi().addFavoriteChannel(appPreferences.getStringValue("token"),
                    appPreferences.getStringValue("dev_id"), addFavoriteChannel, DragonApplication.getAuthToken());

        }
        addFavoriteChannelResponseCall.enqueue(new MatrixCallback<AddFavoriteChannelResponse>() {
            @Override
            public void onSuccess(Call<AddFavoriteChannelResponse> call, AddFavoriteChannelResponse response) {

                IChannel iChannel = (IChannel) mContext;

                // Success is recognised only by this exact text, ignoring case. Any other message
                // makes no local change, fires no callback and is shown in a toast.
                if (response.getMessage().equalsIgnoreCase("Favorites Updated Successfully!")) {
                    // Hidden before the Realm write, so the listener runs with the dialog already
                    // closed.
                    DialogUtil.hideLoading();

                    // RealmController's Realm runs the block inside executeTransaction, which
                    // commits when the block returns. The catch inside the block means a failure
                    // is only logged and the transaction still commits whatever was written before
                    // it.
                    RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            try {
                                RealmResults<TvChannel> result = realm.where(TvChannel.class).equalTo(AppConstants.stream_id, channelId).findAll();
                                // The new object's primary key is the stream id of the first
                                // matching TvChannel. If no TvChannel has this id, get(0) throws;
                                // if a FavoriteTvChannel with this key already exists,
                                // createObject throws. Either way the catch logs it, nothing is
                                // created and onChannelSuccess still fires below.
                                FavoriteTvChannel favoriteTvChannel = realm.createObject(FavoriteTvChannel.class, result.get(0).getStream_id());

                                // Copies the playback and display fields of the matching row into
                                // the managed favourite.
                                for (TvChannel tvChannels : result) {
                                    favoriteTvChannel.setStream_number(tvChannels.getStream_number());
                                    favoriteTvChannel.setStream_name(tvChannels.getStream_name());
                                    favoriteTvChannel.setStreaming_url(tvChannels.getStreaming_url());
                                    favoriteTvChannel.setStreaming_url2(tvChannels.getStreaming_url2());
                                    favoriteTvChannel.setStream_icon(tvChannels.getStream_icon());
                                    favoriteTvChannel.setStream_language_id(tvChannels.getStream_language_id());
                                    favoriteTvChannel.setStream_category_id(tvChannels.getStream_category_id());
                                    favoriteTvChannel.setParental_control(tvChannels.getParental_control());
                                    favoriteTvChannel = null;

                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                    // Reports CodeFavorite, not the isFrom passed in, so the listener sees the
                    // same code whatever screen started the add.
                    iChannel.onChannelSuccess(true, AppConstants.CodeFavorite);
                } else {
                    // Any other reply is a refusal: the dialog goes and the server's message shows.
                    DialogUtil.hideLoading();
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call<AddFavoriteChannelResponse> call, BaseErrorResponse errorResponse) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<AddFavoriteChannelResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hides one channel behind parental control on the server, then marks it locked locally. A
     * request is built only for isFrom equal to CodeAddLocked. It goes to the parental API's
     * Add_Hidden_Channel but reuses the favourite request body and response type.
     */
    public static void addLockedChannelsApi(Context mContext, int isFrom, final String channelId) {

        DialogUtil.showLoading(mContext);
        AppPreferences appPreferences = DragonApplication.getInstance().getPreferences();
        AddFavoriteChannel addFavoriteChannel = new AddFavoriteChannel();
        addFavoriteChannel.setKey(appPreferences.getStringValue("activation_code"));
        addFavoriteChannel.setUniqueDeviceId(CommonUtil.getAndroidId(mContext));
        addFavoriteChannel.setDeviceId(appPreferences.getStringValue("dev_id"));
        addFavoriteChannel.setStr_id(channelId);
        Call<AddFavoriteChannelResponse> addFavoriteChannelResponseCall = null;


        if (isFrom == AppConstants.CodeAddLocked) {
            addFavoriteChannelResponseCall = ApiFactory.getParentalApi().Add_Hidden_Channel(appPreferences.getStringValue("token"),
                    appPreferences.getStringValue("dev_id"), addFavoriteChannel, DragonApplication.getAuthToken());

        }
        addFavoriteChannelResponseCall.enqueue(new MatrixCallback<AddFavoriteChannelResponse>() {
            @Override
            public void onSuccess(Call<AddFavoriteChannelResponse> call, AddFavoriteChannelResponse response) {

                IChannel iChannel = (IChannel) mContext;

                // Matched ignoring case but without trimming, so a reply with surrounding spaces
                // takes the else branch and is toasted.
                if (response.getMessage().equalsIgnoreCase("Hidden Streams Updated Successfully!")) {
                    DialogUtil.hideLoading();

                    // Every TvChannel row whose stream_id equals channelId gets locked set to 1,
                    // so if several rows share the id all of them are locked. No matching row
                    // means no change, but the callback below still fires.
                    RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmResults<TvChannel> result = realm.where(TvChannel.class).equalTo(AppConstants.stream_id, channelId).findAll();
                            for (TvChannel tvChannels : result) {
                                tvChannels.setLocked("1");
                            }
                        }
                    });

                    // Reports the fixed CodeAddLocked rather than isFrom; the two are equal here
                    // because only that isFrom builds a request.
                    iChannel.onChannelSuccess(true, AppConstants.CodeAddLocked);
                } else {
                    // Any other reply is a refusal: the dialog goes and the server's message shows.
                    DialogUtil.hideLoading();
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call<AddFavoriteChannelResponse> call, BaseErrorResponse errorResponse) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<AddFavoriteChannelResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Removes one channel from the server favourites and, on confirmation, deletes its
     * FavoriteTvChannel rows locally; the callback reports CodeRemoveFavorite.
     */
    public static void removeFavoriteChannelsApi(Context mContext, int isFrom, final String channelId) {

        DialogUtil.showLoading(mContext);
        AppPreferences appPreferences = DragonApplication.getInstance().getPreferences();
        AddFavoriteChannel addFavoriteChannel = new AddFavoriteChannel();
        addFavoriteChannel.setKey(appPreferences.getStringValue("activation_code"));
        addFavoriteChannel.setUniqueDeviceId(CommonUtil.getAndroidId(mContext));
        addFavoriteChannel.setDeviceId(appPreferences.getStringValue("dev_id"));
        addFavoriteChannel.setStr_id(channelId);

        Call<AddFavoriteChannelResponse> addFavoriteChannelResponseCall = null;
        addFavoriteChannelResponseCall = ApiFactory.getFavoriteChannelApi().removeFavoriteChannel(appPreferences.getStringValue("token"),
                appPreferences.getStringValue("dev_id"), addFavoriteChannel, DragonApplication.getAuthToken());

        addFavoriteChannelResponseCall.enqueue(new MatrixCallback<AddFavoriteChannelResponse>() {
            @Override
            public void onSuccess(Call<AddFavoriteChannelResponse> call, AddFavoriteChannelResponse response) {

                IChannel iChannel = (IChannel) mContext;
                // Unlike the add path, the reply is trimmed and then compared exactly, case
                // included.
                if (response.getMessage().trim().equals("Channel has been removed from your favorites!")) {
                    DialogUtil.hideLoading();
                    RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            // Deletes every FavoriteTvChannel with this stream_id, or nothing if
                            // none match; the favorite field on TvChannel rows is not changed
                            // here.
                            RealmResults<FavoriteTvChannel> result = realm.where(FavoriteTvChannel.class).equalTo(AppConstants.stream_id, channelId).findAll();
                            result.deleteAllFromRealm();
                        }
                    });
                    iChannel.onChannelSuccess(true, AppConstants.CodeRemoveFavorite);
                } else {
                    // Any other reply is a refusal: the dialog goes and the server's message shows.
                    DialogUtil.hideLoading();
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call<AddFavoriteChannelResponse> call, BaseErrorResponse errorResponse) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<AddFavoriteChannelResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unhides one channel on the server through Rem_Hidden_Channel and, on confirmation, sets
     * locked back to 0 on its TvChannel rows; unlike the add counterpart, the callback passes the
     * caller's isFrom on.
     */
    public static void removeLockedChannelsApi(Context mContext, int isFrom, final String channelId) {

        DialogUtil.showLoading(mContext);
        AppPreferences appPreferences = DragonApplication.getInstance().getPreferences();
        AddFavoriteChannel addFavoriteChannel = new AddFavoriteChannel();
        addFavoriteChannel.setKey(appPreferences.getStringValue("activation_code"));
        addFavoriteChannel.setUniqueDeviceId(CommonUtil.getAndroidId(mContext));
        addFavoriteChannel.setDeviceId(appPreferences.getStringValue("dev_id"));
        addFavoriteChannel.setStr_id(channelId);

        Call<AddFavoriteChannelResponse> addFavoriteChannelResponseCall = null;
        addFavoriteChannelResponseCall = ApiFactory.getParentalApi().Rem_Hidden_Channel(appPreferences.getStringValue("token"),
                appPreferences.getStringValue("dev_id"), addFavoriteChannel, DragonApplication.getAuthToken());

        addFavoriteChannelResponseCall.enqueue(new MatrixCallback<AddFavoriteChannelResponse>() {
            @Override
            public void onSuccess(Call<AddFavoriteChannelResponse> call, AddFavoriteChannelResponse response) {

                IChannel iChannel = (IChannel) mContext;
                System.out.println(" =======> "+response.getMessage());
                // contains after trim accepts the confirmation phrase even with text before or
                // after it; the comparison is case-sensitive.
                if (response.getMessage().trim().contains("Channel has been removed from your Hiddens!")) {
                    DialogUtil.hideLoading();
                    RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Reverses addLockedChannelsApi: every row with this stream_id gets
                            // locked 0, and none matching means no change.
                            RealmResults<TvChannel> result = realm.where(TvChannel.class).equalTo(AppConstants.stream_id, channelId).findAll();
                            for (TvChannel tvChannels : result) {
                                tvChannels.setLocked("0");
                            }
                        }
                    });
                    iChannel.onChannelSuccess(true, isFrom);
                } else {
                    // Any other reply is a refusal: the dialog goes and the server's message shows.
                    DialogUtil.hideLoading();
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call<AddFavoriteChannelResponse> call, BaseErrorResponse errorResponse) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<AddFavoriteChannelResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Marks one channel deleted through the parental API's Add_Deleted_Channel, shows a fixed
     * confirmation toast and sets deleted to 1 on its TvChannel rows; the callback passes isFrom
     * on.
     */
    public static void addToDeletedChannelsApi(Context mContext, int isFrom, final String channelId) {

        DialogUtil.showLoading(mContext);
        AppPreferences appPreferences = DragonApplication.getInstance().getPreferences();
        AddFavoriteChannel addFavoriteChannel = new AddFavoriteChannel();
        addFavoriteChannel.setKey(appPreferences.getStringValue("activation_code"));
        addFavoriteChannel.setUniqueDeviceId(CommonUtil.getAndroidId(mContext));
        addFavoriteChannel.setDeviceId(appPreferences.getStringValue("dev_id"));
        addFavoriteChannel.setStr_id(channelId);

        Call<AddFavoriteChannelResponse> addFavoriteChannelResponseCall = null;
        addFavoriteChannelResponseCall = ApiFactory.getParentalApi().Add_Deleted_Channel(appPreferences.getStringValue("token"),
                appPreferences.getStringValue("dev_id"), addFavoriteChannel, DragonApplication.getAuthToken());

        addFavoriteChannelResponseCall.enqueue(new MatrixCallback<AddFavoriteChannelResponse>() {
            @Override
            public void onSuccess(Call<AddFavoriteChannelResponse> call, AddFavoriteChannelResponse response) {

                IChannel iChannel = (IChannel) mContext;
                System.out.println(" =======> "+response.getMessage());
                // Same loose matching as removeLockedChannelsApi: trimmed, case-sensitive, and the
                // phrase may sit inside a longer message.
                if (response.getMessage().trim().contains("Deleted Streams Updated Successfully!")) {
                    DialogUtil.hideLoading();
                    // The fixed English text is shown before the Realm write, so it appears even
                    // if that write then throws.
                    Toast.makeText(mContext, "Channel Deleted Successfully", Toast.LENGTH_SHORT).show();
                    RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmResults<TvChannel> result = realm.where(TvChannel.class).equalTo(AppConstants.stream_id, channelId).findAll();
                            for (TvChannel tvChannels : result) {
                                tvChannels.setDeleted("1");
                            }
                        }
                    });
                    iChannel.onChannelSuccess(true, isFrom);
                } else {
                    // Any other reply is a refusal: the dialog goes and the server's message shows.
                    DialogUtil.hideLoading();
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call<AddFavoriteChannelResponse> call, BaseErrorResponse errorResponse) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<AddFavoriteChannelResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clears all server favorites. channelId is still sent in the body. Locally, TvChannel rows
     * with favorite "1" and locked "0" lose the mark, so locked favorites keep it.
     */
    public static void removeAllFavoriteChannelsApi(Context mContext, int isFrom, final String channelId) {

        // Builds the same body as the single-channel calls, but sends it to
        // removeAllFavoriteChannels.
        DialogUtil.showLoading(mContext);
        AppPreferences appPreferences = DragonApplication.getInstance().getPreferences();
        AddFavoriteChannel addFavoriteChannel = new AddFavoriteChannel();
        addFavoriteChannel.setKey(appPreferences.getStringValue("activation_code"));
        addFavoriteChannel.setUniqueDeviceId(CommonUtil.getAndroidId(mContext));
        addFavoriteChannel.setDeviceId(appPreferences.getStringValue("dev_id"));
        addFavoriteChannel.setStr_id(channelId);

        Call<AddFavoriteChannelResponse> addFavoriteChannelResponseCall = null;
        addFavoriteChannelResponseCall = ApiFactory.getFavoriteChannelApi().removeAllFavoriteChannels(appPreferences.getStringValue("token"),
                appPreferences.getStringValue("dev_id"), addFavoriteChannel, DragonApplication.getAuthToken());

        addFavoriteChannelResponseCall.enqueue(new MatrixCallback<AddFavoriteChannelResponse>() {
            @Override
            public void onSuccess(Call<AddFavoriteChannelResponse> call, AddFavoriteChannelResponse response) {

                IChannel iChannel = (IChannel) mContext;

                // Exact, trimmed, case-sensitive match; any other reply gives neither toast nor
                // callback, and only the dialog closes below.
                if (response.getMessage().trim().equals("All Favorite Channels has been removed!")) {
                    DialogUtil.hideLoading();
                    RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmResults<TvChannel> result = realm.where(TvChannel.class).equalTo(AppConstants.channel_favorite, "1").
                                    equalTo(AppConstants.locked,"0").findAll();
                            // The channels stay and only lose their favourite mark, as in
                            // RealmController.updateFavorite.
                            for (TvChannel tvChannel : result) {
                                tvChannel.setFavorite("0");
                            }
                        }

                    });
                    // Reports CodeRemoveAllFavorite whatever isFrom was.
                    iChannel.onChannelSuccess(true, AppConstants.CodeRemoveAllFavorite);
                }
                // Runs on both paths, hiding the dialog a second time on the success path.
                DialogUtil.hideLoading();
            }

            @Override
            public void onError(Call<AddFavoriteChannelResponse> call, BaseErrorResponse errorResponse) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<AddFavoriteChannelResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the parental API to clear every deleted channel and, on the exact confirmation text,
     * reports CodeRemoveDeleted. It changes no Realm row, so deleted flags written by
     * addToDeletedChannelsApi are left as they are.
     */
    public static void Rem_All_Deleted_Channel(Context mContext, int isFrom, final String channelId) {

        DialogUtil.showLoading(mContext);
        AppPreferences appPreferences = DragonApplication.getInstance().getPreferences();
        AddFavoriteChannel addFavoriteChannel = new AddFavoriteChannel();
        addFavoriteChannel.setKey(appPreferences.getStringValue("activation_code"));
        addFavoriteChannel.setUniqueDeviceId(CommonUtil.getAndroidId(mContext));
        addFavoriteChannel.setDeviceId(appPreferences.getStringValue("dev_id"));
        addFavoriteChannel.setStr_id(channelId);

        Call<AddFavoriteChannelResponse> addFavoriteChannelResponseCall = null;
        addFavoriteChannelResponseCall = ApiFactory.getParentalApi().Rem_All_Deleted_Channel(appPreferences.getStringValue("token"),
                appPreferences.getStringValue("dev_id"), addFavoriteChannel, DragonApplication.getAuthToken());

        addFavoriteChannelResponseCall.enqueue(new MatrixCallback<AddFavoriteChannelResponse>() {
            @Override
            public void onSuccess(Call<AddFavoriteChannelResponse> call, AddFavoriteChannelResponse response) {

                IChannel iChannel = (IChannel) mContext;

                // Exact trimmed match; any other reply only closes the dialog, with no toast and
                // no callback.
                if (response.getMessage().trim().equals("All Deleted Channels has been removed!")) {
                    DialogUtil.hideLoading();
                    iChannel.onChannelSuccess(true, AppConstants.CodeRemoveDeleted);
                }
                DialogUtil.hideLoading();
            }

            @Override
            public void onError(Call<AddFavoriteChannelResponse> call, BaseErrorResponse errorResponse) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<AddFavoriteChannelResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the parental settings held in the preferences to the server. The body carries the
     * activation code, parental age and password, the first_launch flag and the Android id, but no
     * dev_id, which goes with the token and auth token as separate arguments.
     */
    public static void updateParentalSettingsApi(Context mContext) {

        DialogUtil.showLoading(mContext);
        AppPreferences appPreferences = DragonApplication.getInstance().getPreferences();
        ParentalSetting parentalSetting = new ParentalSetting();
        parentalSetting.setKey(appPreferences.getStringValue("activation_code"));
        parentalSetting.setParental_age(appPreferences.getStringValue("parental_age"));
        parentalSetting.setParental_password(appPreferences.getStringValue("parental_password"));
        // The stored boolean is sent as text: true becomes 1 and false becomes 0.
        parentalSetting.setFirstlaunch(appPreferences.getBooleanValue("first_launch") ? "1" : "0");
        parentalSetting.setUniqueDeviceId(CommonUtil.getAndroidId(mContext));

        Call<ParentalResponse> parentalResponseCall = null;
        parentalResponseCall = ApiFactory.getParentalApi().changeParentalSettings(appPreferences.getStringValue("token"),
                appPreferences.getStringValue("dev_id"), DragonApplication.getAuthToken(),parentalSetting);

        parentalResponseCall.enqueue(new MatrixCallback<ParentalResponse>() {
            @Override
            public void onSuccess(Call<ParentalResponse> call, ParentalResponse response) {

                IChannel iChannel = (IChannel) mContext;

                // Only this exact trimmed text triggers onChannelSuccess with CodeParental. The
                // two lines after the if run for any reply, so the dialog closes and the fixed
                // confirmation toast shows whichever branch was taken.
                if (response.getMessage().trim().equals("Your settings has been updated successfully")) {
                    DialogUtil.hideLoading();
                    iChannel.onChannelSuccess(true, AppConstants.CodeParental);
                }
                DialogUtil.hideLoading();
                Toast.makeText(mContext,"Your settings has been updated successfully",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call<ParentalResponse> call, BaseErrorResponse errorResponse) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<ParentalResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server for the activation code tied to this device's MAC, serial number and unique
     * id. On success it writes the code details and token into the given preferences, then loads
     * the live channel list through getChannelsApi. It takes an Activity because the error path
     * needs findViewById for its Snackbar, and that Activity must implement IChannel for the
     * chained channel load to report back.
     */
    public static void restoreCodeApi(Activity mContext,String mac,String deviceSerialNo,String uniqueDeviceId,AppPreferences appPreferences){

        DialogUtil.showLoading(mContext);
        Activation activation = new Activation();
        activation.setMac(mac);
        activation.setDeviceSerialNo(deviceSerialNo);
        activation.setUniqueDeviceId(uniqueDeviceId);

        // The Basic auth header is built from the fixed app credentials and passed directly as the
        // call's argument.
        String auth =Credentials.basic(AppConstants.AUTH_USERNAME, AppConstants.AUTH_PASSWORD);
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", auth);

        Call<RestoreCodeResponse> restoreCodeCall = null;
        restoreCodeCall = ApiFactory.getRestoreCodeApi().getRestoreCode(activation,auth);

        restoreCodeCall.enqueue(new MatrixCallback<RestoreCodeResponse>() {
            @Override
            public void onSuccess(Call<RestoreCodeResponse> call, RestoreCodeResponse response) {

                // Status 1 means the server returned codes for this device; any other status is
                // reported with the invalid-code toast.
                if(response.getStatus()==1){

                    DialogUtil.hideLoading();
                    // Each entry in code_details writes the same preference keys, so with several
                    // entries the last one wins: entries for codes A then B leave B's code,
                    // expiry, device id and parental values stored. An empty list stores nothing
                    // and shows the no-active-code toast.
                    if(response.getCode_details().size() > 0){
                        for(int i=0; i < response.getCode_details().size();i++){
                            int mstatus = response.getStatus();
                            String expiry = response.getCode_details().get(i).getExpiry();
                            appPreferences.setValue("activation_code", response.getCode_details().get(i).getCode());
                            appPreferences.setValue("expire", response.getCode_details().get(i).getExpiry());
                            appPreferences.setValue("dev_id", response.getCode_details().get(i).getDevice_id());
                            appPreferences.setValue("parental_password", response.getCode_details().get(i).getParental_code());
                            appPreferences.setValue("parental_age", response.getCode_details().get(i).getParental_age());
                            // Stored as text; inside this branch the status is 1, so the saved
                            // value is 1.
                            appPreferences.setValue("status", String.valueOf(response.getStatus()));
                            // The token comes from the top-level response, not from the entry, so
                            // it is the same on every pass.
                            appPreferences.setValue("token", response.getToken());
                        }
                        Toast.makeText(mContext, mContext.getString(R.string.Channels_Updated_Successfully), Toast.LENGTH_SHORT).show();
                        // Starts a fresh channel load with the literal 1007 as isFrom and the live
                        // category type. getChannelsApi reads dev_id and token from
                        // DragonApplication's preferences, so it sees the values just written when
                        // the caller passed that same object; it shows the loading dialog again.
                        CommonApi.getChannelsApi(mContext, 1007,AppConstants.PREF_live);
                    }
                    else {
                        DialogUtil.hideLoading();
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.no_code_active), Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    DialogUtil.hideLoading();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.invalid_activation_code), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call<RestoreCodeResponse> call, BaseErrorResponse errorResponse) {
                DialogUtil.hideLoading();
                // onError shows a long Snackbar on the Activity's content view instead of a toast,
                // with the Material text view set to 16 sp and centred horizontally.
                Snackbar snackbar = Snackbar.make(mContext.findViewById(android.R.id.content), mContext.getString(R.string.error_no_internet), Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextSize(16f);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                snackbar.show();
            }

            @Override
            public void onFail(Call<RestoreCodeResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                // onFail leaves the reporting of the Throwable to ErrorController.handleFailure.
                ErrorController.handleFailure(mContext, t);
            }
        });
    }

    /**
     * Turns one catalogue response into a ChannelResponse and puts it in MatrixSingleton. The
     * body's result[0] holds url (objects mapping an id to a base URL), an optional icon array of
     * url and ext pairs, languages (objects mapping an id to name#icon) and data, whose shape
     * depends on categoryType. Each channel is a string of hash-separated fields: file name with
     * extension, URL id, language id, parental control, favourite, deletable, a locked flag and an
     * icon name. Nothing is written to Realm here; the lists are unmanaged RealmLists.
     */
    public static void parseV3ApiRequest (int isFrom,Response response ,Context mContext,String categoryType) {
        try{
            // An unsuccessful HTTP status is skipped silently: no singleton update and no
            // callback.
            if (response.isSuccessful()) {
                ChannelResponse channelResponse = null;
                RealmList<PackageVal> packageValRealmList = null;
                channelResponse = new ChannelResponse();
                packageValRealmList = new RealmList<PackageVal>();
                 // The body object is serialised back to JSON with Gson and reparsed as a tree, so
                 // the response can be walked by key whatever type the endpoint returned.
                 String json = new Gson().toJson(response.body());
                JsonObject jsonObject = (JsonObject)
                        new JsonParser().parse(json);
                // status is read as text and compared ignoring case, so a number 1 and a string 1
                // both pass, while a missing status key throws and is caught at the end. Any other
                // status leaves the package list empty, and the response is still stored and
                // success reported below, with no status or message set on it.
                if(jsonObject.get("status").getAsString().equalsIgnoreCase("1")){
                    channelResponse.setStatus(1);
                    // toString on a JSON string keeps its double quotes, and trim does not remove
                    // them, so the stored message includes them.
                    String message = jsonObject.get("message").toString().trim();
                    channelResponse.setMessage(message);
                    // Only the first element of result is read.
                    JsonObject cObj = jsonObject.getAsJsonArray("result").get(0).getAsJsonObject();
                    JsonArray dataObj = cObj.getAsJsonArray("data");
                    JsonArray jArraychannelUrl = cObj.getAsJsonArray("url");
                    RealmList<ChannelUrl> channelUrlRealmList = new RealmList<>();
                    // Each object in url may hold several id and URL pairs, and each pair becomes
                    // one ChannelUrl tagged with categoryType. Example: [{"a":"X/"},{"b":"Y/"}]
                    // yields two entries, a with X/ and b with Y/, later matched against a
                    // channel's second field.
                    for (int l=0; l < jArraychannelUrl.size();l++){
                        JsonObject jObjChannelUrl = jArraychannelUrl.get(l).getAsJsonObject();
                        // Reparsing the object's text yields an equal copy whose keys drive the
                        // loop; the values are still read from the original object.
                        JsonObject tvVsObj = (JsonObject) new JsonParser().parse(jObjChannelUrl.toString());
                        Set<Map.Entry<String, JsonElement>> entrySetVsObj = tvVsObj.entrySet();///will return members of your object
                        for (Map.Entry<String, JsonElement> entry: entrySetVsObj) {
                            ChannelUrl channelUrl = new ChannelUrl();
                            String vsKey = entry.getKey();
                            channelUrl.setId(vsKey);
                            channelUrl.setUrl(jObjChannelUrl.get(vsKey).getAsString());
                            channelUrl.setCategory(categoryType);
                            channelUrlRealmList.add(channelUrl);
                        }
                    }

                    RealmList<Icon> iconRealmList = new RealmList<>();
                    // icon is optional. Without it the list stays empty, and the series and plain
                    // branches, which read iconRealmList.get(0), then throw, ending the whole
                    // parse in the catch without a callback; the movie branch does not read it.
                    if(cObj.has("icon")){
                        JsonArray jArrayicon = cObj.getAsJsonArray("icon");
                        for (int l=0; l < jArrayicon.size();l++){
                            Icon icon = new Icon();
                            JsonObject iconJsonObject = jArrayicon.get(l).getAsJsonObject();
                            icon.setCategory(categoryType);
                            icon.setExt(iconJsonObject.get("ext").getAsString());
                            icon.setUrl(iconJsonObject.get("url").getAsString());
                            iconRealmList.add(icon);
                        }
                    }

                    // Languages follow the url pattern: each key is a language id and its value is
                    // split on #. Example: {"7":"English#en.png"} gives id 7, name English and
                    // icon en.png. A value without # has no second part, so arrOfLang[1] throws
                    // and the parse ends in the catch.
                    RealmList<TvLanguage> tvLanguageRealmList = new RealmList<>();
                    JsonArray jArraylanguages = cObj.getAsJsonArray("languages");
                    for (int l=0; l < jArraylanguages.size();l++){
                        JsonObject jObj = jArraylanguages.get(l).getAsJsonObject();
                        JsonObject tvLanguageObj = (JsonObject) new JsonParser().parse(jObj.toString());
                        Set<Map.Entry<String, JsonElement>> entrySetv3Obj = tvLanguageObj.entrySet();///will return members of your object
                        for (Map.Entry<String, JsonElement> entry: entrySetv3Obj) {
                            TvLanguage tvLanguage = new TvLanguage();
                            String languageId = entry.getKey();
                            tvLanguage.setLanguage_id(languageId);
                            String s = jObj.get(languageId).getAsString();
                            String[] arrOfLang = s.split("#");
                            tvLanguage.setLanguage(arrOfLang[0]);
                            tvLanguage.setLanguage_icon(arrOfLang[1]);
                            tvLanguageRealmList.add(tvLanguage);
                        }
                    }
                    // Parent and category ids are their positions in these lists as text, counting
                    // from 0 within this response; channels point to their category through that
                    // id in stream_category_id.
                    RealmList<TvCategory> tvCategoryRealmList = new RealmList<>();
                    RealmList<TvParentCategory> tvParentCategoryRealmList = new RealmList<>();
                    RealmList<TvChannel> tvChannelRealmList = new RealmList<>();
                    PackageVal packageVal = new PackageVal();
                    // == compares String references, so this branch runs only when the caller
                    // passes the PREF_series constant itself or the same string literal, which
                    // Java interns; the PREF_movie test below works the same way.
                    if(categoryType == AppConstants.PREF_series){
                        // Series data: each element maps parent names to a one-element array whose
                        // object maps category names to a one-element array holding icon and list.
                        // Each list item maps season names to a one-element array of episode name
                        // and packed string pairs, and only element 0 of each of those arrays is
                        // read.
                        for (int i = 0; i < dataObj.size(); i++) {
                            JsonObject dObj = dataObj.get(i).getAsJsonObject();
                            JsonParser dataObjParser = new JsonParser();

                            JsonObject clObj = (JsonObject) dataObjParser.parse(dObj.toString());
                            Set<Map.Entry<String, JsonElement>> entrySetVsObj = clObj.entrySet();///will return members of your object
                            for (Map.Entry<String, JsonElement> entry: entrySetVsObj) {
                                TvParentCategory tvParentCategory = new TvParentCategory();
                                tvParentCategory.setCategory_name(entry.getKey());
                                // Parent ids are the list size before adding, 0, 1, 2 and so on
                                // across all data elements.
                                tvParentCategory.setId(""+tvParentCategoryRealmList.size());
                                Log.e("TAG", "P Category Name `: "+tvParentCategory.getCategory_name());
                                tvParentCategoryRealmList.add(tvParentCategory);

                                // The parent's array is read again by name and only its first
                                // object is used; its keys are the category names.
                                JsonObject parentCatObj = (JsonObject) dataObjParser.parse(dObj.getAsJsonArray(tvParentCategory.getCategory_name()).get(0).getAsJsonObject().toString());
                                Set<Map.Entry<String, JsonElement>> parentCatEntrySet = parentCatObj.entrySet();///will return members of your object
                                for (Map.Entry<String, JsonElement> catEntry: parentCatEntrySet) {
                                    TvCategory tvCategory = new TvCategory();

                                    String category = catEntry.getKey();
                                    JsonObject categoryJsonObject = dObj.getAsJsonArray(tvParentCategory.getCategory_name()).get(0).getAsJsonObject().getAsJsonArray(category).get(0).getAsJsonObject();
                                    if(categoryJsonObject.has("icon")){
                                        String icon = categoryJsonObject.get("icon").toString().trim();
                                        // toString keeps the JSON quotes, which replace removes:
                                        // "ic.png" becomes ic.png.
                                        tvCategory.setCategory_icon(icon.replace("\"",""));
                                    }

                                    // Category ids count across all parents of this response, so
                                    // the third category found gets id 2 whatever its parent.
                                    tvCategory.setId(""+tvCategoryRealmList.size());
                                    tvCategory.setCategory_name(category);
                                    tvCategory.setParent_category_name(tvParentCategory.getCategory_name());
                                    Log.e("TAG", "Category Name `: " +category);
                                    tvCategory.setCategory_type(categoryType);
                                    tvCategoryRealmList.add(tvCategory);

                                    // list is required here; a category without it makes
                                    // getAsJsonArray return null, and size() then throws, ending
                                    // the parse.
                                    JsonArray channelArray = categoryJsonObject.getAsJsonArray("list");
                                    for (int c=0; c < channelArray.size(); c++) {
                                        JsonObject cLObj = channelArray.get(c).getAsJsonObject();
                                        JsonParser seasonObjParser = new JsonParser();
                                        JsonObject sObj = (JsonObject) seasonObjParser.parse(cLObj.toString());
                                        Set<Map.Entry<String, JsonElement>> entrySetSeasonsObj = sObj.entrySet();///will return members of your object
                                        for (Map.Entry<String, JsonElement> seasonEntry: entrySetSeasonsObj) {
                                            String season = seasonEntry.getKey();
                                            JsonObject episodeObj = cLObj.getAsJsonArray(season).get(0).getAsJsonObject();
                                            JsonParser episodeObjParser = new JsonParser();
                                            JsonObject episode = (JsonObject) episodeObjParser.parse(episodeObj.toString());
                                            Set<Map.Entry<String, JsonElement>> entrySetEpisodeObj = episode.entrySet();///will return members of your object
                                            for (Map.Entry<String, JsonElement> episodeEntry : entrySetEpisodeObj) {
                                                TvChannel tvChannel = new TvChannel();

                                                String episodeName = episodeEntry.getKey();
                                                tvChannel.setSeasonNo(season);
                                                // The season number is the second space-separated
                                                // word: Season 3 gives 3. A key with no space, or a
                                                // non-number after it, throws and ends the parse.
                                                tvChannel.setSeries_no(Integer.parseInt(season.split(" ")[1]));
                                                tvChannel.setParentCategoryName(tvParentCategory.getCategory_name());
                                                tvChannel.setCategoryName(category);
                                                // All non-digits are stripped from the episode name:
                                                // Episode 12 gives 12, while S2 E5 gives 25. A name
                                                // with no digits throws NumberFormatException,
                                                // ending the parse.
                                                tvChannel.setEpisodeNumber(Integer.parseInt(episodeName.replaceAll("\\D", "")));
                                                tvChannel.setStream_name(episodeName);
                                                // toString keeps the JSON quotes, so the string
                                                // starts and ends with a quote mark. Example:
                                                // "ep5.mp4#a#3#0#1#0#0#p5" splits into eight fields
                                                // with the leading quote in field 0 and the trailing
                                                // one in field 7, which is why both are stripped
                                                // below.
                                                String s = cLObj.getAsJsonArray(season).get(0).getAsJsonObject().get(episodeName).toString();
                                                String[] arrOfs = s.split("#");
                                                // The file part is split at dots: ep5.mp4 gives
                                                // stream id ep5 and extension mp4. A name with more
                                                // dots keeps only the first two parts, so a.b.mp4
                                                // gives a and b, and a name without a dot throws on
                                                // index 1.
                                                String[] arrOfsUrl = arrOfs[0].split("\\.");
                                                String urlText = arrOfsUrl[0].replace("\"", "").trim();
                                                tvChannel.setStream_id(urlText);
                                                tvChannel.setExtension(arrOfsUrl[1].trim());

                                                // The streaming URL is the base URL whose id equals
                                                // field 1, ignoring case, plus the file name without
                                                // its quote: base X/ and ep5.mp4 give X/ep5.mp4.
                                                // With no matching id, streaming_url stays unset.
                                                for (ChannelUrl vschannelUrl : channelUrlRealmList) {
                                                    if(vschannelUrl.getId().equalsIgnoreCase(arrOfs[1])){
                                                        String fileName = arrOfs[0].replace("\"", "");
                                                        String baseUrl = vschannelUrl.getUrl();
                                                        tvChannel.setStreaming_url(baseUrl+fileName);
                                                        break;
                                                    }
                                                }
                                                tvChannel.setStream_language_id(arrOfs[2]);
                                                tvChannel.setStream_category_id(tvCategory.getId());
                                                tvChannel.setStream_category_type(categoryType);
                                                tvChannel.setParental_control(arrOfs[3]);
                                                // Field 3 holds parental control and field 4 the
                                                // favourite flag; field 5 is written to both
                                                // deletable and deleted.
                                                tvChannel.setFavorite(arrOfs[4]);
                                                tvChannel.setDeletable(arrOfs[5]);
                                                tvChannel.setDeleted(arrOfs[5]);
                                                arrOfs[7] = arrOfs[7].replace("\"","");
                                                // The icon URL is the first icon's url, then field 7
                                                // without its quote, then that icon's ext: url I/,
                                                // field p5 and ext .png give I/p5.png. A packed
                                                // string with fewer than eight fields throws here or
                                                // earlier and ends the parse.
                                                tvChannel.setStream_icon(iconRealmList.get(0).getUrl()+arrOfs[7]+iconRealmList.get(0).getExt());

                                                tvChannelRealmList.add(tvChannel);

                                            }


                                        }
                                    }

                                }
                            }
                        }
                    }
                    else {
                        // Plain and movie data: each element maps category names to an array, and
                        // an empty array is skipped without creating a category.
                        for (int i = 0; i < dataObj.size(); i++) {
                            JsonObject dObj = dataObj.get(i).getAsJsonObject();
                            JsonObject vsObj = (JsonObject) new JsonParser().parse(dObj.toString());
                            Set<Map.Entry<String, JsonElement>> entrySetVsObj = vsObj.entrySet();///will return members of your object
                            for (Map.Entry<String, JsonElement> entry: entrySetVsObj) {
                                TvCategory tvCategory = new TvCategory();
                                String category = entry.getKey();
                                JsonArray vsChannelArray = dObj.getAsJsonArray(category);
                                if (vsChannelArray.size() < 1) {
                                    continue;
                                }
                                // The first object of the array supplies the optional category
                                // icon; for plain categories it also holds list.
                                JsonObject categoryJsonObject = vsChannelArray.get(0).getAsJsonObject();
                                if(categoryJsonObject.has("icon")){
                                    String icon = categoryJsonObject.get("icon").toString().trim();
                                    tvCategory.setCategory_icon(icon.replace("\"","").trim());
                                }
                                // Ids are positions in tvCategoryRealmList, so skipped empty
                                // categories take no number.
                                tvCategory.setId(""+tvCategoryRealmList.size());

                                tvCategory.setCategory_name(category);
                                Log.e("TAG", "Category Name `: " +category);
                                tvCategory.setCategory_type(categoryType);
                                tvCategoryRealmList.add(tvCategory);
                                if(categoryType == AppConstants.PREF_movie){

                                    // Movies: each object in the category array, from index 0, is
                                    // read as one movie. Its keys other than movie-properties fill
                                    // stream name, id, URL and flags; when several such keys
                                    // exist, the last one read wins.
                                    for (int j = 0; j < vsChannelArray.size(); j++) {
                                        JsonObject vsChannelJsonObject = vsChannelArray.get(j).getAsJsonObject();
                                        JsonObject vsSubChannelObj = (JsonObject) new JsonParser().parse(vsChannelJsonObject.toString());
                                        Set<Map.Entry<String, JsonElement>> entrySetVSSubChannelObj = vsSubChannelObj.entrySet();///will return members of your object
                                        // One TvChannel is created per movie object before its
                                        // keys are read, so all its keys fill the same object.
                                        TvChannel tvChannel = new TvChannel();
                                        for (Map.Entry<String, JsonElement> subChannelEntry: entrySetVSSubChannelObj) {
                                            String subChannelName = "";
                                            subChannelName = subChannelEntry.getKey();
                                            if (!subChannelName.equalsIgnoreCase("movie-properties")) {
                                                tvChannel.setStream_name(subChannelName);
                                                String s = vsChannelJsonObject.get(subChannelName).toString();
                                                String[] arrOfs = s.split("#");
                                                String[] arrOfsUrl = arrOfs[0].split("\\.");
                                                String urlText = arrOfsUrl[0].replace("\"","");
                                                Log.e("TAG", "URL Name `: " +urlText.trim());

                                                tvChannel.setStream_id(urlText.trim());
                                                tvChannel.setExtension(arrOfsUrl[1].trim());
                                                for (ChannelUrl vschannelUrl : channelUrlRealmList) {
                                                    if(vschannelUrl.getId().equalsIgnoreCase(arrOfs[1])){
                                                        String fileName = arrOfs[0].replace("\"", "");
                                                        String baseUrl = vschannelUrl.getUrl();
                                                        tvChannel.setStreaming_url(baseUrl+fileName);
                                                        break;
                                                    }
                                                }

                                                tvChannel.setStream_language_id(arrOfs[2]);
                                                tvChannel.setStream_category_id(tvCategory.getId());
                                                tvChannel.setStream_category_type(categoryType);
                                                tvChannel.setParental_control(arrOfs[3]);
                                                tvChannel.setFavorite(arrOfs[4]);
                                                tvChannel.setDeletable(arrOfs[5]);
                                                tvChannel.setDeleted(arrOfs[5]);
                                                tvChannel.setLocked(arrOfs[6]);
                                                arrOfs[7] = arrOfs[7].replace("\"","");
                                                // Movie icons are stored as field 7 alone, quote
                                                // removed and trimmed, without the icon base URL and
                                                // extension the other branches add.
                                                tvChannel.setStream_icon(arrOfs[7].trim());
                                            }
                                            else {
                                                // A movie is appended only when its object contains
                                                // movie-properties; without that key the filled
                                                // TvChannel is not added to the list.
                                                if (subChannelName.equalsIgnoreCase("movie-properties")) {
                                                    MoviesProperties moviesProperties = new MoviesProperties();
                                                    JsonObject vsMoviesPropertiesObj = vsChannelJsonObject.getAsJsonObject(subChannelName);
                                                    // The six properties are read with getAsString; a
                                                    // missing one makes get return null and the call
                                                    // throws, ending the parse.
                                                    moviesProperties.setGenre(vsMoviesPropertiesObj.get("genre").getAsString());
                                                    moviesProperties.setReleaseDate(vsMoviesPropertiesObj.get("releasedate").getAsString());
                                                    moviesProperties.setRating(vsMoviesPropertiesObj.get("rating").getAsString());
                                                    moviesProperties.setPlot(vsMoviesPropertiesObj.get("plot").getAsString());
                                                    moviesProperties.setDuration(vsMoviesPropertiesObj.get("duration").getAsString());
                                                    moviesProperties.setYoutube_trailer(vsMoviesPropertiesObj.get("youtube_trailer").getAsString());
                                                    tvChannel.setMovie_property(moviesProperties);
                                                    tvChannelRealmList.add(tvChannel);
                                                }
                                            }
                                        }
                                    }
                                }
                                else {
                                    // Plain channels: list holds objects whose keys are channel
                                    // names and whose values are packed strings; each key becomes
                                    // one TvChannel, so an object with two keys gives two
                                    // channels.
                                    JsonArray channelArray = categoryJsonObject.getAsJsonArray("list");
                                    for (int c = 0; c < channelArray.size(); c++) {
                                        JsonObject cLObj = channelArray.get(c).getAsJsonObject();
                                        JsonObject clObj = (JsonObject) new JsonParser().parse(cLObj.toString());
                                        Set<Map.Entry<String, JsonElement>> entrySetClObj = clObj.entrySet();///will return members of your object
                                        for (Map.Entry<String, JsonElement> channelentry : entrySetClObj) {
                                            TvChannel tvChannel = new TvChannel();
                                            String channelName = channelentry.getKey();
                                            tvChannel.setStream_name(channelName);
                                            String s = cLObj.get(channelName).toString();
                                            String[] arrOfs = s.split("#");
                                            String[] arrOfsUrl = arrOfs[0].split("\\.");
                                            String urlText = arrOfsUrl[0].replace("\"","");
                                            tvChannel.setStream_id(urlText.trim());
                                            // Unlike the series and movie branches, the extension
                                            // is not trimmed.
                                            tvChannel.setExtension(arrOfsUrl[1]);
                                            for (ChannelUrl vschannelUrl : channelUrlRealmList) {
                                                if(vschannelUrl.getId().equalsIgnoreCase(arrOfs[1])){
                                                    String fileName = arrOfs[0].replace("\"", "");
                                                    String baseUrl = vschannelUrl.getUrl();
                                                    tvChannel.setStreaming_url(baseUrl+fileName);
                                                    break;
                                                }
                                            }
                                            tvChannel.setStream_language_id(arrOfs[2]);
                                            tvChannel.setStream_category_id(tvCategory.getId());
                                            tvChannel.setStream_category_type(categoryType);
                                            tvChannel.setParental_control(arrOfs[3]);
                                            tvChannel.setFavorite(arrOfs[4]);
                                            tvChannel.setDeletable(arrOfs[5]);
                                            tvChannel.setDeleted(arrOfs[5]);
                                            // This branch and the movie one read field 6 as the
                                            // locked flag. Series rows leave it unset.
                                            tvChannel.setLocked(arrOfs[6]);
                                            // Built as in the series branch, with quotes also
                                            // removed from the icon's ext: url I/, field c9 and
                                            // ext .png give I/c9.png.
                                            tvChannel.setStream_icon(iconRealmList.get(0).getUrl()+arrOfs[7].replace("\"","")+iconRealmList.get(0).getExt().replace("\"",""));
                                            tvChannelRealmList.add(tvChannel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // One PackageVal receives all six lists; the parent list is filled only by the
                    // series branch and stays empty otherwise.
                    packageVal.setTv_category(tvCategoryRealmList);
                    packageVal.setTv_channel(tvChannelRealmList);
                    packageVal.setTv_language(tvLanguageRealmList);
                    packageVal.setIconRealmList(iconRealmList);
                    packageVal.setChannelUrlRealmList(channelUrlRealmList);
                    packageVal.setTvParentCategoryRealmList(tvParentCategoryRealmList);
                    packageValRealmList.add(packageVal);

                }

                // Set even when status was not 1, in which case the list is empty.
                channelResponse.setResult(packageValRealmList);

                IChannel iChannel = (IChannel) mContext;

                // Stored in MatrixSingleton before the callback so the listener can read the new
                // response from there.
                MatrixSingleton.getInstance().setChannelResponse(channelResponse);

                // Success is reported with the caller's isFrom, and only when the parse reached
                // this point without throwing.
                iChannel.onChannelSuccess(true, isFrom);
            }
        }catch (JsonIOException e) {
            // Any exception thrown while parsing, such as a missing key, a short packed string or
            // a non-numeric season, is only logged. The singleton keeps its previous response, no
            // callback fires, and getChannelsApi hides the dialog right after this method returns.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
