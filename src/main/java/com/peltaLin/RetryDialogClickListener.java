/*
 * Handles Retry in the remote control error dialog. It cancels the dialog, starts a selection
 * screen above the remote screen without finishing it, and asks for an interstitial.
 */
package com.peltaLin;

import android.content.DialogInterface;
import android.content.Intent;

class RetryDialogClickListener implements DialogInterface.OnClickListener
    {
        final Activity_remote_control activity;

        RetryDialogClickListener(Activity_remote_control activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int id)
        {
            dialog.cancel();
            Intent intent = new Intent(activity, Activity_Select_connection.class);
            this.activity.startActivity(intent);
            activity.showInterstitialAd();
        }
    }
