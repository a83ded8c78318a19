// Stand-in for the IronSource ad SDK, which can't be had here.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerListener {

  void onBannerAdClicked();

  void onBannerAdLoaded();

  void onBannerAdLoadFailed(IronSourceError error);

  void onBannerAdScreenDismissed();

  void onBannerAdScreenPresented();

  void onBannerAdLeftApplication();
}
