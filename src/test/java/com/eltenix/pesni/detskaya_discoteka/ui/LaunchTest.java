/*
 * Follows the app's start as a launcher would. It opens the activity named by the launch intent
 * and expects it to finish and start another. It opens that second activity and checks that it is
 * StartActivity, that its nine player and banner views are shown, and that three songs are in
 * AudiosViewModel's shared list.
 */
package com.eltenix.pesni.detskaya_discoteka.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import audios.AudiosViewModel;

import com.eltenix.pesni.detskaya_discoteka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does; the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  @Test
  public void launcherOpensStartScreenWithSongsLoaded() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Activity splash = open(launch);
    // The first activity must be finishing, and it must have started the next activity through an
    // intent.
    assertTrue(splash.isFinishing());
    Intent next = shadowOf(splash).getNextStartedActivity();
    Activity start = open(next);
    assertTrue(start instanceof StartActivity);
    for (int id : new int[] {R.id.banner_container, R.id.seek_bar, R.id.progress_text, R.id.duration_text,
      R.id.previous_button, R.id.play_button, R.id.stop_button, R.id.next_button, R.id.repeat_button}) {
      assertTrue(start.findViewById(id).isShown());
    }
    // The list is static, so it can be read here without access to the activity's view model.
    assertEquals(3, AudiosViewModel.getAudios().getValue().size());
  }

  private Activity open(Intent intent) throws Exception {
    // Builds the activity from the class named in the intent, passing the intent along as the
    // activity's own.
    Class<?> activity = Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
  }
}
