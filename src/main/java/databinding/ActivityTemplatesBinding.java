/*
 * Finds the templates layout's banner and recycler view by id once; each is null if absent. With
 * no variables, nothing ever needs binding.
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.cleversolutions.ads.android.CASBannerView;

import androidx.databinding.ViewDataBinding;

import com.miniapps.draw.house.design.plan.app.R;

/** Binding of layout/activity_templates: its views with ids. */
public class ActivityTemplatesBinding extends ViewDataBinding {

  public final CASBannerView bannerAdView;
  public final RecyclerView recyclerView;

  public ActivityTemplatesBinding(View root) {
    super(root);
    bannerAdView = root.findViewById(R.id.bannerAdView);
    recyclerView = root.findViewById(R.id.recyclerView);
    // Leaves only the R.id.dataBinding tag on the root, pointing to this binding.
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
  }

  @Override
  protected void executeBindings() {}

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
