/*
 * Resolves data-binding objects for this module's 22 layouts and turns binding variable ids into
 * names. Each layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number
 * from 1 to 22. getDataBinder switches on that number, checks the root view's tag against the
 * matching "layout/<name>_0" string, and builds that layout's binding class. getLayoutId goes the
 * other way, from such a tag string back to the resource id, through InnerLayoutIdLookup.
 * convertBrIdToString reads names from InnerBrLookup, and collectDependencies hands back eight
 * further mappers from other packages.
 */
package com.beldetra.walk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.databinding.FragmentAboutUsToolBindingImpl;
import com.beldetra.walk.databinding.FragmentLogOutBindingImpl;
import com.beldetra.walk.databinding.FragmentToolSettingBindingImpl;
import com.beldetra.walk.databinding.FragmentToolStartSportBindingImpl;
import com.beldetra.walk.databinding.NavigationToolLayoutBindingImpl;
import com.beldetra.walk.databinding.ToolChangeDateLayoutBindingImpl;
import com.beldetra.walk.databinding.ToolFragmentDayStepInfoBindingImpl;
import com.beldetra.walk.databinding.ToolFragmentDayTargetBindingImpl;
import com.beldetra.walk.databinding.ToolFragmentMainBindingImpl;
import com.beldetra.walk.databinding.ToolFragmentMainHealthBindingImpl;
import com.beldetra.walk.databinding.ToolFragmentMainSportBindingImpl;
import com.beldetra.walk.databinding.ToolFragmentSportDetailListBindingImpl;
import com.beldetra.walk.databinding.ToolFragmentSportRankBindingImpl;
import com.beldetra.walk.databinding.ToolFragmentSportResultBindingImpl;
import com.beldetra.walk.databinding.ToolFragmentSportTypeBindingImpl;
import com.beldetra.walk.databinding.ToolFragmentSportsBindingImpl;
import com.beldetra.walk.databinding.ToolFragmentUserBindingImpl;
import com.beldetra.walk.databinding.ToolFragmentWeightHistoryBindingImpl;
import com.beldetra.walk.databinding.ToolHealthAssessLayoutBindingImpl;
import com.beldetra.walk.databinding.ToolHealthResportLayoutBindingImpl;
import com.beldetra.walk.databinding.ToolNavigationFragmentBindingImpl;
import com.beldetra.walk.databinding.ToolUserInfoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 is left
   * to mean the layout is not part of this module. Each number must be unique and must have its
   * own case in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTABOUTUSTOOL = 1;

  private static final int LAYOUT_FRAGMENTLOGOUT = 2;

  private static final int LAYOUT_FRAGMENTTOOLSETTING = 3;

  private static final int LAYOUT_FRAGMENTTOOLSTARTSPORT = 4;

  private static final int LAYOUT_NAVIGATIONTOOLLAYOUT = 5;

  private static final int LAYOUT_TOOLCHANGEDATELAYOUT = 6;

  private static final int LAYOUT_TOOLFRAGMENTDAYSTEPINFO = 7;

  private static final int LAYOUT_TOOLFRAGMENTDAYTARGET = 8;

  private static final int LAYOUT_TOOLFRAGMENTMAIN = 9;

  private static final int LAYOUT_TOOLFRAGMENTMAINHEALTH = 10;

  private static final int LAYOUT_TOOLFRAGMENTMAINSPORT = 11;

  private static final int LAYOUT_TOOLFRAGMENTSPORTDETAILLIST = 12;

  private static final int LAYOUT_TOOLFRAGMENTSPORTRANK = 13;

  private static final int LAYOUT_TOOLFRAGMENTSPORTRESULT = 14;

  private static final int LAYOUT_TOOLFRAGMENTSPORTTYPE = 15;

  private static final int LAYOUT_TOOLFRAGMENTSPORTS = 16;

  private static final int LAYOUT_TOOLFRAGMENTUSER = 17;

  private static final int LAYOUT_TOOLFRAGMENTWEIGHTHISTORY = 18;

  private static final int LAYOUT_TOOLHEALTHASSESSLAYOUT = 19;

  private static final int LAYOUT_TOOLHEALTHRESPORTLAYOUT = 20;

  private static final int LAYOUT_TOOLNAVIGATIONFRAGMENT = 21;

  private static final int LAYOUT_TOOLUSERINFOLAYOUT = 22;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. The static block fills it
   * once with all 22 layouts, which matches its initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Adding a layout needs four things: a new local constant, a put here, a case in getDataBinder
    // and a tag entry in InnerLayoutIdLookup. Leaving any one out makes getDataBinder return null
    // or getLayoutId return 0 for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us_tool, LAYOUT_FRAGMENTABOUTUSTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_setting, LAYOUT_FRAGMENTTOOLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_start_sport, LAYOUT_FRAGMENTTOOLSTARTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_tool_layout, LAYOUT_NAVIGATIONTOOLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_change_date_layout, LAYOUT_TOOLCHANGEDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_day_step_info, LAYOUT_TOOLFRAGMENTDAYSTEPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_day_target, LAYOUT_TOOLFRAGMENTDAYTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main, LAYOUT_TOOLFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main_health, LAYOUT_TOOLFRAGMENTMAINHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main_sport, LAYOUT_TOOLFRAGMENTMAINSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sport_detail_list, LAYOUT_TOOLFRAGMENTSPORTDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sport_rank, LAYOUT_TOOLFRAGMENTSPORTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sport_result, LAYOUT_TOOLFRAGMENTSPORTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sport_type, LAYOUT_TOOLFRAGMENTSPORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sports, LAYOUT_TOOLFRAGMENTSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_user, LAYOUT_TOOLFRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_weight_history, LAYOUT_TOOLFRAGMENTWEIGHTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_health_assess_layout, LAYOUT_TOOLHEALTHASSESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_health_resport_layout, LAYOUT_TOOLHEALTHRESPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_navigation_fragment, LAYOUT_TOOLNAVIGATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_user_info_layout, LAYOUT_TOOLUSERINFOLAYOUT);
  }

  /**
   * Returns a new list on each call holding the mappers of eight other packages, so bindings for
   * layouts outside this module can be looked up through them. This mapper itself is not in the
   * list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.garrilix.group.DataBinderMapperImpl());
    result.add(new com.garrilix.walk.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup: 8 gives "viewModel" and 2 gives "click". An id with no
   * entry, such as 14, gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view when layoutId is one of this module's layouts. For
   * any other id it returns null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.tool_fragment_main this gives 9. For an id that was never put in the table it
    // gives 0, which skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers belong to this module, because the table holds the values 1 to
    // 22 and nothing else.
    if(localizedLayoutId > 0) {
      // A known layout whose view has no tag counts as an error rather than a miss, so it throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout. With layout 9, a tag of
      // "layout/tool_fragment_main_0" yields a ToolFragmentMainBindingImpl, while any other value,
      // even another layout's valid tag, throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTABOUTUSTOOL: {
          // equals is called on the string literal, so the Object tag is never cast. A tag that is
          // not an equal String falls through to the throw below.
          if ("layout/fragment_about_us_tool_0".equals(tag)) {
            return new FragmentAboutUsToolBindingImpl(component, view);
          }
          // The message names both the layout and the received tag, so a mismatched tag can be
          // traced back to its view.
          throw new IllegalArgumentException("The tag for fragment_about_us_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSETTING: {
          if ("layout/fragment_tool_setting_0".equals(tag)) {
            return new FragmentToolSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSTARTSPORT: {
          if ("layout/fragment_tool_start_sport_0".equals(tag)) {
            return new FragmentToolStartSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_start_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONTOOLLAYOUT: {
          if ("layout/navigation_tool_layout_0".equals(tag)) {
            return new NavigationToolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_tool_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCHANGEDATELAYOUT: {
          if ("layout/tool_change_date_layout_0".equals(tag)) {
            return new ToolChangeDateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_change_date_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTDAYSTEPINFO: {
          if ("layout/tool_fragment_day_step_info_0".equals(tag)) {
            return new ToolFragmentDayStepInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_day_step_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTDAYTARGET: {
          if ("layout/tool_fragment_day_target_0".equals(tag)) {
            return new ToolFragmentDayTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_day_target is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAIN: {
          if ("layout/tool_fragment_main_0".equals(tag)) {
            return new ToolFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAINHEALTH: {
          if ("layout/tool_fragment_main_health_0".equals(tag)) {
            return new ToolFragmentMainHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main_health is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAINSPORT: {
          if ("layout/tool_fragment_main_sport_0".equals(tag)) {
            return new ToolFragmentMainSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSPORTDETAILLIST: {
          if ("layout/tool_fragment_sport_detail_list_0".equals(tag)) {
            return new ToolFragmentSportDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sport_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSPORTRANK: {
          if ("layout/tool_fragment_sport_rank_0".equals(tag)) {
            return new ToolFragmentSportRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sport_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSPORTRESULT: {
          if ("layout/tool_fragment_sport_result_0".equals(tag)) {
            return new ToolFragmentSportResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sport_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSPORTTYPE: {
          if ("layout/tool_fragment_sport_type_0".equals(tag)) {
            return new ToolFragmentSportTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sport_type is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSPORTS: {
          if ("layout/tool_fragment_sports_0".equals(tag)) {
            return new ToolFragmentSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sports is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTUSER: {
          if ("layout/tool_fragment_user_0".equals(tag)) {
            return new ToolFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTWEIGHTHISTORY: {
          if ("layout/tool_fragment_weight_history_0".equals(tag)) {
            return new ToolFragmentWeightHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_weight_history is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLHEALTHASSESSLAYOUT: {
          if ("layout/tool_health_assess_layout_0".equals(tag)) {
            return new ToolHealthAssessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_health_assess_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLHEALTHRESPORTLAYOUT: {
          if ("layout/tool_health_resport_layout_0".equals(tag)) {
            return new ToolHealthResportLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_health_resport_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLNAVIGATIONFRAGMENT: {
          if ("layout/tool_navigation_fragment_0".equals(tag)) {
            return new ToolNavigationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_navigation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLUSERINFOLAYOUT: {
          if ("layout/tool_user_info_layout_0".equals(tag)) {
            return new ToolUserInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_user_info_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case of the
    // switch either returns or throws.
    return null;
  }

  /**
   * Maps a root view tag such as "layout/tool_fragment_user_0" back to
   * R.layout.tool_fragment_user. Null and unknown tags both give 0, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP uses for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    // This early return gives the same 0 that a failed lookup would, without touching
    // InnerLayoutIdLookup, so a null tag never triggers that holder's initialization.
    if (tag == null) {
      return 0;
    }
    // The boxed result is checked before unboxing, because HashMap.get returns null for a missing
    // key and unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view variant. A null or empty array gives null, and for a layout of this module the
   * first view must carry a tag or a RuntimeException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes before views[0] is read, so an empty array cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as in the single-view method, so 0 here means the id belongs to another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class whose table is built the first time sKeys is read. That happens on the first
   * getLayoutId call with a non-null tag, not when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings getDataBinder expects and values are the R.layout ids. Each key
     * must equal the literal in the matching switch case, or getLayoutId and getDataBinder
     * disagree about that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/fragment_about_us_tool_0", R.layout.fragment_about_us_tool);
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/fragment_tool_setting_0", R.layout.fragment_tool_setting);
      sKeys.put("layout/fragment_tool_start_sport_0", R.layout.fragment_tool_start_sport);
      sKeys.put("layout/navigation_tool_layout_0", R.layout.navigation_tool_layout);
      sKeys.put("layout/tool_change_date_layout_0", R.layout.tool_change_date_layout);
      sKeys.put("layout/tool_fragment_day_step_info_0", R.layout.tool_fragment_day_step_info);
      sKeys.put("layout/tool_fragment_day_target_0", R.layout.tool_fragment_day_target);
      sKeys.put("layout/tool_fragment_main_0", R.layout.tool_fragment_main);
      sKeys.put("layout/tool_fragment_main_health_0", R.layout.tool_fragment_main_health);
      sKeys.put("layout/tool_fragment_main_sport_0", R.layout.tool_fragment_main_sport);
      sKeys.put("layout/tool_fragment_sport_detail_list_0", R.layout.tool_fragment_sport_detail_list);
      sKeys.put("layout/tool_fragment_sport_rank_0", R.layout.tool_fragment_sport_rank);
      sKeys.put("layout/tool_fragment_sport_result_0", R.layout.tool_fragment_sport_result);
      sKeys.put("layout/tool_fragment_sport_type_0", R.layout.tool_fragment_sport_type);
      sKeys.put("layout/tool_fragment_sports_0", R.layout.tool_fragment_sports);
      sKeys.put("layout/tool_fragment_user_0", R.layout.tool_fragment_user);
      sKeys.put("layout/tool_fragment_weight_history_0", R.layout.tool_fragment_weight_history);
      sKeys.put("layout/tool_health_assess_layout_0", R.layout.tool_health_assess_layout);
      sKeys.put("layout/tool_health_resport_layout_0", R.layout.tool_health_resport_layout);
      sKeys.put("layout/tool_navigation_fragment_0", R.layout.tool_navigation_fragment);
      sKeys.put("layout/tool_user_info_layout_0", R.layout.tool_user_info_layout);
    }
  }

  // Maps binding variable ids to their names
  private static class InnerBrLookup {
    /**
     * Index 0 is the "_all" entry, and ids 1 to 13 are the variables used by the app's layouts.
     * Ids must match the ones the bindings use, or convertBrIdToString returns wrong names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // These entries are filled on the first convertBrIdToString call, when this holder class is
      // first used. Ids 0 and 2 hold the same values as BrIds.ALL and BrIds.CLICK, so renumbering
      // one side without the other changes the names returned for them.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "errorDescription");
      sKeys.put(4, "resource");
      sKeys.put(5, "vm");
      sKeys.put(6, "handler");
      sKeys.put(7, "timerController");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "controller");
      sKeys.put(10, "retryListener");
      sKeys.put(11, "pageData");
      sKeys.put(12, "clickProxy");
      sKeys.put(13, "uiState");
    }
  }
}
