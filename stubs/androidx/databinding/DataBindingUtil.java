// Stand-in for the data binding runtime, which is not served here.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

  /**
   * Inflates the layout and binds it through the app's mapper, then through each mapper that it
   * depends on; the first binding wins.
   */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, attachToParent);
    return (T) bind(new com.eltenix.pesni.detskaya_discoteka.DataBinderMapperImpl(), root, layoutId);
  }

  private static ViewDataBinding bind(DataBinderMapper mapper, View root, int layoutId) {
    ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      if (binding == null) {
        binding = bind(dependency, root, layoutId);
      }
    }
    return binding;
  }
}
