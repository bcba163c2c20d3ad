// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

/** What the SDK's callbacks pass: the ad that the event is about. */
public interface Ad {
}
