/*
 * Looks up the ten views of the activity_start root by id and passes them up in
 * ActivityStartBinding's parameter order; an id that is not found leaves that field null.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eltenix.pesni.detskaya_discoteka.R;

public class ActivityStartBindingImpl extends ActivityStartBinding {

  public ActivityStartBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.banner_container), root.findViewById(R.id.duration_text),
      root.findViewById(R.id.error_layout), root.findViewById(R.id.next_button),
      root.findViewById(R.id.play_button), root.findViewById(R.id.previous_button),
      root.findViewById(R.id.progress_text), root.findViewById(R.id.repeat_button),
      root.findViewById(R.id.seek_bar), root.findViewById(R.id.stop_button));
  }
}
