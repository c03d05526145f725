/*
 * Finds the get-start layout's banner, its get-started and skip buttons and its view pager by id
 * in the constructor; each is null if missing from the inflated root. No variables exist, so
 * executeBindings is empty and nothing is ever pending.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.viewpager.widget.ViewPager;
import com.cleversolutions.ads.android.CASBannerView;

import androidx.databinding.ViewDataBinding;

import com.miniapps.draw.house.design.plan.app.R;

/** Binding of layout/activity_get_start: its views with ids. */
public class ActivityGetStartBinding extends ViewDataBinding {

  public final CASBannerView bannerAdView;
  public final Button getStartedButton;
  public final Button skipButton;
  public final ViewPager viewPager;

  public ActivityGetStartBinding(View root) {
    super(root);
    bannerAdView = root.findViewById(R.id.bannerAdView);
    getStartedButton = root.findViewById(R.id.getStartedButton);
    skipButton = root.findViewById(R.id.skipButton);
    viewPager = root.findViewById(R.id.viewPager);
    root.setTag(null);
    // The R.id.dataBinding tag maps the root view back to this binding.
    root.setTag(R.id.dataBinding, this);
  }

  @Override
  protected void executeBindings() {}

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
