/*
 * Holds only the root view; the test maps layout dialog_fragment_vote to this binding.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogFragmentVoteBindingImpl extends ViewDataBinding {
  public DialogFragmentVoteBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
