// Stand-in for the IronSource ad SDK, which can't be had here.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/** A plain banner: a solid strip. */
public class IronSourceBannerLayout extends FrameLayout {

  BannerListener listener;

  IronSourceBannerLayout(Context context) {
    super(context);
    setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
    setMinimumHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
  }

  public void setBannerListener(BannerListener listener) {
    this.listener = listener;
  }
}
