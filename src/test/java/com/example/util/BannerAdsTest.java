/*
 * Calls BannerAds.ShowBannerAds with each isBannerAd value on a fresh LinearLayout and checks what
 * ends up in it. Google and Facebook each add one banner view. The Facebook banner here fails its
 * load on the main looper, so idling the looper makes the error toast appear. Off hides the layout
 * and adds nothing.
 */
package com.example.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    private Activity activity;
    private LinearLayout layout;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new LinearLayout(activity);
    }

    @Test
    public void googleAddsABanner() {
        // isBannerAd is static and never reset, so each test sets it before calling.
        Constant.isBannerAd = "google";
        BannerAds.ShowBannerAds(activity, layout);
        assertTrue(layout.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void facebookAddsABannerAndToastsTheLoadError() {
        Constant.isBannerAd = "facebook";
        BannerAds.ShowBannerAds(activity, layout);
        // BannerAds keeps the Facebook banner in a static adView field, and that same view is the
        // one added to the layout.
        assertSame(BannerAds.adView, layout.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    }

    @Test
    public void offHidesTheLayout() {
        Constant.isBannerAd = "off";
        BannerAds.ShowBannerAds(activity, layout);
        assertEquals(View.GONE, layout.getVisibility());
        assertEquals(0, layout.getChildCount());
    }
}
