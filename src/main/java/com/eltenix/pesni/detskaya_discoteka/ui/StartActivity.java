/*
 * Hosts the main player screen. It inflates the start layout, wires its buttons and seek bar to a
 * PlayerViewModel, and mirrors the player's LiveData for state, progress, duration and errors back
 * onto the views. A MainViewModel counts clicks, and each change of that count may show an
 * IronSource interstitial; a banner is also loaded into its container when resources enable ads.
 * Once playback starts, a phone state listener is registered that stops the player when a call
 * rings or is answered. On creation the activity also loads the audio list and, unless a resource
 * flag says otherwise, asks Google Play whether an update exists.
 */
package com.eltenix.pesni.detskaya_discoteka.ui;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import audios.AudiosViewModel;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.eltenix.pesni.detskaya_discoteka.R;
import com.eltenix.pesni.detskaya_discoteka.ui.audio.PlayerViewModel;

import databinding.ActivityStartBinding;

import java.text.NumberFormat;
import java.util.Locale;

import main.MainViewModel;

import player.PlayerError;
import player.PlayerStatus;

import utils.TimeFormatter;

public class StartActivity extends ComponentActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

  private ActivityStartBinding binding;

  private PlayerViewModel playerViewModel;

  private MainViewModel viewModel;

  private NumberFormat numberFormat;

  /**
   * Set while the player reports code 1101 or 1103; while it is true, the previous, next and play
   * update methods leave the error icons in place.
   */
  private boolean hasPlayerError = false;

  private TelephonyManager telephonyManager;

  private IronSourceBannerLayout bannerLayout;

  /**
   * Registered by listenForCalls. A ringing or off-hook state stops playback, while an idle state
   * changes nothing.
   */
  private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
      if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
        playerViewModel.stop(null);
      }
      super.onCallStateChanged(state, incomingNumber);
    }
  };

  private void checkForUpdate() {
    // Skipped when the only_for_samsumg_store resource is true, so no Play update lookup happens
    // in that build.
    if (!getResources().getBoolean(R.bool.only_for_samsumg_store)) {
      // Requests the update info and passes it on when it arrives
      AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(this::handleUpdateResult);
    }
  }

  private void handleUpdateResult(AppUpdateInfo appUpdateInfo) {
    // Only UPDATE_AVAILABLE counts; any other availability, such as an update already in progress,
    // sets the flag to false.
    viewModel.setUpdateAvailable(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE);
  }

  private void onPlayerError(PlayerError playerError) {
    // A null error or code 1100 takes the else branch and restores normal clicks. Codes 1101 and
    // 1103 switch to the error state, and any other code changes nothing.
    if (playerError != null && playerError.getCode() != 1100) {
      if (playerError.getCode() == 1101 ||
        playerError.getCode() == 1103
      ) {
        hasPlayerError = true;
        binding.previousButton
          .setImageDrawable(ContextCompat
            .getDrawable(this, R.drawable.ic_medium_media_error_player_error));
        binding.nextButton
          .setImageDrawable(ContextCompat
            .getDrawable(this, R.drawable.ic_medium_media_error_player_error));
        binding.playButton
          .setImageDrawable(ContextCompat
            .getDrawable(this, R.drawable.ic_medium_media_error_player_error));
        // Removing the listeners makes the three buttons inert until a null error or code 1100
        // arrives and the else branch reattaches them.
        binding.nextButton.setOnClickListener(null);
        binding.previousButton.setOnClickListener(null);
        binding.playButton.setOnClickListener(null);
        Toast.makeText(this, "Error Player", Toast.LENGTH_SHORT).show();
      }
    } else {
      // Clearing the flag lets the next hasPrevious, hasNext and isPlaying values redraw these
      // buttons; nothing else replaces the error icons, so they stay until those values arrive.
      hasPlayerError = false;
      binding.nextButton.setOnClickListener(this);
      binding.previousButton.setOnClickListener(this);
      binding.playButton.setOnClickListener(this);
    }
  }

  private void updatePreviousButton(Boolean aBoolean) {
    if (!hasPlayerError) {
      if (aBoolean) {
        binding.previousButton
          .setImageDrawable(ContextCompat
            .getDrawable(this, R.drawable.ic_medium_media_previous_player));
      } else {
        binding.previousButton
          .setImageDrawable(ContextCompat
            .getDrawable(this, R.drawable.ic_medium_media_previous_player_desabled));
      }
    }
  }

  private void updateNextButton(Boolean aBoolean) {
    if (!hasPlayerError) {
      if (aBoolean) {
        binding.nextButton
          .setImageDrawable(ContextCompat
            .getDrawable(this, R.drawable.ic_medium_media_next_player));
      } else {
        binding.nextButton
          .setImageDrawable(ContextCompat
            .getDrawable(this, R.drawable.ic_medium_media_next_player_desabled));
      }
    }
  }

  private void updatePlayButton(Boolean aBoolean) {
    if (!hasPlayerError) {
      if (aBoolean) {
        // This is the only place calls start being watched, so the call listener exists only after
        // playback has begun at least once.
        listenForCalls();
        binding.playButton
          .setImageDrawable(ContextCompat
            .getDrawable(this, R.drawable.ic_medium_media_pause_player));
      } else {
        binding.playButton
          .setImageDrawable(ContextCompat
            .getDrawable(this, R.drawable.ic_medium_media_play_player));
      }
    }
  }

  private void updateRepeatButton(Boolean aBoolean) {
    if (aBoolean) {
      binding.repeatButton
        .setImageDrawable(ContextCompat
          .getDrawable(this, R.drawable.ic_medium_media_repeat_player_enabled));
    } else {
      binding.repeatButton
        .setImageDrawable(ContextCompat
          .getDrawable(this, R.drawable.ic_medium_media_repeat_player));
    }
  }

  private void updateProgress(Long progress) {
    // The seek bar works in ints, so the Long position is narrowed, while the full value drives
    // the text label.
    binding.seekBar.setProgress(progress.intValue());
    binding.progressText.setText(TimeFormatter.format(progress, numberFormat, true));
  }

  private void updateSecondaryProgress(Long secondaryProgress) {
    binding.seekBar.setSecondaryProgress(secondaryProgress.intValue());
  }

  private void updateDuration(Long duration) {
    // Setting the maximum to the duration puts the positions from updateProgress and
    // updateSecondaryProgress on the same scale.
    binding.seekBar.setMax(duration.intValue());
    binding.durationText.setText(TimeFormatter.format(duration, numberFormat, true));
  }

  /**
   * A status without an error hides the error layout and also unregisters the call listener.
   */
  private void showError(PlayerStatus error) {
    if (error != null && error.hasError()) {
      Toast.makeText(StartActivity.this, error.getMessage(), Toast.LENGTH_SHORT)
        .show();
      binding.errorLayout.setVisibility(View.VISIBLE);
    } else {
      binding.errorLayout.setVisibility(View.GONE);
      stopListeningCalls();
    }
  }

  /**
   * Both checks use the interval from the iron_repeat_interstitial_clicks resource. With an
   * interval of 5, a count of 4 gives (4+1) % 5 == 0 and shows the notice toast; the next click,
   * count 5, gives 5 % 5 == 0 and shows the interstitial. Each step happens only if an
   * interstitial is ready at that moment.
   */
  private void onClickCountChanged(Integer clickCount) {
    if ((((clickCount.intValue() + 1) % getResources()
      .getInteger(R.integer.iron_repeat_interstitial_clicks)) == 0 && IronSource
      .isInterstitialReady())) {
      Toast.makeText(this, getString(R.string.pub_comming_soon), Toast.LENGTH_SHORT)
        .show();
    }

    if ((clickCount.intValue() % getResources()
      .getInteger(R.integer.iron_repeat_interstitial_clicks)) == 0 && IronSource
      .isInterstitialReady()) {
      IronSource.showInterstitial(getString(R.string.iron_mediation_interstitial_name));
    }
  }

  private void listenForCalls() {
    // telephonyManager stays null if the telephony service lookup in onCreate returns null, and
    // then nothing is registered.
    if (telephonyManager != null && phoneStateListener != null) {
      telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
  }

  private void loadBannerAd() {
    // SMART size lets the SDK choose the banner size; the banner is inserted at index 0 of the
    // container, full width and wrapping its height.
    bannerLayout = IronSource.createBanner(this, ISBannerSize.SMART);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
    );
    binding.bannerContainer.addView(bannerLayout, 0, layoutParams);
    bannerLayout.setBannerListener(new BannerListener() {

      private void removeBannerViews() {
        binding.bannerContainer.removeAllViews();
      }

      @Override
      public void onBannerAdClicked() {
      }

      @Override
      public void onBannerAdLoaded() {
        // The container becomes visible only after a banner has loaded.
        binding.bannerContainer.setVisibility(View.VISIBLE);
      }

      @Override
      public void onBannerAdLoadFailed(IronSourceError error) {
        // On failure the banner views are removed and the container is hidden, so an empty banner
        // takes no space.
        runOnUiThread(this::removeBannerViews);
        binding.bannerContainer.setVisibility(View.GONE);
      }

      @Override
      public void onBannerAdScreenDismissed() {
      }

      @Override
      public void onBannerAdScreenPresented() {
      }

      @Override
      public void onBannerAdLeftApplication() {
      }
    });
    IronSource.loadBanner(bannerLayout);
  }

  private void loadInterstitialAd() {
    // Each call installs a fresh listener and requests one interstitial; onClickCountChanged shows
    // it only when isInterstitialReady reports one loaded.
    IronSource.setInterstitialListener(new InterstitialListener() {
      @Override
      public void onInterstitialAdReady() {
      }

      @Override
      public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
      }

      @Override
      public void onInterstitialAdOpened() {
      }

      @Override
      public void onInterstitialAdClosed() {
        // Loads the next interstitial once the current one is closed
        loadInterstitialAd();
      }

      @Override
      public void onInterstitialAdShowSucceeded() {
      }

      @Override
      public void onInterstitialAdShowFailed(IronSourceError error) {
      }

      @Override
      public void onInterstitialAdClicked() {
      }
    });

    IronSource.loadInterstitial();
  }

  private void stopListeningCalls() {
    if (telephonyManager != null && phoneStateListener != null) {
      // LISTEN_NONE unregisters the same listener instance that listenForCalls passed in.
      telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    // Each click bumps the count before its action runs, and through onClickCountChanged that may
    // show an interstitial.
    viewModel.incrementClickCount();
    if (v == binding.seekBar){
      playerViewModel.seekTo(binding.seekBar.getProgress());
    } else if (v == binding.stopButton) {
      playerViewModel.stop(null);
    } else if (v == binding.repeatButton) {
      playerViewModel.toggleRepeat();
    } else if (v == binding.nextButton) {
      playerViewModel.playNext();
    } else if (v == binding.previousButton) {
      playerViewModel.playPrevious();
    } else if (v == binding.playButton) {
      playerViewModel.togglePlay();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout direction is forced before super.onCreate and before the layout is inflated.
    if (getResources().getBoolean(R.bool.is_rtl_mode)) {
      getWindow().getDecorView()
        .setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }
    super.onCreate(savedInstanceState);
    telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    binding = ActivityStartBinding.inflate(getLayoutInflater());
    // English locale with at least two integer digits, so a value of 5 is written as "05" when
    // TimeFormatter builds the time labels.
    numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
    numberFormat.setMinimumIntegerDigits(2);

    binding.seekBar.setOnSeekBarChangeListener(this);
    binding.stopButton.setOnClickListener(this);
    binding.nextButton.setOnClickListener(this);
    binding.previousButton.setOnClickListener(this);
    binding.playButton.setOnClickListener(this);
    binding.repeatButton.setOnClickListener(this);
    // All three view models come from a provider scoped to this activity, so they survive
    // configuration changes together.
    viewModel = new ViewModelProvider(this).get(MainViewModel.class);
    playerViewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
    AudiosViewModel listViewModel = new ViewModelProvider(this).get(AudiosViewModel.class);
    // Starts loading the audio list when the activity is created.
    listViewModel.load();
    // observes
    playerViewModel.getPlayerError()
      .observe(this, this::onPlayerError);
    playerViewModel.getHasPrevious()
      .observe(this, this::updatePreviousButton);
    playerViewModel.getHasNext()
      .observe(this, this::updateNextButton);
    playerViewModel.getIsPlaying()
      .observe(this, this::updatePlayButton);
    playerViewModel.getIsRepeat()
      .observe(this, this::updateRepeatButton);
    playerViewModel.getProgress()
      .observe(this, this::updateProgress);
    playerViewModel.getBufferedProgress()
      .observe(this, this::updateSecondaryProgress);
    playerViewModel.getDuration()
      .observe(this, this::updateDuration);
    playerViewModel.getStatus()
      .observe(this, this::showError);
    // end observes
    if (getResources().getBoolean(R.bool.use_pub) && !TextUtils.isEmpty(getResources().getString(R.string.iron_mediation_app_key))) {
      IronSource.init(this, getString(R.string.iron_mediation_app_key), IronSource.AD_UNIT.BANNER);
      IronSource.init(this, getString(R.string.iron_mediation_app_key), IronSource.AD_UNIT.INTERSTITIAL);
      loadBannerAd();
      loadInterstitialAd();
    }
    viewModel.getClickCount().observe(this, this::onClickCountChanged);
    checkForUpdate();
    // The content view is set last, after every listener and observer has been attached.
    setContentView(binding.getRoot());
  }

  @Override
  public void onDestroy() {
    // Unregisters the call listener before teardown, so the telephony service no longer calls into
    // this activity.
    stopListeningCalls();
    super.onDestroy();
    IronSource.destroyBanner(bannerLayout);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Forwards pause to the IronSource SDK, paired with the resume call in onResume.
    IronSource.onPause(this);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  }

  @Override
  protected void onResume() {
    super.onResume();
    IronSource.onResume(this);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    // Seeking happens only when the user lifts their finger, not on each progress change, so a
    // drag does not issue a seek for every step.
    playerViewModel.seekTo(seekBar.getProgress());
  }
}
