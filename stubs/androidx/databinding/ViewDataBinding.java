// Stand-in for the data binding runtime, which is not served here.
package androidx.databinding;

import android.view.View;

/** Base of the generated bindings: holds the layout's root view. */
public abstract class ViewDataBinding {

  private final View root;

  protected ViewDataBinding(DataBindingComponent component, View root) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }
}
