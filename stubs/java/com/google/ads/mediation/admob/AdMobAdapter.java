// Stand-in for the Google Mobile Ads SDK (not served here): the class that keys AdMob's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
