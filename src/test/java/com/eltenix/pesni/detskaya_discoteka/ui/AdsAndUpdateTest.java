/*
 * Starts StartActivity under Robolectric with AppUpdateManagerFactory shadowed, so the update
 * check is answered by Play Core's FakeAppUpdateManager. One test checks that the banner container
 * shows one child view while the repeat button is clicked nine times. The coming-soon toast must
 * appear on clicks 4 and 9 only, and one IronSource log entry must exist from click 5 onward. The
 * other test checks that MainViewModel's update flag follows whether the fake reports an update.
 */
package com.eltenix.pesni.detskaya_discoteka.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.eltenix.pesni.detskaya_discoteka.R;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import main.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Lists the Play Core update package for instrumentation so the shadow below can take over its
 * factory.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsAndUpdateTest.ShadowStore.class, instrumentedPackages = "com.google.android.play.core.appupdate")
public class AdsAndUpdateTest {

  /** The store's part: the library's own fake answers the update check. */
  @Implements(AppUpdateManagerFactory.class)
  public static class ShadowStore {
    /**
     * Static and read in create, so it must be set before the activity is built; the test puts it
     * back to false in a finally block.
     */
    static boolean updateAvailable;

    @Implementation
    protected static AppUpdateManager create(Context context) {
      FakeAppUpdateManager store = new FakeAppUpdateManager(context);
      if (updateAvailable) {
        store.setUpdateAvailable(2);
      }
      return store;
    }
  }

  @Test
  public void bannerShowsAndEveryFifthClickShowsAnInterstitial() {
    StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    ViewGroup banner = activity.findViewById(R.id.banner_container);
    assertTrue(banner.isShown());
    // The banner container holds exactly one child view once the activity is set up.
    assertEquals(1, banner.getChildCount());
    String comingSoon = activity.getString(R.string.pub_comming_soon);
    for (int click = 1; click <= 9; click++) {
      activity.findViewById(R.id.repeat_button).performClick();
      // For example, click 4 must show the toast and click 5 must not, while click 5 is the first
      // to find an IronSource entry.
      assertEquals(click == 4 || click == 9 ? comingSoon : null, ShadowToast.getTextOfLatestToast());
      assertEquals(click >= 5 ? 1 : 0, ShadowLog.getLogsForTag("IronSource").size());
      // Clears the toast, so the next click with no toast reads null.
      ShadowToast.reset();
    }
    // The single IronSource entry must end with DefaultInterstitial.
    assertTrue(ShadowLog.getLogsForTag("IronSource").get(0).msg.endsWith("DefaultInterstitial"));
  }

  @Test
  public void updateFlagFollowsTheStoreAnswer() {
    // With the flag unset, the fake reports no update, so the model's flag stays false.
    assertFalse(updateAvailable());
    ShadowStore.updateAvailable = true;
    try {
      assertTrue(updateAvailable());
    } finally {
      ShadowStore.updateAvailable = false;
    }
  }

  private boolean updateAvailable() {
    StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    // The provider is scoped to the activity, so it returns the same MainViewModel the activity
    // uses, and its Boolean is unboxed here.
    return new ViewModelProvider(activity).get(MainViewModel.class).getUpdateAvailable().getValue();
  }
}
