/*
 * Forwards a tap on the IR option to the selection screen with the string IR, which the remote
 * control screen maps to its IR sensor message.
 */
package com.peltaLin;

import android.view.View;

class IrClickListener implements View.OnClickListener
{
    final Activity_Select_connection activity;

    IrClickListener(Activity_Select_connection activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.onConnectionSelected("IR");
    }
}
