/*
 * On the start button, opens the brand grid, asks for an interstitial and finishes the start
 * screen, so it leaves the back stack.
 */
package com.peltaLin;

import android.content.Intent;
import android.view.View;

class StartButtonClickListener implements View.OnClickListener
{
    final Activity_Start activity;

    StartButtonClickListener(Activity_Start activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.startActivity(new Intent(this.activity, Activity_TV_Brand.class));
        this.activity.showInterstitialAd();
        this.activity.finish();
    }
}
