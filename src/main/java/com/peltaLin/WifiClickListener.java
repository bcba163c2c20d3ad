/*
 * Forwards a tap on the Wifi option to the selection screen with the string Wifi, which the remote
 * control screen maps to its Wifi message.
 */
package com.peltaLin;

import android.view.View;

class WifiClickListener implements View.OnClickListener
{
    final Activity_Select_connection activity;

    WifiClickListener(Activity_Select_connection activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.onConnectionSelected("Wifi");
    }
}
