/*
 * Finds the layout's two images and its continue button by id when constructed; a field stays null
 * if its id is missing. With no variables, executeBindings does nothing and no binding is ever
 * pending.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.miniapps.draw.house.design.plan.app.R;

/** Binding of layout/activity_english: its views with ids. */
public class ActivityEnglishBinding extends ViewDataBinding {

  public final ImageView ukImage;
  public final ImageView usImage;
  public final Button continueButton;

  public ActivityEnglishBinding(View root) {
    super(root);
    ukImage = root.findViewById(R.id.ukImage);
    usImage = root.findViewById(R.id.usImage);
    continueButton = root.findViewById(R.id.continueButton);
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
