// Stand-in for the IronSource ad SDK, which can't be had here.
package com.ironsource.mediationsdk;

public class ISBannerSize {

  public static final ISBannerSize SMART = new ISBannerSize();
}
