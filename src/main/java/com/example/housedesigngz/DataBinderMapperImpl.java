/*
 * Turns an inflated root view and its layout resource id into the matching generated binding. A
 * static table maps five layout ids to the local codes 1 to 5. b looks up the code, requires the
 * root view's tag to equal that layout's "layout/<name>_0" string, and then constructs the
 * binding; activity_main is built field by field. c only checks a tag and returns null, and
 * collectDependencies supplies the base adapters mapper.
 */
package com.example.housedesigngz;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cleversolutions.ads.android.CASBannerView;
import com.google.android.material.navigation.NavigationView;
import com.miniapps.draw.house.design.plan.app.R;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityDisplayImageBinding;
import databinding.ActivityEnglishBinding;
import databinding.ActivityGetStartBinding;
import databinding.ActivityMainBinding;
import databinding.ActivityTemplatesBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYDISPLAYIMAGE = 1;

  private static final int LAYOUT_ACTIVITYENGLISH = 2;

  private static final int LAYOUT_ACTIVITYGETSTART = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYTEMPLATES = 5;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.activity_display_image, LAYOUT_ACTIVITYDISPLAYIMAGE);
    layoutIds.put(R.layout.activity_english, LAYOUT_ACTIVITYENGLISH);
    layoutIds.put(R.layout.activity_get_start, LAYOUT_ACTIVITYGETSTART);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_templates, LAYOUT_ACTIVITYTEMPLATES);
  }

  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // For example, R.layout.activity_main gives 4 and reaches the main case, while any
    // unregistered id gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag fails with a RuntimeException before any
      // tag is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDISPLAYIMAGE: {
          // The tag must match this exact string; any other tag value throws
          // IllegalArgumentException with the received tag in the message.
          if ("layout/activity_display_image_0".equals(tag)) {
            return new ActivityDisplayImageBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_display_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENGLISH: {
          if ("layout/activity_english_0".equals(tag)) {
            return new ActivityEnglishBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_english is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETSTART: {
          if ("layout/activity_get_start_0".equals(tag)) {
            return new ActivityGetStartBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_get_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // The main binding is built in place: collect its 13 views, then mark every binding dirty
            Object[] bindings = new Object[13];
            // Each fixed index cast below must hold a view of that type, or the cast throws
            // ClassCastException.
            ViewDataBinding.y1(view, bindings, ActivityMainBinding.viewsWithIds, true);
            ActivityMainBinding binding = new ActivityMainBinding(view,
                (CASBannerView) bindings[11],
                (DrawerLayout) bindings[0],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[10],
                (ImageView) bindings[9],
                (NavigationView) bindings[12],
                (ImageView) bindings[1]);
            binding.dirtyFlags = -1L;
            // The drawer view's plain tag is cleared, while the binding is kept on the root view
            // under the separate R.id.dataBinding key.
            binding.drawerLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            // Writing dirtyFlags under the binding's own lock makes the value visible to other
            // threads that read it while holding the same lock.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.z1();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATES: {
          if ("layout/activity_templates_0".equals(tag)) {
            return new ActivityTemplatesBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_templates is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a registered layout only the first view's tag is checked, and null is returned in every
    // case because no binding is built from several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
