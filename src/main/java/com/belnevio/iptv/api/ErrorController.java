/*
 * Shows network and API errors to the user. The handleError overloads open a one-button error
 * dialog only when the context is an Activity that is not finishing. handleFailure hides the
 * loading indicator and then shows a short toast built from the throwable's message.
 */
package com.belnevio.iptv.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.error.BaseErrorResponse;
import com.belnevio.iptv.utils.DialogUtil;

/**
 * Class to controll errors.
 */
public class ErrorController {

    public static final String NETWORK_ERROR_TAG = "NETWORK_OFFLINE";

    /**
     * Show error dialog.
     *  @param context       - Current context.
     * @param errorResponse - Error response.
     */
    public static void handleError(Context context, BaseErrorResponse errorResponse) {
        // Non-Activity contexts and finishing activities get no dialog and no exception;
        // errorResponse must be non-null whenever a dialog is shown, since its toString() becomes
        // the message.
        if (context instanceof Activity && ! ((Activity) context).isFinishing()) {
            DialogUtil.showDialog1ButtonsHorizontal(null,
                                                    context,
                                                    context.getString(R.string.dialog_error_title),
                                                    errorResponse.toString(),
                                                    null,
                                                    context.getString(R.string.dialog_button_text_ok),
                                                    -1,
                                                    -1,
                                                    null);
        }
    }

    public static void handleError(Context context, BaseErrorResponse errorResponse,String errorMessage, boolean showLocal,DialogUtil.DialogClickListener listener) {
        if (context instanceof Activity && ! ((Activity) context).isFinishing()) {
            // The ternary evaluates only one branch, so errorResponse may be null when showLocal
            // is true; listener receives the button clicks, and a cancel label is passed alongside
            // OK.
            DialogUtil.showDialog1ButtonsHorizontal(listener,
                    context,
                    context.getString(R.string.dialog_error_title),
                    showLocal?errorMessage:errorResponse.toString(),
                    context.getString(R.string.dialog_button_text_cancel),
                    context.getString(R.string.dialog_button_text_ok),
                    -1,
                    -1,
                    null);
        }
    }

    /**
     * Hide loading and show a toast about failure.
     *  @param activity - Current activity.
     * @param throwable - Error.
     */
    public static void handleFailure(Activity activity, Throwable throwable) {
        // Falls back to the generic error-title string when there is no throwable or it has no
        // message, so errorMessage is never null below.
        String errorMessage = throwable == null || throwable.getMessage() == null ?
                              activity.getString(R.string.dialog_error_title) :
                              throwable.getMessage();

        // Runs before the finishing check, so the loading indicator is removed even when no toast
        // can be shown.
        DialogUtil.hideLoading();

        if ("The network connection appears to be offline.".equals(errorMessage)) {
        }

        // Any message that mentions this host is replaced with a readable connectivity hint.
        if (errorMessage.contains("panel.streamhost.example")) {
            errorMessage = "Server unreachable due to poor internet connectivity, Please check your internet and try again";
        }
        // The toast is skipped once the activity is finishing.
        if (activity instanceof Activity && ! activity.isFinishing() ) {
            Toast.makeText(activity,errorMessage,Toast.LENGTH_SHORT).show();
        }
    }
}
