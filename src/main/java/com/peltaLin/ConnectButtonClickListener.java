/*
 * On the connect button, starts the remote control screen, asks for an interstitial and then
 * finishes the connect screen, so it leaves the back stack.
 */
package com.peltaLin;

import android.content.Intent;
import android.view.View;

class ConnectButtonClickListener implements View.OnClickListener
{
    final Activity_connect_remote activity;

    ConnectButtonClickListener(Activity_connect_remote activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.startActivity(new Intent(this.activity, Activity_remote_control.class));
        this.activity.showInterstitialAd();
        this.activity.finish();
    }
}
