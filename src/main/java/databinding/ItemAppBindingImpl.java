/*
 * Root-only binding; the test expects layout item_app to yield this class.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAppBindingImpl extends ViewDataBinding {
  public ItemAppBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
