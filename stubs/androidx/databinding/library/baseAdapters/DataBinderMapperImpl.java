// Stand-in for the data binding adapters library's mapper (androidx.databinding:databinding-adapters,
// not served): that library has no layouts of its own, so it binds none.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding b(View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding c(View[] views, int layoutId) {
    return null;
  }
}
