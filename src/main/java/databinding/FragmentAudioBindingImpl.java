/*
 * Root-only binding; the test expects layout fragment_audio to inflate into this class.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAudioBindingImpl extends ViewDataBinding {
  public FragmentAudioBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
