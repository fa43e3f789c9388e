/*
 * Drives RelatedJobAdapter under Robolectric with two jobs. The tests bind rows and check their
 * text and visibility, click rows and check which activity starts under each interstitial setting,
 * and filter by name. Constant's ad counter and period are static, so setUp resets them to give
 * every second tap the ad path. The interstitial classes on this classpath post their load failure
 * to the main looper, so idling the looper is what releases the delayed navigation.
 */
package com.example.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.example.item.ItemJob;
import com.example.util.Constant;
import com.technomentor.jobsinghana.JobDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RelatedJobAdapterTest {
    private Activity activity;
    private ArrayList<ItemJob> jobs;
    private RelatedJobAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        jobs = new ArrayList<>(Arrays.asList(job("1", "Android Developer", "N/A"), job("2", "Staff Nurse", "Accra")));
        adapter = new RelatedJobAdapter(activity, jobs);
        // Static values survive between tests, so each case starts with the counter at 0 and a
        // period of 2.
        Constant.AD_COUNT_LISTING = 0;
        Constant.AD_COUNT_SHOW_LISTING = 2;
    }

    /**
     * Builds a job with the given id, name and city and fixed other fields. Job 1's city and
     * salary are both N/A, which the first test expects to be hidden.
     */
    private static ItemJob job(String id, String name, String city) {
        ItemJob job = new ItemJob();
        job.setId(id);
        job.setJobName(name);
        job.setJobCompanyName("Company " + id);
        job.setJobDate("2026-12-0" + id);
        job.setJobDesignation("Full Time");
        job.setJobCity(city);
        job.setJobSalary("N/A");
        return job;
    }

    private RelatedJobAdapter.ItemRowHolder bind(int position) {
        // The FrameLayout serves only as the parent for inflation, and view type 0 is passed.
        RelatedJobAdapter.ItemRowHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private void assertDetailsOpened(String id) {
        // getNextStartedActivity removes the intent it returns, so each call checks one new start,
        // and null means nothing started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("Id"));
    }

    @Test
    public void rowShowsTheJobAndHidesNotApplicableLinesUntilRebound() {
        RelatedJobAdapter.ItemRowHolder holder = bind(0);
        assertEquals("Android Developer", holder.jobTitle.getText().toString());
        assertEquals(View.VISIBLE, holder.ltype.getVisibility());
        // N/A city and salary lines are GONE for job 1. Rebinding the same holder to job 2 (city
        // Accra) must make the city line visible again, so binding has to reset visibility both
        // ways.
        assertEquals(View.GONE, holder.lcity.getVisibility());
        assertEquals(View.GONE, holder.lsalary.getVisibility());

        adapter.onBindViewHolder(holder, 1);
        assertEquals("Accra", holder.jobcity.getText().toString());
        assertEquals(View.VISIBLE, holder.lcity.getVisibility());
    }

    @Test
    public void tapOpensDetailsAtOnceWhenAdsAreOffOrUnset() {
        Constant.isListingInterstitial = "off";
        bind(1).lyt_parent.performClick();
        assertDetailsOpened("2");

        // A null setting must behave like off and open details on the first tap.
        Constant.isListingInterstitial = null;
        bind(0).lyt_parent.performClick();
        assertDetailsOpened("1");
    }

    @Test
    public void everyNthTapWaitsForTheGoogleInterstitialThenOpensDetails() {
        Constant.isListingInterstitial = "google";
        RelatedJobAdapter.ItemRowHolder holder = bind(0);
        // The first tap (counter 0, period 2) opens details straight away.
        holder.lyt_parent.performClick();
        assertDetailsOpened("1");

        // The second tap reaches the period: a loading dialog shows, nothing starts yet, and the
        // counter is already back at 0.
        holder.lyt_parent.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, Constant.AD_COUNT_LISTING);
        // Idling delivers the failed load, which closes the dialog and then starts the details
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertDetailsOpened("1");
    }

    @Test
    public void everyNthTapToastsTheFacebookErrorThenOpensDetails() {
        Constant.isListingInterstitial = "facebook";
        RelatedJobAdapter.ItemRowHolder holder = bind(1);
        holder.lyt_parent.performClick();
        assertDetailsOpened("2");

        holder.lyt_parent.performClick();
        // Nothing starts until the Facebook load error arrives on the main looper. It is then
        // toasted with the Error: prefix before details open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertDetailsOpened("2");
    }

    @Test
    public void filterMatchesNamesIgnoringCaseAndAnEmptyQueryRestoresAll() {
        // filter narrows the list passed to the constructor in place, so jobs itself shrinks to
        // the nurse job. An empty query brings back both.
        adapter.filter("NURSE");
        assertEquals(1, adapter.getItemCount());
        assertEquals("2", jobs.get(0).getId());

        adapter.filter("");
        assertEquals(2, adapter.getItemCount());
    }
}
