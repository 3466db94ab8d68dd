/*
 * Maps this module's seven layouts to their binding classes in two directions: getDataBinder works
 * from a layout id and an inflated root view, and getLayoutId works from a root view's tag string.
 * Each layout gets a local number from 1 to 7 in INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches
 * on that number, then checks the root view's tag before building the binding. Layout ids from
 * other modules return null or 0, so the caller can try other mappers. Adding a layout needs a
 * constant, an entry in both lookups and a switch case.
 */
package com.garrilix.group;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.group.databinding.FragmentChatGroupBindingImpl;
import com.garrilix.group.databinding.IncludeChatGroupInputBindingImpl;
import com.garrilix.group.databinding.IncludeChatGroupMoneyBindingImpl;
import com.garrilix.group.databinding.FragmentNineLotteryBindingImpl;
import com.garrilix.group.databinding.ItemNineLotteryGridBindingImpl;
import com.garrilix.group.databinding.FragmentFeedHomeBindingImpl;
import com.garrilix.group.databinding.RedAnimLayoutBindingImpl;

import java.util.HashMap;

/**
 * The data-binding mapper of the group module: its layout ids to their binding classes. Variable
 * ids are the app's (com.beldetra.walk.BR), named by the app's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
   * mean "not this module's layout".
   */
  private static final int LAYOUT_FRAGMENTCHATGROUP = 1;

  private static final int LAYOUT_INCLUDECHATGROUPINPUT = 2;

  private static final int LAYOUT_INCLUDECHATGROUPMONEY = 3;

  private static final int LAYOUT_FRAGMENTNINELOTTERY = 4;

  private static final int LAYOUT_ITEMNINELOTTERYGRID = 5;

  private static final int LAYOUT_FRAGMENTFEEDHOME = 6;

  private static final int LAYOUT_REDANIMLAYOUT = 7;

  /**
   * A capacity of 7 matches the seven entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_group, LAYOUT_FRAGMENTCHATGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_chat_group_input, LAYOUT_INCLUDECHATGROUPINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_chat_group_money, LAYOUT_INCLUDECHATGROUPMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nine_lottery, LAYOUT_FRAGMENTNINELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nine_lottery_grid, LAYOUT_ITEMNINELOTTERYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_home, LAYOUT_FRAGMENTFEEDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_anim_layout, LAYOUT_REDANIMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Binding needs the root view's tag, so a layout inflated without one is an error here
      // rather than a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTCHATGROUP: {
          // The tag must be the layout's name with the suffix _0, as here. Any other tag on a
          // known layout throws instead of returning null.
          if ("layout/fragment_chat_group_0".equals(tag)) {
            return new FragmentChatGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_group is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDECHATGROUPINPUT: {
          if ("layout/include_chat_group_input_0".equals(tag)) {
            return new IncludeChatGroupInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_chat_group_input is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDECHATGROUPMONEY: {
          if ("layout/include_chat_group_money_0".equals(tag)) {
            return new IncludeChatGroupMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_chat_group_money is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTNINELOTTERY: {
          if ("layout/fragment_nine_lottery_0".equals(tag)) {
            return new FragmentNineLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNINELOTTERYGRID: {
          if ("layout/item_nine_lottery_grid_0".equals(tag)) {
            return new ItemNineLotteryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nine_lottery_grid is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFEEDHOME: {
          if ("layout/fragment_feed_home_0".equals(tag)) {
            return new FragmentFeedHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_home is invalid. Received: " + tag);
        }
        case LAYOUT_REDANIMLAYOUT: {
          if ("layout/red_anim_layout_0".equals(tag)) {
            return new RedAnimLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_anim_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts that are not among the seven.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always returns null, because no layout here binds from a group of root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same as null; for example, "layout/other_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Because this is a nested class, its map is built on the first getLayoutId call that reaches
   * it, not when the mapper itself loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      // The keys are the same tag strings that getDataBinder compares against, so the two lookups
      // must be kept in step.
      sKeys.put("layout/fragment_chat_group_0", R.layout.fragment_chat_group);
      sKeys.put("layout/include_chat_group_input_0", R.layout.include_chat_group_input);
      sKeys.put("layout/include_chat_group_money_0", R.layout.include_chat_group_money);
      sKeys.put("layout/fragment_nine_lottery_0", R.layout.fragment_nine_lottery);
      sKeys.put("layout/item_nine_lottery_grid_0", R.layout.item_nine_lottery_grid);
      sKeys.put("layout/fragment_feed_home_0", R.layout.fragment_feed_home);
      sKeys.put("layout/red_anim_layout_0", R.layout.red_anim_layout);
    }
  }
}
