// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding, not served): sets the
// layout as the activity's content and asks the build-generated mapper for the layout's binding.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  private DataBindingUtil() {}

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    int count = content.getChildCount();
    if (count == 1) {
      return (T) sMapper.b(content.getChildAt(0), layoutId);
    }
    View[] children = new View[count];
    for (int i = 0; i < count; i++) {
      children[i] = content.getChildAt(i);
    }
    return (T) sMapper.c(children, layoutId);
  }
}
