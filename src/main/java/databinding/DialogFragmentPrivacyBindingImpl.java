/*
 * Keeps just the inflated root; the test expects layout dialog_fragment_privacy to produce this
 * binding.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogFragmentPrivacyBindingImpl extends ViewDataBinding {
  public DialogFragmentPrivacyBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
