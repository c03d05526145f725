// Stand-in for the mapper the data binding compiler generates in androidx.databinding for the app:
// it hands the app's own mapper (and the mappers it depends on) to DataBindingUtil.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class DataBinderMapperImpl extends DataBinderMapper {

  private final List<DataBinderMapper> mappers = new ArrayList<>();

  DataBinderMapperImpl() {
    addMapper(new com.example.housedesigngz.DataBinderMapperImpl());
  }

  private void addMapper(DataBinderMapper mapper) {
    for (DataBinderMapper known : mappers) {
      if (known.getClass() == mapper.getClass()) return;
    }
    mappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      addMapper(dependency);
    }
  }

  @Override
  public ViewDataBinding b(View view, int layoutId) {
    for (DataBinderMapper mapper : mappers) {
      ViewDataBinding binding = mapper.b(view, layoutId);
      if (binding != null) return binding;
    }
    return null;
  }

  @Override
  public ViewDataBinding c(View[] views, int layoutId) {
    for (DataBinderMapper mapper : mappers) {
      ViewDataBinding binding = mapper.c(views, layoutId);
      if (binding != null) return binding;
    }
    return null;
  }
}
