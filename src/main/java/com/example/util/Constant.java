/*
 * Holds the app's settings as public static, mutable values that are read when they are used, so
 * tests assign them directly before each case.
 */
package com.example.util;

/**
 * The app's settings. The ad settings take "google", "facebook" or "off"; every
 * AD_COUNT_SHOW_LISTING-th tap on a listing row shows an interstitial, counted in AD_COUNT_LISTING.
 */
public class Constant {

    /**
     * JobDetailsActivity appends the Id extra to this prefix, so a job with id 2 ends the request
     * with id=2.
     */
    public static String RELATED_JOBS_URL = "http://localhost:8088/related?id=";

    public static String isBannerAd = "google";
    public static String adMobBannerId = "ca-app-pub-3940256099942544/6300978111";
    public static String fbBannerId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    public static String isListingInterstitial = "google";
    public static String adMobListingInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String fbListingInterstitialId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    /**
     * This counter is shared process-wide. The adapter tests reset it to 0 in setUp and expect it
     * back at 0 right after an ad-triggering tap.
     */
    public static int AD_COUNT_LISTING = 0;
    public static int AD_COUNT_SHOW_LISTING = 3;
}
