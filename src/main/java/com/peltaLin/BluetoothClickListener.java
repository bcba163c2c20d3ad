/*
 * Forwards a tap on the Bluetooth option to the selection screen with the string Bluetooth, the
 * value the remote control screen compares against to pick its message.
 */
package com.peltaLin;

import android.view.View;

class BluetoothClickListener implements View.OnClickListener
{
    final Activity_Select_connection activity;

    BluetoothClickListener(Activity_Select_connection activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.onConnectionSelected("Bluetooth");
    }
}
