// Stand-in for the data binding runtime's DataBinderMapper (androidx.databinding, not served by the
// registry): maps a layout id and its inflated views to the layout's binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

  /** Binding for a layout whose root is {@code view}, or null for a layout this mapper does not know. */
  public abstract ViewDataBinding b(View view, int layoutId);

  /** Binding for a merge layout inflated as several root views. */
  public abstract ViewDataBinding c(View[] views, int layoutId);

  /** Mappers of the libraries this module depends on. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
