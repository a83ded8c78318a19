// Stand-in for the data binding runtime, which is not served here.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns an inflated layout into its binding. */
public abstract class DataBinderMapper {

  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

  /** Mappers asked in turn for the layouts that this one does not know. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
