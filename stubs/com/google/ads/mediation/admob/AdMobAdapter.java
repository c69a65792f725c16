package com.google.ads.mediation.admob;

/**
 * Stand-in for AdMob's mediation adapter class (Google Mobile Ads is not served here): only the key
 * under which an AdRequest carries AdMob's own network extras.
 */
public class AdMobAdapter {
}
