// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding, not served): the base
// of the generated binding classes; y1 is the runtime's mapBindings, z1 its requestRebind.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

  private final View mRoot;
  private boolean mPendingRebind;

  protected ViewDataBinding(View root) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }

  /** Writes the binding's variables into its views; the app's layouts declare none. */
  protected abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  public void executePendingBindings() {
    mPendingRebind = false;
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  /** Schedules executePendingBindings on the root's thread once, however often it is asked. */
  public void z1() {
    if (mPendingRebind) return;
    mPendingRebind = true;
    mRoot.post(this::executePendingBindings);
  }

  /**
   * Fills {@code bindings} from the tree under {@code root}: a view tagged "layout/NAME_N" goes to
   * index N, a view whose id is in {@code viewsWithIds} to the index mapped there.
   */
  public static void y1(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
    Object tag = root.getTag();
    if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
      String name = (String) tag;
      int index = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
      if (bindings[index] == null) bindings[index] = root;
    } else if (viewsWithIds != null) {
      int index = viewsWithIds.get(root.getId(), -1);
      if (index >= 0 && bindings[index] == null) bindings[index] = root;
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        y1(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }
}
