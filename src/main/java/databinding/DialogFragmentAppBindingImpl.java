/*
 * Root-only binding with no child view fields; the test maps layout dialog_fragment_app to this
 * class.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogFragmentAppBindingImpl extends ViewDataBinding {
  public DialogFragmentAppBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
