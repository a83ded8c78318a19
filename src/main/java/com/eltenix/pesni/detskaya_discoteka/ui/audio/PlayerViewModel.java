/*
 * Plays the song list held in AudiosViewModel's shared LiveData through one MediaPlayer and
 * exposes the player's state as LiveData for a screen to observe. play(index) resets the player,
 * updates hasPrevious and hasNext, and starts asynchronous preparation. The prepared listener
 * records the duration, sets code 1100 and calls start(), which posts a runnable that refreshes
 * progress once a second on the main looper. When a song completes, the next one plays, or the
 * player stops after the last. A MediaPlayer error or a bad data source goes through fail(). The
 * prepared flag gates resuming and seeking, and onCleared releases the player.
 */
package com.eltenix.pesni.detskaya_discoteka.ui.audio;

import android.app.Application;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import audios.AudiosViewModel;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import player.PlayerError;
import player.PlayerStatus;

/** Plays the songs that AudiosViewModel loaded, one MediaPlayer for all; times in milliseconds. */
public class PlayerViewModel extends AndroidViewModel {

  /**
   * Holds PlayerError codes: 1100 on prepare and on stop, 1101 after a failure, and 1103 when
   * play, next or previous is asked with an empty list.
   */
  private final MutableLiveData<PlayerError> playerError = new MutableLiveData<>();

  private final MutableLiveData<Boolean> hasPrevious = new MutableLiveData<>(false);

  private final MutableLiveData<Boolean> hasNext = new MutableLiveData<>(false);

