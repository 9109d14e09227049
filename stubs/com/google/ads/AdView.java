/*
 * Stand-in for the ad SDK's AdView: a View of the ad's size. a(request) logs the request (no ad is
 * fetched), a() destroys it.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private final String adUnitId;

    public AdView(Activity activity, at size, String adUnitId) {
        super(activity);
        this.adUnitId = adUnitId;
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void a(aq request) {
        Log.i("Ads", "ad request for " + adUnitId + ", test devices " + request.testDevices);
    }

    public void a() {
        Log.i("Ads", "ad view destroyed");
    }
}
