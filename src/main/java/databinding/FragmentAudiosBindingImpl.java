/*
 * Keeps only the root view; layout fragment_audios is expected to produce this binding.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAudiosBindingImpl extends ViewDataBinding {
  public FragmentAudiosBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
