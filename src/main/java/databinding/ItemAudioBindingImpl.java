/*
 * Keeps only the root view; the test maps layout item_audio to this binding.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAudioBindingImpl extends ViewDataBinding {
  public ItemAudioBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
