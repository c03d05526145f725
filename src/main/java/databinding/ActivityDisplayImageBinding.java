/*
 * Finds five views of the display-image layout by id once, in the constructor: the banner, the
 * image and three relative layouts. A field stays null when the inflated root has no view with
 * that id. The binding declares no variables, so nothing is ever bound or pending.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.cleversolutions.ads.android.CASBannerView;

import androidx.databinding.ViewDataBinding;

import com.miniapps.draw.house.design.plan.app.R;

/** Binding of layout/activity_display_image: its views with ids. */
public class ActivityDisplayImageBinding extends ViewDataBinding {

  public final CASBannerView llAdContainer;
  public final ImageView imageView;
  public final RelativeLayout rlProfile;
  public final RelativeLayout rlNav;
  public final RelativeLayout rlGame;

  public ActivityDisplayImageBinding(View root) {
    super(root);
    llAdContainer = root.findViewById(R.id.llAdContainer);
    imageView = root.findViewById(R.id.imageView);
    rlProfile = root.findViewById(R.id.rlProfile);
    rlNav = root.findViewById(R.id.rlNav);
    rlGame = root.findViewById(R.id.rlGame);
    // Clears the root's plain tag and files this binding under R.id.dataBinding, so it can be
    // found again from the root view.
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
