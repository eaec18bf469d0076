/*
 * Turns a layout resource id into the binding class for that layout in two steps: a sparse table
 * maps the resource id to a small local constant, and a switch on that constant checks the root
 * view's tag before constructing the binding. getLayoutId runs the mapping the other way, from tag
 * to resource id, and convertBrIdToString gives the name of a variable id. Layouts this mapper
 * does not know yield null or 0, leaving them to the base adapters mapper that collectDependencies
 * adds.
 */
package awl.application;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import awl.application.databinding.EnvironmentSelectorLayoutBindingImpl;
import awl.application.databinding.FacetLayoutBindingImpl;
import awl.application.databinding.FilterSelectionActivityLayoutBindingImpl;
import awl.application.databinding.FilterSelectionScrollBindingImpl;
import awl.application.databinding.QualitySelectorLayoutBindingImpl;
import awl.application.databinding.SettingSelectorLayoutBindingImpl;
import awl.application.databinding.SettingsFragmentBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data binding layouts to their bindings: by layout id, checked against the root
 * view's "layout/..._0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean a layout this mapper does not own.
   */
  private static final int LAYOUT_ENVIRONMENTSELECTORLAYOUT = 1;

  private static final int LAYOUT_FACETLAYOUT = 2;

  private static final int LAYOUT_FILTERSELECTIONACTIVITYLAYOUT = 3;

  private static final int LAYOUT_FILTERSELECTIONSCROLL = 4;

  private static final int LAYOUT_QUALITYSELECTORLAYOUT = 5;

  private static final int LAYOUT_SETTINGSELECTORLAYOUT = 6;

  private static final int LAYOUT_SETTINGSFRAGMENT = 7;

  /**
   * Sized for the seven layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(awl.application.R.layout.environment_selector_layout, LAYOUT_ENVIRONMENTSELECTORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(awl.application.R.layout.facet_layout, LAYOUT_FACETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(awl.application.R.layout.filter_selection_activity_layout, LAYOUT_FILTERSELECTIONACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(awl.application.R.layout.filter_selection_scroll, LAYOUT_FILTERSELECTIONSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(awl.application.R.layout.quality_selector_layout, LAYOUT_QUALITYSELECTORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(awl.application.R.layout.setting_selector_layout, LAYOUT_SETTINGSELECTORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(awl.application.R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id absent from the table gives 0, skips the branch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view lost its tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ENVIRONMENTSELECTORLAYOUT: {
          // equals is called on the literal, so a tag that is not a String or names another layout
          // fails the check and throws with the tag in the message.
          if ("layout/environment_selector_layout_0".equals(tag)) {
            return new EnvironmentSelectorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for environment_selector_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FACETLAYOUT: {
          if ("layout/facet_layout_0".equals(tag)) {
            return new FacetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for facet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSELECTIONACTIVITYLAYOUT: {
          if ("layout/filter_selection_activity_layout_0".equals(tag)) {
            return new FilterSelectionActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_selection_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSELECTIONSCROLL: {
          if ("layout/filter_selection_scroll_0".equals(tag)) {
            return new FilterSelectionScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_selection_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYSELECTORLAYOUT: {
          if ("layout/quality_selector_layout_0".equals(tag)) {
            return new QualitySelectorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_selector_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSELECTORLAYOUT: {
          if ("layout/setting_selector_layout_0".equals(tag)) {
            return new SettingSelectorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_selector_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table.
    return null;
  }

  /**
   * Same steps for a layout with several root views, keyed on the first view's tag; a null or
   * empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A null or unknown tag gives 0. For example, "layout/facet_layout_0" gives
   * R.layout.facet_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id other than 0 to 4; the names match the constants in BR.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The base adapters mapper is the only dependency, so the merged mapper also consults it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Filled once when first used; the ids must stay in step with BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "contentItem");
      sKeys.put(3, "data");
      sKeys.put(4, "presenter");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, so the two lookups agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/environment_selector_layout_0", awl.application.R.layout.environment_selector_layout);
      sKeys.put("layout/facet_layout_0", awl.application.R.layout.facet_layout);
      sKeys.put("layout/filter_selection_activity_layout_0", awl.application.R.layout.filter_selection_activity_layout);
      sKeys.put("layout/filter_selection_scroll_0", awl.application.R.layout.filter_selection_scroll);
      sKeys.put("layout/quality_selector_layout_0", awl.application.R.layout.quality_selector_layout);
      sKeys.put("layout/setting_selector_layout_0", awl.application.R.layout.setting_selector_layout);
      sKeys.put("layout/settings_fragment_0", awl.application.R.layout.settings_fragment);
    }
  }
}
