/*
 * Root-only binding; inflating layout dialog_fragment_share is expected to yield this class in the
 * mapper test.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogFragmentShareBindingImpl extends ViewDataBinding {
  public DialogFragmentShareBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
