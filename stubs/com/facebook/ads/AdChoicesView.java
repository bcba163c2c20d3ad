// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The small "AdChoices" label beside a native ad. */
public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
        // A fixed text label here; the SDK's view draws the AdChoices icon instead.
        setText("AdChoices");
    }
}
