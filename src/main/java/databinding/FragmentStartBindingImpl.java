/*
 * Holds just the root view; the test expects layout fragment_start to inflate into it.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentStartBindingImpl extends ViewDataBinding {
  public FragmentStartBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
