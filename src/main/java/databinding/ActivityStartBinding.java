/*
 * Holds direct references to the views of activity_start so that callers avoid repeated lookups.
 * The subclass finds each view by id and passes it to the constructor. inflate goes through
 * DataBindingUtil, so the object it returns is whatever class the app's mapper builds for that
 * layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltenix.pesni.detskaya_discoteka.R;

/** Binding of activity_start: one field per view that StartActivity uses. */
public abstract class ActivityStartBinding extends ViewDataBinding {

  public final FrameLayout bannerContainer;

  public final TextView durationText;

  /**
   * Typed as a plain View, like stopButton, so no cast to a specific widget is needed.
   */
  public final View errorLayout;

  public final ImageButton nextButton;

  public final ImageButton playButton;

  public final ImageButton previousButton;

  public final TextView progressText;

  public final ImageButton repeatButton;

  public final SeekBar seekBar;

  public final View stopButton;

  /**
   * The parameter order must match the call in ActivityStartBindingImpl; the three ImageButton
   * parameters sit next to each other, so swapping two of them would still compile.
   */
  protected ActivityStartBinding(DataBindingComponent component, View root, FrameLayout bannerContainer,
    TextView durationText, View errorLayout, ImageButton nextButton, ImageButton playButton,
    ImageButton previousButton, TextView progressText, ImageButton repeatButton, SeekBar seekBar,
    View stopButton) {
    super(component, root);
    this.bannerContainer = bannerContainer;
    this.durationText = durationText;
    this.errorLayout = errorLayout;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.previousButton = previousButton;
    this.progressText = progressText;
    this.repeatButton = repeatButton;
    this.seekBar = seekBar;
    this.stopButton = stopButton;
  }

  /**
   * Inflates with no parent and leaves the result unattached; the caller places getRoot() itself.
   */
  public static ActivityStartBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_start, null, false);
  }
}
