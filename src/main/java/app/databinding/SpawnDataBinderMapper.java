/*
 * Data binding mapper for this module's one bound layout: it turns a layout resource id, or a
 * layout tag string, into the binding class for that layout. getDataBinder checks the root view's
 * tag against the expected tag before building the binding. collectDependencies names the
 * library's base adapters mapper so that lookups can also reach it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ListRefreshBinding;

import com.lorsania.spawn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpawnDataBinderMapper extends DataBinderMapper {
  public static final SparseIntArray 
	INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
  static {
	// Maps the layout resource id to an internal case number; an id not present reads as 0, which
	// getDataBinder treats as not handled.
	INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spawn_recycler_list_refresh_layout, 1);
  }
  public static class LayoutIdLookup {
	public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);
	static {
	// Tag strings mapped back to layout ids for getLayoutId.
	sKeys.put("layout/spawn_recycler_list_refresh_layout_0", R.layout.spawn_recycler_list_refresh_layout);
	}
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
	int id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
	if(id > 0) {
	  final Object tag = view.getTag();
	  // A root without a tag gives no way to choose a binding, so the lookup fails hard.
	  if(tag == null){
	  throw new RuntimeException("view must have a tag");
	  }	  switch(id) {
		case 1: {
		  // Only the exact tag expected for this layout produces the binding; any other tag
		  // throws.
		  if("layout/spawn_recycler_list_refresh_layout_0".equals(tag)) {
			return new ListRefreshBinding(bindingComponent, view);
		  }
		  throw new IllegalArgumentException("The tag for spawn_recycler_list_refresh_layout is invalid. Received: " + tag);
		}
	  }
	}
	return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
	if(views == null || views.length == 0) {
	  return null;
	}	int id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
	// After checking that the first root carries a tag, this returns null for every layout id.
	if(id > 0) {
	  final Object tag = views[0].getTag();
	  if(tag == null){
	  throw new RuntimeException("view must have a tag");
	  }
	}
	return null;
  }
  @Override
  public String convertBrIdToString(int localId) {
	// This mapper's layouts have no variables, so it names no binding ids.
	return null;
  }
  @Override
  public int getLayoutId(String tag) {
	if (tag == null) {
	  return 0;
	}
	Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
	// An unknown tag gives 0, the same answer as a null tag.
	return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
	ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
	result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
	return result;
  }
}
