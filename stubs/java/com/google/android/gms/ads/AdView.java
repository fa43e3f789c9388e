// Stand-in for the Google Mobile Ads SDK (not served here): an empty banner View; with no ad server
// to reach, a load fills nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /** As wide as its parent allows and 50dp high, the banner size on a phone. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads nothing and notifies no listener, unlike the SDK's banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
