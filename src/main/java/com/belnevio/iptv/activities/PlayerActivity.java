/*
 * Lists CDN names from intent extras and, on a click, sends the matching id to the server.
 * onCreate reads the arrays and fills a simple ListView. updateServer shows a loading dialog,
 * enqueues the call, and closes the screen only when the success message matches. Errors and
 * failures leave the screen open, so another server can be chosen.
 */
package com.belnevio.iptv.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.ApiFactory;
import com.belnevio.iptv.api.ErrorController;
import com.belnevio.iptv.api.request.body.CDNSetting;
import com.belnevio.iptv.api.response.MatrixCallback;
import com.belnevio.iptv.api.response.error.BaseErrorResponse;
import com.belnevio.iptv.api.response.parental.ParentalResponse;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.utils.CommonUtil;
import com.belnevio.iptv.utils.DialogUtil;

import retrofit2.Call;

/**
 * CDN (streaming server) picker. The settings panels start it with three parallel extras, one
 * index per server: "nameArray" (shown), "urlArray" (speed-test URLs) and "cdn_Id_array". A click
 * sends the chosen id with iCdn.Update_Server. When the server accepts it the result is RESULT_OK
 * and the screen closes: SettingsFragment, which starts it for result with cdnzoneRequestCode,
 * then reloads the channel list; NewSettingsFragment has already finished its host, so the user is
 * back on the home screen, whose sections load their data again from the server.
 */
public class PlayerActivity extends Activity {
    protected AppPreferences appPreferences;
    private String[] nameArray;
    private String[] cdn_Id_array;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // Taken from the application rather than created here, so it is the same AppPreferences
        // instance that DragonApplication.onCreate set up.
        appPreferences = DragonApplication.getInstance().getPreferences();
        nameArray = getIntent().getStringArrayExtra("nameArray");
        // cdn_Id_array must be at least as long as nameArray, because a click at position i reads
        // cdn_Id_array[i]: the third name sends the third id.
        cdn_Id_array = getIntent().getStringArrayExtra("cdn_Id_array");

        ListView listView = findViewById(R.id.cdnListView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, nameArray));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                updateServer(cdn_Id_array[position]);
            }
        });
        // Puts focus in the list so key navigation starts on the servers.
        listView.requestFocus();
    }

    /**
     * Sends the server id with the stored token and dev_id, like the other settings calls.
     */
    private void updateServer(String serverId) {
        DialogUtil.showLoading(this);
        CDNSetting cdnSetting = new CDNSetting();
        cdnSetting.setServer_id(serverId);
        // The Android id goes in the body, while dev_id and token are passed separately as call
        // arguments.
        cdnSetting.setUniqueDeviceId(CommonUtil.getAndroidId(this));
        ApiFactory.getCdnApi().Update_Server(appPreferences.getStringValue("token"), appPreferences.getStringValue("dev_id"),
                DragonApplication.getAuthToken(), cdnSetting).enqueue(new MatrixCallback<ParentalResponse>() {
            @Override
            public void onSuccess(Call<ParentalResponse> call, ParentalResponse response) {
                DialogUtil.hideLoading();
                // The message is shown whether or not it means success.
                Toast.makeText(PlayerActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                // As for the parental settings, the server tells success only by this message.
                if (response.getMessage().trim().equals("Your settings has been updated successfully")) {
                    // RESULT_OK is set only for the matching message. Any other reply leaves the
                    // screen open with no result set.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Call<ParentalResponse> call, BaseErrorResponse response) {
                DialogUtil.hideLoading();
                // Shows the error object's text as a long toast and keeps the picker open for
                // another try.
                Toast.makeText(PlayerActivity.this, response.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFail(Call<ParentalResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                ErrorController.handleFailure(PlayerActivity.this, t);
            }
        });
    }
}
