/*
 * Runs JobDetailsActivity end to end against the jobs server from stubs/JobsServer.java. With id
 * 2, it expects the other three jobs as row text, in file order, with the Accountant row missing
 * the lines that are hidden. It also expects exactly one banner view in adView. Without a server
 * the fetch returns null, so the no-data toast is shown.
 */
package com.technomentor.jobsinghana;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.example.util.Constant;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class JobDetailsActivityTest {

    @Test
    public void showsTheServersRelatedJobsAndABanner() throws Exception {
        // The banner setting is static, so it is set before the activity's onCreate reads it.
        Constant.isBannerAd = "google";
        Process server = Host.startServer();
        try {
            JobDetailsActivity activity = Host.launch("2");
            assertEquals(Arrays.asList(
                    "Android Developer | Tech Hub Ltd | 2026-12-01 | Full Time | Accra | GHS 6000",
                    "Accountant | Gold Fields | 2026-12-05 | GHS 4500",
                    "Sales Officer | Melcom | 2026-12-08 | Part Time | Tamale | GHS 2500"), Host.rows(activity));
            assertEquals(1, ((LinearLayout) activity.findViewById(R.id.adView)).getChildCount());
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void withoutTheServerToastsNoData() throws Exception {
        // No server runs in this test, so the connection is refused and JsonUtils returns null.
        JobDetailsActivity activity = Host.launch("2");
        assertEquals(activity.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
    }
}
