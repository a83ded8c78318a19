/*
 * Drives StartActivity's player buttons under Robolectric, with ShadowMediaPlayer given a length
 * for each loaded song. Each test then checks the button icons and time texts the activity shows.
 * Time passes only when the test idles the main looper, so run(millis) advances playback and the
 * one-second progress ticks together. The last test checks TimeFormatter directly.
 */
package com.eltenix.pesni.detskaya_discoteka.ui;

import static com.eltenix.pesni.detskaya_discoteka.R.drawable.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.*;

import audios.AudiosViewModel;

import com.eltenix.pesni.detskaya_discoteka.R;

import java.io.IOException;
import java.text.NumberFormat;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import utils.TimeFormatter;

/** Jobs 3 to 9 through StartActivity's own buttons; song i lasts (i + 1) * 61 s. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

  private StartActivity activity;

  private List<Uri> songs;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    // Read after setup, once the started activity has filled the shared static list.
    songs = AudiosViewModel.getAudios().getValue();
    for (int i = 0; i < songs.size(); i++) {
      // The lengths are 61 000, 122 000 and 183 000 ms, shown as 01:01, 02:02 and 03:03; the 0 is
      // the preparation delay, so preparation finishes on the next looper run.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, songs.get(i)),
        new ShadowMediaPlayer.MediaInfo((i + 1) * 61_000, 0));
    }
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
    // run(0) flushes work the click posted, such as the prepared callback and the first progress
    // tick.
    run(0);
  }

  private void run(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private int icon(int id) {
    // Compares the resource the drawable was built from, since the drawables themselves cannot be
    // compared by id.
    return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void playPausesAndResumes() {
    click(R.id.play_button);
    assertEquals(ic_medium_media_pause_player, icon(R.id.play_button));
    run(2_000);
    click(R.id.play_button);
    assertEquals(ic_medium_media_play_player, icon(R.id.play_button));
    run(5_000);
    click(R.id.play_button);
    assertEquals(ic_medium_media_pause_player, icon(R.id.play_button));
    // Played for 2 000 ms and then paused for 5 000 ms, so the position is 2 s; the tick posted on
    // resume shows 00:02.
    assertEquals("00:02", text(R.id.progress_text));
  }

  @Test
  public void stopResetsProgress() {
    click(R.id.play_button);
    run(3_000);
    click(R.id.stop_button);
    assertEquals(ic_medium_media_play_player, icon(R.id.play_button));
    // stop sets progress back to 0, shown as 00:00.
    assertEquals("00:00", text(R.id.progress_text));
  }

  @Test
  public void nextAndPreviousStopAtTheEnds() {
    click(R.id.play_button);
    // Previous at index 0 is out of range and does nothing, so the first song's 01:01 stays.
    click(R.id.previous_button);
    assertEquals(ic_medium_media_previous_player_desabled, icon(R.id.previous_button));
    assertEquals("01:01", text(R.id.duration_text));
    click(R.id.next_button);
    click(R.id.next_button);
    // Two clicks reach index 2; the third would give 3, which is out of range for three songs, so
    // 03:03 stays.
    click(R.id.next_button);
    assertEquals(ic_medium_media_next_player_desabled, icon(R.id.next_button));
    assertEquals("03:03", text(R.id.duration_text));
    click(R.id.previous_button);
    // Back at index 1, with 02:02 shown and both buttons enabled.
    assertEquals("02:02", text(R.id.duration_text));
    assertEquals(ic_medium_media_next_player, icon(R.id.next_button));
    assertEquals(ic_medium_media_previous_player, icon(R.id.previous_button));
  }

  @Test
  public void songEndPlaysNextAndStopsAfterTheLast() {
    // With nothing prepared, next moves straight to index 1 and playback begins there.
    click(R.id.next_button);
    // 122 000 ms is song 1's length, so completion moves on to song 2, which then plays.
    run(122_000);
    assertEquals("03:03", text(R.id.duration_text));
    assertEquals(ic_medium_media_pause_player, icon(R.id.play_button));
    run(183_000);
    // Song 2 runs its 183 000 ms, and as the last song it stops the player.
    assertEquals(ic_medium_media_play_player, icon(R.id.play_button));
  }

  @Test
  public void repeatLoopsTheSong() {
    click(R.id.repeat_button);
    assertEquals(ic_medium_media_repeat_player_enabled, icon(R.id.repeat_button));
    click(R.id.play_button);
    // 62 000 ms passes song 0's 61 000 ms length, but looping keeps song 0 playing.
    run(62_000);
    assertEquals("01:01", text(R.id.duration_text));
    assertEquals(ic_medium_media_pause_player, icon(R.id.play_button));
    click(R.id.repeat_button);
    assertEquals(ic_medium_media_repeat_player, icon(R.id.repeat_button));
  }

  @Test
  public void seekBarFollowsPlaybackAndSeeksOnRelease() {
    click(R.id.play_button);
    run(2_500);
    SeekBar seekBar = activity.findViewById(R.id.seek_bar);
    assertEquals(61_000, seekBar.getMax());
    // Secondary progress equals the duration because the buffered progress is set to the full
    // length on preparation.
    assertEquals(61_000, seekBar.getSecondaryProgress());
    assertEquals("00:02", text(R.id.progress_text));
    seekBar.setProgress(30_000);
    // Calls the activity's listener as a release of the thumb would, seeking to 30 000 ms; 2 500
    // ms more puts the position above 31 000.
    activity.onStopTrackingTouch(seekBar);
    run(2_500);
    assertTrue(seekBar.getProgress() > 31_000);
  }

  @Test
  public void failingSongLocksButtonsUntilStop() {
    // setDataSource for song 0 will throw, so play goes through the failure path.
    ShadowMediaPlayer.addException(DataSource.toDataSource(activity, songs.get(0)), new IOException("broken"));
    click(R.id.play_button);
    assertEquals("Error Player", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.findViewById(R.id.error_layout).isShown());
    for (int id : new int[] {R.id.play_button, R.id.next_button, R.id.previous_button}) {
      assertEquals(ic_medium_media_error_player_error, icon(id));
    }
    // While the error is shown, next does not load song 1, so the duration text stays at 00:00.
    click(R.id.next_button);
    assertEquals("00:00", text(R.id.duration_text));
    click(R.id.stop_button);
    assertEquals(ic_medium_media_play_player, icon(R.id.play_button));
    // After stop, the play icon returns and the error layout is hidden.
    assertFalse(activity.findViewById(R.id.error_layout).isShown());
  }

  @Test
  public void playWithNoSongsLocksButtons() {
    // An empty list makes play report code 1103, and the play button shows the error icon.
    AudiosViewModel.getAudios().setValue(Collections.emptyList());
    click(R.id.play_button);
    assertEquals(ic_medium_media_error_player_error, icon(R.id.play_button));
  }

  @Test
  public void ringingCallStopsPlayback() {
    click(R.id.play_button);
    // Sets the call state to ringing on the shadow TelephonyManager; run(0) lets the notification
    // run, after which the play icon shows.
    shadowOf(activity.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
    run(0);
    assertEquals(ic_medium_media_play_player, icon(R.id.play_button));
  }

  @Test
  public void timeFormatterShowsHoursOnlyWhenThereAreSome() {
    NumberFormat twoDigits = NumberFormat.getInstance(Locale.ENGLISH);
    twoDigits.setMinimumIntegerDigits(2);
    // 5 999 ms gives 5 s, shown as 00:05; 65 s gives 1 min 5 s, shown as 01:05; 3 605 000 ms gives
    // 3 605 s, which is 1 h 0 min 5 s, shown as 01:00:05.
    assertEquals("00:05", TimeFormatter.format(5_999L, twoDigits, true));
    assertEquals("01:05", TimeFormatter.format(65L, twoDigits, false));
    assertEquals("01:00:05", TimeFormatter.format(3_605_000L, twoDigits, true));
  }
}
