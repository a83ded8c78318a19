/*
 * Root-only binding; the test maps layout fragment_audios_reorder, with its underscores, to this
 * class.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAudiosReorderBindingImpl extends ViewDataBinding {
  public FragmentAudiosReorderBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
