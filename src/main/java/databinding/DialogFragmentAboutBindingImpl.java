/*
 * Binding that keeps only the root view; DataBinderMapperImplTest expects layout
 * dialog_fragment_about to inflate into it.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogFragmentAboutBindingImpl extends ViewDataBinding {
  public DialogFragmentAboutBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