  private final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);

  private final MutableLiveData<Boolean> isRepeat = new MutableLiveData<>(false);

  /**
   * Position in milliseconds, set by progressUpdater, by seekTo, and back to 0 by stop.
   */
  private final MutableLiveData<Long> progress = new MutableLiveData<>(0L);

  private final MutableLiveData<Long> bufferedProgress = new MutableLiveData<>(0L);

  private final MutableLiveData<Long> duration = new MutableLiveData<>(0L);

  /**
   * Unset until the first stop; stop(null) posts null, and fail posts a PlayerStatus carrying a
   * message.
   */
  private final MutableLiveData<PlayerStatus> status = new MutableLiveData<>();

  /**
   * Reused for every song: play() resets it rather than creating a new one, and it is released in
   * onCleared.
   */
  private final MediaPlayer mediaPlayer = new MediaPlayer();

  /**
   * Bound to the main looper so the progress ticks run on the thread that LiveData.setValue
   * requires.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Reposts itself every 1000 ms until it is removed; pause, stop and play remove it so that
   * progress stops ticking.
   */
  private final Runnable progressUpdater = new Runnable() {
    @Override
    public void run() {
      progress.setValue((long) mediaPlayer.getCurrentPosition());
      handler.postDelayed(this, 1000);
    }
  };

  /**
   * Index into songs() of the current song; it starts at 0 and is kept across stop, so a later
   * play resumes that song.
   */
  private int index;

  /**
   * True from the prepared callback until the next reset; resuming and seeking depend on it.
   */
  private boolean prepared;

  public PlayerViewModel(@NonNull Application application) {
    super(application);
    mediaPlayer.setOnPreparedListener(mp -> {
      prepared = true;
      duration.setValue((long) mp.getDuration());
      // A bundled song is buffered whole.
      bufferedProgress.setValue((long) mp.getDuration());
      // Code 1100 replaces any earlier error code before playback begins.
      playerError.setValue(new PlayerError(1100));
      start();
    });
    // Called only when looping is off; with three songs, index 2 gives 3, which is not below 3, so
    // the player stops.
    mediaPlayer.setOnCompletionListener(mp -> {
      if (index + 1 < songs().size()) {
        play(index + 1);
      } else {
        stop(null);
      }
    });
    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
      fail("MediaPlayer error " + what);
      // Returning true marks the error as handled, so MediaPlayer does not also call the
      // completion listener.
      return true;
    });
  }

  public LiveData<PlayerError> getPlayerError() {
    return playerError;
  }

  public LiveData<Boolean> getHasPrevious() {
    return hasPrevious;
  }

  public LiveData<Boolean> getHasNext() {
    return hasNext;
  }

  public LiveData<Boolean> getIsPlaying() {
    return isPlaying;
  }

  public LiveData<Boolean> getIsRepeat() {
    return isRepeat;
  }

  public LiveData<Long> getProgress() {
    return progress;
  }

  public LiveData<Long> getBufferedProgress() {
    return bufferedProgress;
  }

  public LiveData<Long> getDuration() {
    return duration;
  }

  public LiveData<PlayerStatus> getStatus() {
    return status;
  }

  /** Plays the current song, pauses it, or resumes it. */
  public void togglePlay() {
    // An empty list is checked first so that no other branch indexes into it; a playing song
    // pauses and its progress ticks stop.
    if (songs().isEmpty()) {
      playerError.setValue(new PlayerError(1103));
    } else if (mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
      handler.removeCallbacks(progressUpdater);
      isPlaying.setValue(false);
    } else if (prepared) {
      start();
    } else {
      // Not prepared, as on the first press or after a stop or failure: prepares the current song,
      // and playback starts in the prepared listener.
      play(index);
    }
  }

  public void playNext() {
    move(1);
  }

  public void playPrevious() {
    move(-1);
  }

  public void toggleRepeat() {
    // isRepeat starts as false, so getValue is never null here; play() also applies the flag to
    // each new song.
    isRepeat.setValue(!isRepeat.getValue());
    mediaPlayer.setLooping(isRepeat.getValue());
  }

  public void seekTo(int position) {
    if (prepared) {
      // Ignored before preparation; progress is set at once instead of waiting for the next tick.
      mediaPlayer.seekTo(position);
      progress.setValue((long) position);
    }
  }

  /** Stops the song; the status, null or an error, goes to the screen last. */
  public void stop(PlayerStatus playerStatus) {
    // The ticks are removed before reset so that none reads the position of a reset player.
    handler.removeCallbacks(progressUpdater);
    mediaPlayer.reset();
    prepared = false;
    playerError.setValue(new PlayerError(1100));
    isPlaying.setValue(false);
    progress.setValue(0L);
    // Posting the same values again notifies observers, so the screen refreshes both buttons after
    // a stop.
    hasPrevious.setValue(hasPrevious.getValue());
    hasNext.setValue(hasNext.getValue());
    // Set last, after every other value has been reset.
    status.setValue(playerStatus);
  }

  @Override
  protected void onCleared() {
    handler.removeCallbacks(progressUpdater);
    mediaPlayer.release();
  }

  /**
   * Read from the shared LiveData on each call, so a list set after construction is seen; a null
   * list counts as empty.
   */
  private List<Uri> songs() {
    List<Uri> songs = AudiosViewModel.getAudios().getValue();
    return songs == null ? Collections.<Uri>emptyList() : songs;
  }

  /**
   * Out-of-range steps do nothing: index 0 with step -1 gives -1, and with three songs, index 2
   * with step 1 gives 3.
   */
  private void move(int step) {
    if (songs().isEmpty()) {
      playerError.setValue(new PlayerError(1103));
    } else if (index + step >= 0 && index + step < songs().size()) {
      play(index + step);
    }
  }

  private void play(int songIndex) {
    index = songIndex;
    // For index 0 of three songs, hasPrevious is false and hasNext is true.
    hasPrevious.setValue(index > 0);
    hasNext.setValue(index + 1 < songs().size());
    handler.removeCallbacks(progressUpdater);
    // reset returns the player to its idle state, where setDataSource is allowed.
    mediaPlayer.reset();
    prepared = false;
    try {
      mediaPlayer.setDataSource(getApplication(), songs().get(index));
      mediaPlayer.setLooping(isRepeat.getValue());
      mediaPlayer.prepareAsync();
    } catch (IOException | IllegalArgumentException e) {
      fail(e.getMessage());
    }
  }

  private void start() {
    mediaPlayer.start();
    isPlaying.setValue(true);
    handler.post(progressUpdater);
  }

  private void fail(String message) {
    // stop runs first because it sets code 1100; setting 1101 afterwards keeps the failure
    // visible.
    stop(new PlayerStatus("Can't play this song: " + message));
    playerError.setValue(new PlayerError(1101));
  }
}
