// Stand-in for the IronSource ad SDK, which can't be had here.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.EnumSet;
import java.util.Set;

/**
 * Fakes the ad SDK in-process: init only records the unit, loads for an initialised unit answer
 * their listener at once, and no ad is fetched or shown, unlike the real SDK, which loads ads over
 * the network.
 */
public class IronSource {

  public enum AD_UNIT { BANNER, INTERSTITIAL }

  private static final Set<AD_UNIT> initialised = EnumSet.noneOf(AD_UNIT.class);

  private static InterstitialListener interstitialListener;

  private static boolean interstitialReady;

  public static void init(Activity activity, String appKey, AD_UNIT adUnit) {
    initialised.add(adUnit);
  }

  public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
    return new IronSourceBannerLayout(activity);
  }

  public static void loadBanner(IronSourceBannerLayout banner) {
    if (initialised.contains(AD_UNIT.BANNER)) {
      banner.listener.onBannerAdLoaded();
    } else {
      banner.listener.onBannerAdLoadFailed(new IronSourceError());
    }
  }

  public static void destroyBanner(IronSourceBannerLayout banner) {
    if (banner != null) {
      banner.setBannerListener(null);
    }
  }

  public static void setInterstitialListener(InterstitialListener listener) {
    interstitialListener = listener;
  }

  public static void loadInterstitial() {
    if (initialised.contains(AD_UNIT.INTERSTITIAL)) {
      interstitialReady = true;
      interstitialListener.onInterstitialAdReady();
    }
  }

  public static boolean isInterstitialReady() {
    return interstitialReady;
  }

  /** Shows a ready interstitial, which is closed at once and is then spent. */
  public static void showInterstitial(String placementName) {
    if (!interstitialReady) {
      interstitialListener.onInterstitialAdShowFailed(new IronSourceError());
      return;
    }
    interstitialReady = false;
    Log.i("IronSource", "Interstitial shown at placement " + placementName);
    interstitialListener.onInterstitialAdOpened();
    interstitialListener.onInterstitialAdShowSucceeded();
    interstitialListener.onInterstitialAdClosed();
  }

  public static void onPause(Activity activity) {
  }

  public static void onResume(Activity activity) {
  }
}
