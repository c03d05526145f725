/*
 * Holds the thirteen views of the main layout, which the caller hands in rather than this class
 * looking them up, plus a static table from view id to index. dirtyFlags starts with every bit
 * set, so hasPendingBindings reports true until the first executeBindings clears it to zero. Both
 * methods lock on the binding, so the flag is read and cleared under one monitor.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cleversolutions.ads.android.CASBannerView;
import com.google.android.material.navigation.NavigationView;
import com.miniapps.draw.house.design.plan.app.R;

/**
 * Binding of layout/activity_main. Its root (index 0) is the drawer; viewsWithIds numbers the other
 * views 1..12 in layout order, the indices DataBinderMapperImpl passes to the constructor.
 */
public class ActivityMainBinding extends ViewDataBinding {

  /**
   * A lookup by id gives the index: get(R.id.navButton3) returns 8, and an id that is not listed
   * returns SparseIntArray's default of 0.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.menuButton, 1);
    viewsWithIds.put(R.id.rateButton, 2);
    viewsWithIds.put(R.id.shareButton, 3);
    viewsWithIds.put(R.id.moreButton, 4);
    viewsWithIds.put(R.id.exitButton2, 5);
    viewsWithIds.put(R.id.navButton, 6);
    viewsWithIds.put(R.id.navButton2, 7);
    viewsWithIds.put(R.id.navButton3, 8);
    viewsWithIds.put(R.id.navButton4, 9);
    viewsWithIds.put(R.id.navButton5, 10);
    viewsWithIds.put(R.id.bannerAdView, 11);
    viewsWithIds.put(R.id.navigationView, 12);
  }

  public final CASBannerView bannerAdView;
  public final DrawerLayout drawerLayout;
  public final ImageView rateButton;
  public final ImageView shareButton;
  public final ImageView exitButton2;
  public final ImageView moreButton;
  public final ImageView navButton;
  public final ImageView navButton2;
  public final ImageView navButton3;
  public final ImageView navButton5;
  public final ImageView navButton4;
  public final NavigationView navigationView;
  public final ImageView menuButton;

  /**
   * -1L has all 64 bits set, and any nonzero value counts as pending.
   */
  public long dirtyFlags = -1L;

  /**
   * Views are taken by position, with navButton5 before navButton4, so a caller passing them in
   * any other order would swap those two fields.
   */
  public ActivityMainBinding(View root, CASBannerView bannerAdView, DrawerLayout drawerLayout,
      ImageView rateButton, ImageView shareButton, ImageView exitButton2, ImageView moreButton,
      ImageView navButton, ImageView navButton2, ImageView navButton3, ImageView navButton5,
      ImageView navButton4, NavigationView navigationView, ImageView menuButton) {
    super(root);
    this.bannerAdView = bannerAdView;
    this.drawerLayout = drawerLayout;
    this.rateButton = rateButton;
    this.shareButton = shareButton;
    this.exitButton2 = exitButton2;
    this.moreButton = moreButton;
    this.navButton = navButton;
    this.navButton2 = navButton2;
    this.navButton3 = navButton3;
    this.navButton5 = navButton5;
    this.navButton4 = navButton4;
    this.navigationView = navigationView;
    this.menuButton = menuButton;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound here, so clearing the flags is the whole effect.
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }
}
