/*
 * Runs the app's launch sequence. It seeds default display preferences, plays a bundled splash
 * video, and once the video ends or fails, clears the Realm store and asks the update endpoint for
 * a newer version. A newer version opens a dialog whose OK button downloads the file through the
 * inner FileDownloadManager; Cancel, or no newer version, moves on to restoreCode. restoreCodeApi
 * sends the device identifiers, stores the returned token, expiry and parental settings in
 * appPreferences, and initCases then either opens activation or requests channels for the saved
 * startup page. Each exit path starts another activity or shows a message, and most steps share
 * state through appPreferences and the fields below.
 */
package com.belnevio.iptv.activities;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.ApiFactory;
import com.belnevio.iptv.api.ErrorController;
import com.belnevio.iptv.api.request.body.activation.Activation;
import com.belnevio.iptv.api.response.MatrixCallback;
import com.belnevio.iptv.api.response.activation.RestoreCodeResponse;
import com.belnevio.iptv.api.response.error.BaseErrorResponse;
import com.belnevio.iptv.api.response.updateapp.UpdateApp;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.constants.CommonApi;
import com.belnevio.iptv.interfaces.AsyncResponse;
import com.belnevio.iptv.interfaces.IChannel;
import com.belnevio.iptv.interfaces.INetwork;
import com.belnevio.iptv.services_receivers.InsertingDataAsync;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.RealmController;
import com.belnevio.iptv.utils.CommonUtil;
import com.belnevio.iptv.utils.ConnectivityReceiver;
import com.belnevio.iptv.utils.DialogUtil;
import com.belnevio.iptv.utils.MacUtils;
import com.belnevio.iptv.utils.MutedVideoView;
import com.belnevio.iptv.utils.NetworkUtils;
import com.belnevio.iptv.utils.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.UpdateManager;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends com.belnevio.iptv.movies.BaseActivityOther implements
        INetwork, IChannel, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Still image that replaces the video view once playback ends or fails.
     */
    private ImageView Splash;
    /**
     * Created once in onCreate, and its constructor registers the download-complete receiver at
     * that moment; onStop unregisters that receiver.
     */
    FileDownloadManager mFileDownloadAsync;
    /**
     * Copy of the "first_launch" preference, read in initCases.
     */
    boolean firstLaunch = false;
    /**
     * Filled by restoreCodeApi from preferences or from the device; also reported as crash contact
     * data.
     */
    private String mMac;
    private String mSerialNo;
    /**
     * Status code of the last successful restore reply, either 1 or 2.
     */
    private int mstatus;
    private String mIpAddress;
    private String mUniqueDeviceId;
    /**
     * These three are set from the update reply before showUpdateDialog runs and are read by the
     * dialog and startDownload.
     */
    private String downloadUrl = "";
    private String fileName = "";
    private String info = "";
    /**
     * isRestored turns true only after a restore reply without the "error" result; isFirstLaunch
     * is true when the MAC or serial number had to be generated on this run.
     */
    private boolean isRestored, isFirstLaunch = false;
    String expire;
    String status;
    MutedVideoView videoView;
    String message;

    /**
     * Removes the app cache directory and everything inside it; any exception is swallowed, so a
     * partial delete goes unreported.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be deleted, returning false
     * without touching the remaining children. A null or nonexistent path also returns false. For
     * a directory holding a.txt and sub/b.txt, b.txt goes first, then sub, then a.txt, then the
     * directory itself.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // File.delete fails on a non-empty directory, so the directory is removed only after
            // all of its children are gone.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else
            return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mFileDownloadAsync = new FileDownloadManager(this);
        // A stored 0 counts as unset, so each default is written only when no value exists yet and
        // values chosen earlier are kept. Some defaults are resource ids, such as a drawable, a
        // style and a colour.
        if(appPreferences.getIntValue("PREF_LiveTvSelectorColor")==0){
            appPreferences.setValueInt("PREF_LiveTvSelectorColor",R.drawable.list_item);
        }
        if(appPreferences.getIntValue("PREF_AlertDialogTheme")==0){
            appPreferences.setValueInt("PREF_AlertDialogTheme",R.style.alert_orange);
        }
        if(appPreferences.getIntValue("PREF_HeaderColorCode")==0){
            appPreferences.setValueInt("PREF_HeaderColorCode",R.color.categorySelected);
        }
        if(appPreferences.getIntValue("PREF_OSDTimeOut")==0){
            appPreferences.setValueInt("PREF_OSDTimeOut",AppConstants.infoBarTimeOutThree);
        }
        if (appPreferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYER) == 0) {
            appPreferences.setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYER, 5000);
        }

        // Set to true on every start, whatever value it had before.
        appPreferences.setBooleanValue("KEY_FRESH_LAUNCH",true);


        // Removes files from earlier update downloads before a new download can be started.
        deleteUpdateApk();
        mContext = this;

        videoView = (MutedVideoView) findViewById(R.id.imageViewSplash);
        Splash = (ImageView) findViewById(R.id.Splash);
        // An android.resource URI lets the VideoView play the raw resource packaged with the app.
        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash_video);
        videoView.setVideoURI(video);
        // Both completion and error lead to afterSplash, so startup continues even if the video
        // cannot play.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
               afterSplash();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // The two error codes are joined as digits; for example, what 1 and extra -1004
                // display as "1-1004".
                Toast.makeText(mContext, "" + what + extra, Toast.LENGTH_SHORT).show();
                   afterSplash();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and afterSplash runs only once.
                return true;
            }
        });
        videoView.start();
    }

    /**
     * Shows the still image, wipes all Realm data so no channel data from an earlier session
     * survives, and then starts the update check.
     */
    private void afterSplash() {
        videoView.setVisibility(View.GONE);
        Splash.setVisibility(View.VISIBLE);

        RealmController.getInstance().deleteAll();
        updateAppApi();
    }


    /**
     * Deletes each entry directly inside the app's external Downloads folder; a subfolder is
     * removed only if it is already empty, because File.delete fails otherwise.
     */
    private void deleteUpdateApk() {
        String insidePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File f = new File(insidePath);

        if (f.isDirectory()) {
            String[] children = f.list();
            for (int i = 0; i < children.length; i++) {

                new File(f, children[i]).delete();
            }
        }
        deleteUpdateApklocal();
    }

    private void deleteUpdateApklocal() {
        // The folder is named after the current external storage state string, which is the same
        // folder doInBackground first tries as the download target. That folder's entries are
        // cleared the same way.
        String insidePath = mContext.getExternalFilesDir(Environment.getExternalStorageState()).getAbsolutePath();
        File f = new File(insidePath);
        if (f.isDirectory()) {
            String[] children = f.list();
            for (int i = 0; i < children.length; i++) {

                new File(f, children[i]).delete();
            }
        }
    }

    /**
     * Seeds the text size when unset. When offline, only the dialog appears, and the restore call
     * waits until restoreCode is called again.
     */
    private void restoreCode() {
        if(appPreferences.getIntValue("PREF_TextSize")==0){
            appPreferences.setValueInt("PREF_TextSize", AppConstants.textSizeMedium);
        }
        if (NetworkUtils.isConnected(mContext)) {
            restoreCodeApi();
        } else {
            checkNetworkConnection();
        }
    }

    /**
     * Cancel only closes the dialog; Settings opens the system wireless settings and leaves the
     * dialog showing.
     */
    public void checkNetworkConnection() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * When "first_launch" is unset, the startup page is forced to Live TV, and the flag is stored
     * as true only in the activation branch. The cache is cleared after the navigation has been
     * started.
     */
    private void initCases() {

        firstLaunch = appPreferences.getBooleanValue("first_launch");
        if (!firstLaunch) {
            appPreferences.setValue("KEY_STARTUP_PAGE", "Live TV");
            if (isRestored) {
                navigateToSection();
            } else {
                navigateToActivation();
                appPreferences.setBooleanValue("first_launch", true);
            }
        } else {
            navigateToSection();
        }
        deleteCache(this);
    }


    /**
     * Reloads status and expiry from preferences, which restoreCodeApi wrote on its last success;
     * isInitData is set before the reads.
     */
    public void initData() {
        isInitData = true;
        status = appPreferences.getStringValue("status");
        expire = appPreferences.getStringValue("expire");
    }

    /**
     * Finishing the splash means Back from activation does not return here.
     */
    private void navigateToActivation() {
        Intent intent = new Intent(this, ActivationActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
        finish();
    }

    /**
     * Network callback: reloads the cached status and expiry only when a connection is being made.
     */
    @Override
    public void isConnecting(boolean isConnecting) {
        if (isConnecting) {
            initData();
        }
    }

    /**
     * Channel result callback. A failure sends the user to activation. A success for type 1007 or
     * 1001 chains a favorites request, and a success for the favorites code moves on to
     * loadApiData; any other type is ignored. Both startup pages therefore end by fetching
     * favorites.
     */
    @Override
    public void onChannelSuccess(boolean responseStatus, int channelType) {
        if (responseStatus) {
            if (channelType == 1007 || channelType == 1001) {
                CommonApi.getFavoriteChannelsApi(this, AppConstants.CodeFavorite);

            } else if (channelType == AppConstants.CodeFavorite) {
                loadApiData(channelType);
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.invalid_details, Toast.LENGTH_LONG).show();
            navigateToActivation();

        }
    }

    /**
     * Runs InsertingDataAsync on the shared thread pool, so it can run alongside other AsyncTasks.
     * When the task completes, the loading dialog is hidden, and only the live or favorites codes
     * open HomePageActivity.
     */
    public void loadApiData(int channelType) {
        new InsertingDataAsync(mContext, channelType, new AsyncResponse() {
            @Override
            public void onTaskCompleted() {
                DialogUtil.hideLoading();
                if (channelType == AppConstants.CodeLive || channelType == AppConstants.CodeFavorite) {
                    goToActivity(HomePageActivity.class);

                }

            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Needs a connection, which restoreCode checks. Each identifier is read from preferences and
     * generated and stored only when blank. A fresh install therefore sends firstlaunch "1" and
     * saves the body to Realm; later runs reuse the stored values and send "0".
     */
    private void restoreCodeApi() {

        appPreferences = DragonApplication.getInstance().getPreferences();
        appPreferences.setAuthToken("YOUR_API_USER", "YOUR_API_PASSWORD");
        DialogUtil.showLoading(mContext);
        // A missing MAC, or a missing serial number below, marks this as a first launch;
        // generating the device id alone does not.
        if (appPreferences.getStringValue(AppConstants.PREF_mMac).toString().trim().length() < 1) {
            mMac = MacUtils.getMac();
            appPreferences.setValue(AppConstants.PREF_mMac, mMac);
            isFirstLaunch = true;
            appPreferences.setValueInt("PREF_TextSize",AppConstants.textSizeMedium);

        } else {
            mMac = appPreferences.getStringValue(AppConstants.PREF_mMac);
            isFirstLaunch = false;
        }
        if (appPreferences.getStringValue(AppConstants.PREF_mSerialNo).toString().trim().length() < 1) {
            mSerialNo = CommonUtil.getSerialNo();
            appPreferences.setValue(AppConstants.PREF_mSerialNo, mSerialNo);
            isFirstLaunch = true;
        } else {
            mSerialNo = appPreferences.getStringValue(AppConstants.PREF_mSerialNo);
        }
        if (appPreferences.getStringValue(AppConstants.PREF_mUniqueDeviceId).toString().trim().length() < 1) {
            mUniqueDeviceId = CommonUtil.getAndroidId(mContext);
            appPreferences.setValue(AppConstants.PREF_mUniqueDeviceId, mUniqueDeviceId);

        } else {
            mUniqueDeviceId = appPreferences.getStringValue(AppConstants.PREF_mUniqueDeviceId);
        }
        Activation body = new Activation();
        body.setMac(mMac);
        body.setDeviceSerialNo(mSerialNo);
        body.setUniqueDeviceId(mUniqueDeviceId);
        body.setFirstlaunch(isFirstLaunch ? "1" : "0");
        if (isFirstLaunch) {
            RealmController.getInstance().updateActivation(body);
        }

        // The Basic Authorization value is built from AppConstants and passed directly to
        // getRestoreCode.
        String authToken = Credentials.basic(AppConstants.AUTH_USERNAME, AppConstants.AUTH_PASSWORD);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authToken);
        ApiFactory.getRestoreCodeApi().getRestoreCode(body,(authToken)).enqueue(new MatrixCallback<RestoreCodeResponse>() {
            @Override
            public void onSuccess(Call<RestoreCodeResponse> call, RestoreCodeResponse response) {
                // Statuses 1 and 2 are the accepted replies; any other status is reported as an
                // invalid activation code.
                if (response.getStatus() == 1 || response.getStatus() == 2) {
                      DialogUtil.hideLoading();
                    // An "error" result clears the stored MAC, so the next run generates it again
                    // and reports a first launch.
                    if (response.getResult().equals("error")) {
                        DialogUtil.hideLoading();
                        isFirstLaunch = true;
                        appPreferences.setValue(AppConstants.PREF_mMac, "");
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_code_active), Toast.LENGTH_LONG).show();
                        navigateToActivation();
                    } else {
                        mstatus = response.getStatus();
                        message = response.getMessage();
                        expire = response.getExpiry();
                        appPreferences.setValue("expire", response.getExpiry());
                        // An existing device id is kept, and the reply's id is stored only when
                        // none is saved yet.
                        if (appPreferences.getStringValue("dev_id").length() == 0) {
                            appPreferences.setValue("dev_id", response.getDevice_id());
                        }
                        // Only a code longer than five characters after trimming replaces the
                        // stored one: "12345" is ignored, while "123456" is stored.
                        if (response.getActivation_code() != null && response.getActivation_code().trim().length() > 5) {
                            appPreferences.setValue("activation_code", response.getActivation_code());
                        }

                        appPreferences.setValue("parental_age", response.getParental_age());
                        appPreferences.setValue("status", String.valueOf(response.getStatus()));
                        appPreferences.setValue("token", response.getToken());
                        appPreferences.setValue("parental_password", response.getParental_code());
                        appPreferences.setValue("useragent",response.getUseragent());

                            // The formatted expiry sentence is appended to the server message
                            // before the toast.
                            message += StringUtil.formatValue(expire, R.string.your_subscription_will_expire_on, mContext);
                        //Display when Subscription will expire.
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

                        if (!appPreferences.getBooleanValue("isRestoreMessagedShown")) {
                            appPreferences.setBooleanValue("isRestoreMessagedShown", true);
                        }

                        // Must be set before initCases, which reads it to choose between
                        // navigation and activation.
                        isRestored = true;
                        initCases();
                    }

                } else {
                    DialogUtil.hideLoading();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid_activation_code), Toast.LENGTH_LONG).show();
                    navigateToActivation();
                }


            }

            @Override
            public void onError(Call<RestoreCodeResponse> call, BaseErrorResponse error) {
                // A server error only shows a toast; the splash screen stays open with no next
                // step.
                DialogUtil.hideLoading();
                Toast.makeText(SplashScreen.this, "" + getResources().getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFail(Call<RestoreCodeResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                // A transport failure is handed to ErrorController after the loading dialog is
                // hidden.
                ErrorController.handleFailure(SplashScreen.this, t);
            }
        });
    }

    /**
     * Chooses the first screen from the saved startup page. Each case accepts an English label or
     * an escaped alternative label; the favorites alternative starts with a space, so the stored
     * value must match it exactly. Any other value opens activation.
     */
    private void navigateToSection() {
        switch (appPreferences.getStringValue("KEY_STARTUP_PAGE")) {
            case "Live TV":
            case "\u0627\u0644\u0628\u062b \u0627\u0644\u0645\u0628\u0627\u0634\u0631":
                // Resets the shared focus flags so the channel and category lists start without a
                // remembered selection.
                AppConstants.setFocusChannelItem=false;
                AppConstants.setFocusCategoryItem=false;
                appPreferences.setValue("category","live");
                getChannelsApi(AppConstants.CodeLive,AppConstants.PREF_live);
                appPreferences.setValue("category","live");
                break;
            case "Favorites":
            case " \u0627\u0644\u0642\u0646\u0648\u0627\u062a \u0627\u0644\u0645\u0641\u0636\u0644\u0629":
                AppConstants.setFocusFavoriteChannelItem=false;
                appPreferences.setValue("category","favorite");
                // Favorites is requested as channel type 1007, which getChannelsApi accepts and
                // onChannelSuccess chains to the favorites request.
                getChannelsApi(1007,AppConstants.PREF_live);
                break;
            default:
                goToActivity(ActivationActivity.class);
                break;
        }
    }

    /**
     * Hides any loading dialog first, then opens the target activity and finishes this one.
     */
    public void goToActivity(Class<? extends Activity> activity) {
        DialogUtil.hideLoading();
        Intent intent = new Intent(this, activity);
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
        finish();
    }

    /**
     * Offline, only a toast appears and no later step runs. A failed request shows the toast and
     * finishes the activity.
     */
    private void updateAppApi() {
        if (NetworkUtils.isConnected(mContext)) {
            ApiFactory.getUpdateAppApi().getUpdateInfo().enqueue(new Callback<UpdateApp>() {
                @Override
                public void onResponse(Call<UpdateApp> call, Response<UpdateApp> response) {
                    try {
                        int currentVersion = CommonUtil.getAppVersion(mContext);
                        Log.e("currentVersion", "" + currentVersion);
                        Log.e("updateAppResponse ===>", "" + response);
                        if (response != null) {
                            Log.e("currentVersion", "" + response.body().getVersion());
                            // Integer version comparison: a current version of 12 and a server
                            // version of 13 open the update dialog, while 12 or lower continue to
                            // restoreCode.
                            if (response.body().getVersion() > currentVersion) {
                                fileName = response.body().getFilename();
                                downloadUrl = response.body().getUrl().trim();
                                info = response.body().getInfo().trim();
                                showUpdateDialog();
                            } else {
                                restoreCode();
                            }
                        }
                    } catch (Exception e) {
                        // An error reply without a body, url or info: go on to the activation check.
                        e.printStackTrace();
                        restoreCode();
                    }
                }

                @Override
                public void onFailure(Call<UpdateApp> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The message is the download prompt, a newline, then the server's info text. OK downloads the
     * update, and Cancel continues to the activation check.
     */
    private void showUpdateDialog() {
        String dialogText = getResources().getString(R.string.start_downloading_latest_version) + "\n" + info;
        new android.app.AlertDialog.Builder(this)
                .setTitle(R.string.update_app)
                .setMessage(dialogText)
                .setPositiveButton(R.string.dialog_button_text_ok, (dialog, which) -> {
                    dialog.dismiss();
                    /* Starting Download File */
                    startDownload();
                }).setNegativeButton(R.string.dialog_button_text_cancel, (dialog, which) -> {
            restoreCode();
            dialog.dismiss();
        }).create().show();
    }

    /**
     * The three parameters are read by position in doInBackground: URL, file name, then type. An
     * AsyncTask can be executed only once, so this instance serves a single download.
     */
    public void startDownload() {
        /* Start file downloading asynchronously */
        mFileDownloadAsync.execute(downloadUrl.trim(), fileName, "apk");
    }


    /**
     * Uses the token and dev_id saved by the restore call. Only types 1001 and 1007 build a
     * request; any other type, or no internet, ends with a toast and finish.
     */
    public void getChannelsApi(int channelType,String category) {
        /*Check the internet connectivity*/
        if (NetworkUtils.isConnectingToInternet(mContext)) {
            AppPreferences appPreferences = DragonApplication.getInstance().getPreferences();
            String authToken = Credentials.basic(AppConstants.AUTH_USERNAME,
                    AppConstants.AUTH_PASSWORD);
            Call<Object> callObject = null;
            if (channelType == 1001 || channelType == 1007) {
                // Calling api
                callObject = ApiFactory.getChannelsApi().getChannels(
                        appPreferences.getStringValue("token"),
                        appPreferences.getStringValue("dev_id"),
                        authToken
                );
            }
            if (callObject != null) {
                callObject.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // The raw response is passed with its channel type to CommonApi for
                        // parsing.
                        CommonApi.parseV3ApiRequest(channelType, response, mContext, AppConstants.PREF_live);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Log.e("TAG", "onFailure: " + t.toString());
                        // Only a failure whose message is exactly the quoted text, quotes
                        // included, opens activation; any other failure is only logged.
                        if ("\"Package Expired Already\"".equals(t.getMessage())){
                            Intent intent = new Intent(SplashScreen.this, ActivationActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
                            finish();
                        }
                    }

                    public void onError(Call call, BaseErrorResponse error) {
                        if (error.toString().equals("\"Package Expired Already\"")){
                            Intent intent = new Intent(SplashScreen.this, ActivationActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
                            finish();
                        }
                    }

                    public void onFail(Call<Object> call, Throwable t) {
                        navigateToActivation();
                    }
                });
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
                finish();
            }

        } else {
            Toast.makeText(mContext, mContext.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Wraps one DownloadManager job. doInBackground enqueues the job and starts a Timer that polls
     * the job's progress into the dialog. downloadReceiver reacts to the completion broadcast for
     * the same job id, stops the Timer and handles the result. statusText and reasonText are
     * written by checkStatus on the Timer thread and read by onProgressUpdate.
     */
    public class FileDownloadManager extends AsyncTask<String, String, String> {
        int dl_progress = 0;
        String finalName = "", filetype = "";
        final Timer myTimer = new Timer();
        private ProgressDialog pDialog;
        private DownloadManager downloadManager;
        private long downloadReference;
        String statusText = "";
        String reasonText = "";

        /**
         * Registers the receiver on the activity, because the constructor runs inside
         * SplashScreen; the context argument is not used.
         */
        public FileDownloadManager(Context mContext) {
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            registerReceiver(downloadReceiver, filter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not cancelable and shows 0 to 100; only its Cancel button stops the
            // download.
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage("Downloading file Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling stops the task, unregisters the receiver, stops polling, removes
                    // the queued job, and then continues startup with restoreCode.
                    cancel(true);
                    unregisterReceiver(downloadReceiver);
                    myTimer.cancel();
                    downloadManager.remove(downloadReference);
                    dialog.dismiss();
                    restoreCode();
                }
            });
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Parameter positions follow startDownload: 0 is the URL, 1 the file name (also the
            // notification title), and 2 the type.
            finalName = params[1];
            filetype = params[2];
            downloadManager = (DownloadManager) mContext.getSystemService(DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(params[0]);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Downloads over Wi-Fi or mobile data, but not while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle(params[1]);
            request.setDescription(mContext.getResources().getString(R.string.app_name));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
            }
            // The first target is the app folder named after the storage state; if setting it
            // throws, the DCIM app folder is used instead.
            try {
                request.setDestinationInExternalFilesDir(mContext, Environment.getExternalStorageState(), params[1]);
            } catch (Exception e) {
                e.printStackTrace();
                request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DCIM, params[1]);
            }
            // The returned id links the poll queries and the completion broadcast to this job.
            downloadReference = downloadManager.enqueue(request);
            // Poll the download every 10 ms to update the progress bar, until it ends
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadReference);
                    Cursor c = downloadManager.query(q);
                    if (null != c && c.getCount() > 0) {
                        if (c.moveToFirst()) {
                            c.moveToFirst();
                            long bytes_downloaded = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            long bytes_total = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            checkStatus(c);
                            c.close();
                            // The total is 0 or -1 until the server has reported the file size.
                            dl_progress = bytes_total > 0 ? (int) ((bytes_downloaded * 100l) / bytes_total) : 0;
                            publishProgress("" + dl_progress);
                        }
                    } else if (c != null) {
                        c.close();
                    }
                }
            }, 0, 10);
            return "";
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            /* setting progress percentage */
            pDialog.setProgress(Integer.parseInt(progress[0]));
            // Below 100 the wait text comes before the status; at 100 only the status and reason
            // show, such as "Successfully Downloaded" followed by the file name.
            if (Integer.parseInt(progress[0]) < 100) {
                pDialog.setMessage("Downloading file Please wait... \n" + statusText + " " + reasonText);
            } else {
                pDialog.setMessage("" + statusText + " " + reasonText);
            }
        }

        @Override
        protected void onPostExecute(String url) {
            String path = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + finalName)
                    .getAbsolutePath();
            System.out.println(" PPPPPPPP " + path);
        }

        /**
         * Broadcasts for other downloads are ignored by comparing ids. A successful job closes the
         * dialog and opens the system downloads list. A job still paused, pending, running or
         * failed at this point is deleted and removed, and a retry toast is shown.
         */
        public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadReference == id) {
                    // The download has ended, successfully or not: stop polling it.
                    myTimer.cancel();
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    Cursor c = downloadManager.query(query);
                    if (null != c && c.getCount() > 0) {
                        if (c.moveToFirst()) {
                            if (c.moveToFirst()) {
                                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                                switch (status) {
                                    case DownloadManager.STATUS_SUCCESSFUL:
                                        pDialog.dismiss();
                                        Intent ii = new Intent();
                                        ii.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
                                        mContext.startActivity(ii);
                                        break;
                                    case DownloadManager.STATUS_FAILED:
                                        mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + finalName).delete();
                                        downloadManager.remove(downloadReference);
                                        Toast.makeText(mContext, "Failed Try Again", Toast.LENGTH_LONG).show();
                                        switch (reason) {
                                            case DownloadManager.ERROR_CANNOT_RESUME:
                                                break;
                                            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                                                break;
                                            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                                                break;
                                            case DownloadManager.ERROR_FILE_ERROR:
                                                break;
                                            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                                                break;
                                            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                                                break;
                                            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                                                break;
                                            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                                                break;
                                            case DownloadManager.ERROR_UNKNOWN:
                                                break;
                                        }
                                        break;
                                    case DownloadManager.STATUS_PAUSED:
                                        mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + finalName).delete();
                                        downloadManager.remove(downloadReference);
                                        Toast.makeText(mContext, "Failed Try Again", Toast.LENGTH_LONG).show();
                                        switch (reason) {
                                            case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                                                break;
                                            case DownloadManager.PAUSED_UNKNOWN:
                                                break;
                                            case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                                                break;
                                            case DownloadManager.PAUSED_WAITING_TO_RETRY:
                                                break;
                                        }
                                        break;
                                    case DownloadManager.STATUS_PENDING:
                                        mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + finalName).delete();
                                        downloadManager.remove(downloadReference);
                                        Toast.makeText(mContext, "Failed Try Again", Toast.LENGTH_LONG).show();
                                        break;
                                    case DownloadManager.STATUS_RUNNING:
                                        mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + finalName).delete();
                                        downloadManager.remove(downloadReference);
                                        Toast.makeText(mContext, "Failed Try Again", Toast.LENGTH_LONG).show();
                                        break;
                                }
                            }
                        }
                    }
                    if (c != null) {
                        c.close();
                    }
                }
            }
        };

        /*
         * this method is used to check the downloading status and message
         * automatically
         **/
        private void checkStatus(Cursor c) {
            // Maps the job's status and reason to the texts shown in the dialog; the cursor is
            // closed here, on the Timer thread.
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
            c.close();
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    statusText = "Paused";
                    switch (reason) {
                        case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                            reasonText = "Queued For WIFI";
                            break;
                        case DownloadManager.PAUSED_UNKNOWN:
                            reasonText = "Unknown";
                            break;
                        case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                            reasonText = "Waiting For Network";
                            break;
                        case DownloadManager.PAUSED_WAITING_TO_RETRY:
                            reasonText = "Waiting To Retry";
                            break;
                    }
                    break;
                case DownloadManager.STATUS_PENDING:
                    statusText = "Pending";
                    reasonText = "";
                    break;
                case DownloadManager.STATUS_RUNNING:
                    statusText = "In Progress";
                    reasonText = "";
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    statusText = "Successfully Downloaded";
                    reasonText = "" + finalName;
                    break;
                case DownloadManager.STATUS_FAILED:
                    statusText = "Status Failed";
                    switch (reason) {
                        case DownloadManager.ERROR_CANNOT_RESUME:
                            reasonText = "Cannot Resume";
                            break;
                        case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                            reasonText = "Device Not Found";
                            break;
                        case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                            reasonText = "File Already Exists";
                            break;
                        case DownloadManager.ERROR_FILE_ERROR:
                            reasonText = "File Error";
                            break;
                        case DownloadManager.ERROR_HTTP_DATA_ERROR:
                            reasonText = "HTTP Data Error";
                            break;
                        case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                            reasonText = "Error Insufficient Space";
                            break;
                        case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                            reasonText = "Error Too Many Redirects";
                            break;
                        case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                            reasonText = "Error Unhandled HTTP CODE";
                            break;
                        case DownloadManager.ERROR_UNKNOWN:
                            reasonText = "Error Unknown";
                            break;
                    }
                    break;
            }
        }

        /**
         * Unregisters the completion receiver when the task is cancelled.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            mContext.unregisterReceiver(downloadReceiver);
        }

    }


    /**
     * Crash reporting is registered on every resume. The static listener lets ConnectivityReceiver
     * call this activity only while it is in front, and onPause clears it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkForCrashes();
        ConnectivityReceiver.connectivityReceiverListener = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        ConnectivityReceiver.connectivityReceiverListener = null;
        unregisterManagers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterManagers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterManagers();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught here, for example after Cancel has already removed it.
            unregisterReceiver(mFileDownloadAsync.downloadReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Register crash reporting with HockeyApp
     **/
    private void checkForCrashes() {
        // The contact text carries the MAC and serial number, which read as "null" until
        // restoreCodeApi has set them.
        CrashManager.register(this, "YOUR_HOCKEYAPP_APP_ID", new CrashManagerListener() {
            @Override
            public String getContact() {
                return "Mac Address=> " + mMac + "  Serial No=> " + mSerialNo;
            }
        });
    }

    private void checkForUpdates() {
        UpdateManager.register(this);
    }

    /**
     * Called from onPause, onStop and onDestroy to detach the HockeyApp update manager.
     */
    private void unregisterManagers() {
        UpdateManager.unregister();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection shows the dialog; regaining it does nothing here.
        if (!isConnected) {
            NetworkUtils.showNoConnectionDialog(this, this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        RealmController.getInstance().getRealm();
    }
}
