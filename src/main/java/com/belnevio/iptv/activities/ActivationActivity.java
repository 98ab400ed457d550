/*
 * A button click runs activate, which builds the body from the typed code and the stored or newly
 * generated device identifiers, then enqueues the activation call. On success the reply fields go
 * into AppPreferences and the live channel load starts. onChannelSuccess then chains live, then
 * favourites, then the database insert, then HomePageActivity. A loading dialog covers the call
 * and is hidden in every callback branch.
 */
package com.belnevio.iptv.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.ApiFactory;
import com.belnevio.iptv.api.ErrorController;
import com.belnevio.iptv.api.request.body.activation.Activation;
import com.belnevio.iptv.api.response.MatrixCallback;
import com.belnevio.iptv.api.response.activation.ActivationResponse;
import com.belnevio.iptv.api.response.error.BaseErrorResponse;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.constants.CommonApi;
import com.belnevio.iptv.interfaces.AsyncResponse;
import com.belnevio.iptv.interfaces.IChannel;
import com.belnevio.iptv.movies.BaseActivityOther;
import com.belnevio.iptv.services_receivers.InsertingDataAsync;
import com.belnevio.iptv.utils.CommonUtil;
import com.belnevio.iptv.utils.DialogUtil;
import com.belnevio.iptv.utils.MacUtils;
import com.belnevio.iptv.utils.StringUtil;


import retrofit2.Call;

/**
 * Started when the device is not activated: sends the typed activation code (AppConstants.key) with
 * the device's identity. Activated, it stores the reply as SplashScreen does and loads live channels
 * and favourites on the way to Home; refused, it shows the server's message.
 */
public class ActivationActivity extends BaseActivityOther implements IChannel {
    private EditText etActivationCode;
    private TextView tvActivationMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        etActivationCode = (EditText) findViewById(R.id.etActivationCode);
        tvActivationMessage = (TextView) findViewById(R.id.tvActivationMessage);
        findViewById(R.id.btActivate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activate();
            }
        });
    }

    private void activate() {
        // Clears the last refusal so an old message does not stay on screen during a new attempt.
        tvActivationMessage.setText("");
        // Kept in the shared AppConstants.key rather than a local, so the success branch can save
        // it as activation_code. Trimming drops spaces typed around the code.
        AppConstants.key = etActivationCode.getText().toString().trim();
        Activation body = new Activation();
        // Each identifier is read from preferences first, so once stored the device sends the same
        // mac, serial and id on every attempt.
        body.setMac(deviceValue(AppConstants.PREF_mMac, MacUtils.getMac()));
        body.setDeviceSerialNo(deviceValue(AppConstants.PREF_mSerialNo, CommonUtil.getSerialNo()));
        body.setUniqueDeviceId(deviceValue(AppConstants.PREF_mUniqueDeviceId, CommonUtil.getAndroidId(mContext)));

        DialogUtil.showLoading(mContext);
        ApiFactory.getActivateApi().getActivate(body, DragonApplication.getAuthToken()).enqueue(new MatrixCallback<ActivationResponse>() {
            @Override
            public void onSuccess(Call<ActivationResponse> call, ActivationResponse response) {
                DialogUtil.hideLoading();
                // Status 1 or 2 counts as activated only when result is not the string error; any
                // other status, such as 0, shows the server message. Putting the literal first
                // keeps a null result from throwing.
                if ((response.getStatus() == 1 || response.getStatus() == 2) && !"error".equals(response.getResult())) {
                    appPreferences.setValue("expire", response.getExpire());
                    // An already stored dev_id is kept, so re-activating does not replace the
                    // device id that later calls send.
                    if (appPreferences.getStringValue("dev_id").length() == 0) {
                        appPreferences.setValue("dev_id", response.getDevice_id());
                    }
                    // Saved only in this branch, so a refused code is never stored.
                    appPreferences.setValue("activation_code", AppConstants.key);
                    appPreferences.setValue("parental_age", response.getParental_age());
                    appPreferences.setValue("status", String.valueOf(response.getStatus()));
                    appPreferences.setValue("token", response.getToken());
                    appPreferences.setValue("parental_password", response.getParental_code());
                    appPreferences.setValue("useragent", response.getUseragent());
                    appPreferences.setValue("package_name", response.getPackage_name());
                    Toast.makeText(mContext, response.getMessage() + StringUtil.formatValue(response.getExpire(),
                            R.string.your_subscription_will_expire_on, mContext), Toast.LENGTH_SHORT).show();

                    AppConstants.setFocusChannelItem = false;
                    AppConstants.setFocusCategoryItem = false;
                    appPreferences.setValue("category", "live");
                    // Starts the live load. The chain goes on in onChannelSuccess with channelType
                    // CodeLive.
                    CommonApi.getChannelsApi(mContext, AppConstants.CodeLive, AppConstants.PREF_live);
                } else {
                    tvActivationMessage.setText(response.getMessage());
                }
            }

            @Override
            public void onError(Call<ActivationResponse> call, BaseErrorResponse errorResponse) {
                DialogUtil.hideLoading();
                ErrorController.handleError(mContext, errorResponse);
            }

            @Override
            public void onFail(Call<ActivationResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                ErrorController.handleFailure(ActivationActivity.this, t);
            }
        });
    }

    /**
     * The stored device value, or the generated one, stored, when there is none yet.
     */
    private String deviceValue(String prefKey, String generated) {
        String value = appPreferences.getStringValue(prefKey);
        // Blank or whitespace-only counts as missing: a stored "  " is replaced by the generated
        // value, which is then saved.
        if (value.trim().length() < 1) {
            value = generated;
            appPreferences.setValue(prefKey, value);
        }
        return value;
    }

    @Override
    public void onChannelSuccess(boolean responseStatus, int channelType) {
        if (responseStatus) {
            if (channelType == AppConstants.CodeLive) {
                CommonApi.getFavoriteChannelsApi(this, AppConstants.CodeFavorite);
            } else if (channelType == AppConstants.CodeFavorite) {
                new InsertingDataAsync(mContext, channelType, new AsyncResponse() {
                    @Override
                    public void onTaskCompleted() {
                        DialogUtil.hideLoading();
                        startActivity(new Intent(mContext, HomePageActivity.class));
                        overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
                        finish();
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.invalid_details, Toast.LENGTH_LONG).show();
        }
    }
}
