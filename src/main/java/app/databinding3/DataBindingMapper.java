/*
 * Maps each data-binding layout resource to its generated binding class and checks the root view's
 * tag before building that class. A layout resource id is first turned into a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then compares the view tag with
 * the one tag string expected for that layout and builds the paired binding from the given
 * component and view. InnerLayoutIdLookup works in reverse, from tag string to resource id, for
 * getLayoutId. Layouts not listed here give null or 0, and collectDependencies names two further
 * mappers for them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hi.life.R;

import app.databinding.SpawnDataBinderMapper;

import app.databinding4.FeedbackBindingImpl;
import app.databinding4.WebViewBindingImpl;
import app.databinding4.PayResultBindingImpl;
import app.databinding4.MainTabsBindingImpl;
import app.databinding4.SkuDetailItemBinding;
import app.databinding4.InviteUserItemBinding;
import app.databinding4.AdItemBinding;
import app.databinding4.SkuActivityItemBinding;
import app.databinding4.SkuGridItemBinding;
import app.databinding4.SkuActivityDetailBindingImpl;
import app.databinding4.HelpFeedbackBindingImpl;
import app.databinding4.InviteCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBindingMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this mapper" in both getDataBinder methods.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_ACTIVITYHELPFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYINVITECODE = 3;

  private static final int LAYOUT_ACTIVITYINVITEINFO = 4;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 5;

  private static final int LAYOUT_ACTIVITYSUBCLASSIFYINFOLIST = 6;

  private static final int LAYOUT_ITEMINVITEREWARDLIST = 7;

  private static final int LAYOUT_ITEMINVITEUSERLIST = 8;

  private static final int LAYOUT_ITEMMAINMENUSUB = 9;

  private static final int LAYOUT_ITEMSKUACTIVITYLIST = 10;

  private static final int LAYOUT_ITEMSKUGRID = 11;

  private static final int LAYOUT_LAYOUTSKUACTIVITYDETAIL = 12;

  /**
   * The static block below fills this once with twelve pairs, each from an R.layout resource id to
   * one of the local id constants above; the shown code only reads it after that.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_feedback, LAYOUT_ACTIVITYHELPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_code, LAYOUT_ACTIVITYINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_info, LAYOUT_ACTIVITYINVITEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_classify_info_list, LAYOUT_ACTIVITYSUBCLASSIFYINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_reward_list, LAYOUT_ITEMINVITEREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_user_list, LAYOUT_ITEMINVITEUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu_sub, LAYOUT_ITEMMAINMENUSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sku_activity_list, LAYOUT_ITEMSKUACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sku_grid, LAYOUT_ITEMSKUGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sku_activity_detail, LAYOUT_LAYOUTSKUACTIVITYDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId yields 0 here, skips the whole block and ends at the null return at the
    // bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the marker stored on the inflated root view; a missing tag is a hard error,
      // reported apart from a wrong tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. For example, R.layout.item_sku_grid maps to 11, the tag
      // must equal "layout/item_sku_grid_0" and a SkuGridItemBinding is returned, while any other
      // tag on that view throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPFEEDBACK: {
          if ("layout/activity_help_feedback_0".equals(tag)) {
            return new HelpFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITECODE: {
          if ("layout/activity_invite_code_0".equals(tag)) {
            return new InviteCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEINFO: {
          if ("layout/activity_invite_info_0".equals(tag)) {
            return new WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new PayResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBCLASSIFYINFOLIST: {
          if ("layout/activity_sub_classify_info_list_0".equals(tag)) {
            return new MainTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_classify_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEREWARDLIST: {
          if ("layout/item_invite_reward_list_0".equals(tag)) {
            return new SkuDetailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_reward_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEUSERLIST: {
          if ("layout/item_invite_user_list_0".equals(tag)) {
            return new InviteUserItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENUSUB: {
          if ("layout/item_main_menu_sub_0".equals(tag)) {
            return new AdItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKUACTIVITYLIST: {
          if ("layout/item_sku_activity_list_0".equals(tag)) {
            return new SkuActivityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sku_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKUGRID: {
          if ("layout/item_sku_grid_0".equals(tag)) {
            return new SkuGridItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sku_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSKUACTIVITYDETAIL: {
          if ("layout/layout_sku_activity_detail_0".equals(tag)) {
            return new SkuActivityDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_sku_activity_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the lookup, since every listed layout either
    // returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and for a known layout it must be non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout whose first view has a tag this method still
      // returns null; only a missing tag changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding-id names are kept here; null tells the caller this mapper has no name for it.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same value SparseIntArray gives for a missing key
    // above.
    if (tag == null) {
      return 0;
    }
    // Looks up the reverse table; for example, "layout/activity_pay_result_0" gives
    // R.layout.activity_pay_result, and the Integer is unboxed only after the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call, holding the library's base adapter mapper and
    // SpawnDataBinderMapper, which the data binding framework also consults for layouts this
    // mapper does not handle.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new SpawnDataBinderMapper());
    return result;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the same twelve layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. A layout
     * added to one table needs its entry in the other and a case in the switch, or lookups in one
     * direction will miss it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_help_feedback_0", R.layout.activity_help_feedback);
      sKeys.put("layout/activity_invite_code_0", R.layout.activity_invite_code);
      sKeys.put("layout/activity_invite_info_0", R.layout.activity_invite_info);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_sub_classify_info_list_0", R.layout.activity_sub_classify_info_list);
      sKeys.put("layout/item_invite_reward_list_0", R.layout.item_invite_reward_list);
      sKeys.put("layout/item_invite_user_list_0", R.layout.item_invite_user_list);
      sKeys.put("layout/item_main_menu_sub_0", R.layout.item_main_menu_sub);
      sKeys.put("layout/item_sku_activity_list_0", R.layout.item_sku_activity_list);
      sKeys.put("layout/item_sku_grid_0", R.layout.item_sku_grid);
      sKeys.put("layout/layout_sku_activity_detail_0", R.layout.layout_sku_activity_detail);
    }
  }
}
