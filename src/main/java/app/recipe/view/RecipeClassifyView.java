/*
 * Turns a list of Classify results into tab pages. For each entry it builds a RecipeListFragment
 * keyed by that entry's id and a title from its classifyName. It then hands both to the hosting
 * RecipeClassifyFragment.
 */
package app.recipe.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.hi.life.base.view.ViewImpl;
import com.hi.life.model.bean.Classify;
import com.hi.life.model.bean.PageData;
import com.hi.life.recipe.presenter.RecipePresenter;

import app.recipe.ui.RecipeClassifyFragment;
import app.recipe.ui.RecipeListFragment;

import java.util.ArrayList;
import java.util.List;

public class RecipeClassifyView extends ViewImpl<RecipePresenter>{

	public RecipeClassifyView(Fragment fragment, View parent) {
		super(fragment, parent);
	}
	
	@Override
	public void initData(){
		super.initData();
	}
	
	@Override
	public void setupListeners() {
		super.setupListeners();
	}

	@Override
	public void onList(int code, List list, PageData pageData) {
		super.onList(code, list, pageData);
		// Only responses with code 202 build pages. titles[i] and fragments.get(i) come from the
		// same entry, so they stay in step. An empty list passes two empty collections, and the
		// host must be a RecipeClassifyFragment for the cast to succeed.
		if (code == 202) {
			String[] titles = new String[list.size()];
			List<Fragment> fragments = new ArrayList<>(list.size());
			for (int i=0;i<list.size();i++){
				titles[i] = ((Classify)list.get(i)).classifyName;
				fragments.add(RecipeListFragment.newInstance(((Classify)list.get(i)).id));
			}
			((RecipeClassifyFragment)getFragment()).setFragments(fragments,titles);
		}
	}
}
