/*
 * Keeps at most one non-cancelable loading dialog in a static field, and builds one- or two-button
 * message dialogs. showLoading always closes the previous loading dialog before it shows a new
 * one, so loading dialogs never stack. Each message dialog reports the button pressed to a
 * listener, together with an opaque data string.
 */
package com.belnevio.iptv.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.belnevio.iptv.R;

/**
 * The one loading dialog of the app, and message dialogs.
 */
public class DialogUtil {

    /**
     * The only loading dialog. It is null whenever none is showing.
     */
    private static ProgressDialog loadingDialog;

    /**
     * Replaces any loading dialog already showing.
     */
    public static void showLoading(Context context) {
        // Closing the old one first keeps a second call from leaving an earlier dialog on screen
        // with no reference to close it.
        hideLoading();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(context.getString(R.string.dialog_loading));
        // The back key does not close it, so only hideLoading takes it down.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Safe to call when nothing is showing.
     */
    public static void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showLoading always starts from
        // nothing.
        loadingDialog = null;
    }

    /**
     * A message with a positive button and, when negativeText is not null, a negative one; both
     * hand data back to the listener. iconRes and themeRes are resource ids, -1 for none.
     */
    public static void showDialog1ButtonsHorizontal(final DialogClickListener listener, Context context,
                                                    String title, String message,
                                                    String negativeText, String positiveText,
                                                    int iconRes, int themeRes, final String data) {
        // A themeRes of -1 uses the builder's default theme. Any other value is passed on as a
        // theme resource.
        AlertDialog.Builder builder = themeRes == -1 ? new AlertDialog.Builder(context)
                : new AlertDialog.Builder(context, themeRes);
        builder.setTitle(title);
        builder.setMessage(message);
        // The back key does not close the dialog, so the user must press a button and the listener
        // always hears about it.
        builder.setCancelable(false);
        if (iconRes != -1) {
            builder.setIcon(iconRes);
        }
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is closed before the listener runs. A listener that opens another
                // dialog therefore does not stack it on this one.
                dialog.dismiss();
                if (listener != null) {
                    listener.onPositiveClicked(data);
                }
            }
        });
        // With a null negativeText no negative button is added, and onNegativeClicked is never
        // called.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onNegativeClicked(data);
                    }
                }
            });
        }
        builder.create().show();
    }

    public interface DialogClickListener {
        void onPositiveClicked(String data);

        void onNegativeClicked(String data);
    }
}
