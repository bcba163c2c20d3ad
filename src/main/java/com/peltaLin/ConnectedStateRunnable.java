/*
 * Switches the connect screen to its connected state: it sets the title, stops the ripple, shows
 * the success layout and connect button, and hides the center image. It reads the activity's view
 * fields directly, so it must run only after onCreate has assigned them, which the delayed post
 * there ensures.
 */
package com.peltaLin;

import android.view.View;

import com.skyfishjy.library.RippleBackground;

class ConnectedStateRunnable implements Runnable
{
    final Activity_connect_remote activity;

    ConnectedStateRunnable(Activity_connect_remote activity, RippleBackground rippleBackground)
    {
        this.activity = activity;
        this.ripple = rippleBackground;
    }

    final RippleBackground ripple;

    @Override
    public void run()
    {
        this.activity.titleView.setText("Connected");
        this.ripple.stopRippleAnimation();
        this.activity.successLayout.setVisibility(View.VISIBLE);
        this.activity.connectButton.setVisibility(View.VISIBLE);
        this.activity.centerImageView.setVisibility(View.GONE);
    }
}
