/*
 * Picks the data-binding class for five Android layouts. getDataBinder turns a layout resource id
 * into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes
 * the other way, from a tag string to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString resolves binding ids to names through InnerBrLookup. All tables are static
 * and filled once, when their class is initialized.
 */
package com.zaltabex.dlys;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.databinding.ActivityGppPreviewBindingImpl;
import com.zaltabex.dlys.databinding.ActivityJieliCameraBindingImpl;
import com.zaltabex.dlys.databinding.FragmentAboutBindingImpl;
import com.zaltabex.dlys.databinding.LayoutIncludeHeadBindingImpl;
import com.zaltabex.dlys.databinding.LayoutIncludeHeadBlackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_GPPREVIEW = 1;

  private static final int LAYOUT_JIELICAMERA = 2;

  private static final int LAYOUT_FRAGMENTABOUT = 3;

  private static final int LAYOUT_LAYOUTINCLUDEHEAD = 4;

  private static final int LAYOUT_LAYOUTINCLUDEHEADBLACK = 5;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local codes start at 1 and 0 means the
   * layout is not one of these five.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gppreview, LAYOUT_GPPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jieli_camera, LAYOUT_JIELICAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_include_head, LAYOUT_LAYOUTINCLUDEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_include_head_black, LAYOUT_LAYOUTINCLUDEHEADBLACK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // An unknown layoutId yields 0, skips the whole block and ends in the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is an error here, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GPPREVIEW: {
          // The tag must match exactly: for LAYOUT_GPPREVIEW (code 1), any tag other than
          // "layout/activity_gppreview_0" throws and names the tag it received.
          if("layout/activity_gppreview_0".equals(tag)) {
            return new ActivityGppPreviewBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gppreview is invalid. Received: " + tag);
        }
        case  LAYOUT_JIELICAMERA: {
          if("layout/activity_jieli_camera_0".equals(tag)) {
            return new ActivityJieliCameraBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_jieli_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINCLUDEHEAD: {
          if("layout/layout_include_head_0".equals(tag)) {
            return new LayoutIncludeHeadBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_include_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINCLUDEHEADBLACK: {
          if("layout/layout_include_head_black_0".equals(tag)) {
            return new LayoutIncludeHeadBlackBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_include_head_black is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, and only the first view's tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag below, where a missing map entry also
    // becomes 0 instead of being unboxed from null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0, which is the only key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is returned empty, so this mapper names no other mappers as dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, and values are the same resource ids
   * that INTERNAL_LAYOUT_ID_LOOKUP is keyed by, so both tables must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_gppreview_0", com.zaltabex.adlys.R.layout.activity_gppreview);
      sKeys.put("layout/activity_jieli_camera_0", com.zaltabex.adlys.R.layout.activity_jieli_camera);
      sKeys.put("layout/fragment_about_0", com.zaltabex.adlys.R.layout.fragment_about);
      sKeys.put("layout/layout_include_head_0", com.zaltabex.adlys.R.layout.layout_include_head);
      sKeys.put("layout/layout_include_head_black_0", com.zaltabex.adlys.R.layout.layout_include_head_black);
    }
  }
}
