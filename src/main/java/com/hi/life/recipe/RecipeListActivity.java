package com.hi.life.recipe;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;

import d.l.a.o;

import app.recipe.ui.RecipeListFragment;

/**
 * @desc [菜谱列表]
 */
public class RecipeListActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
    }

    @Override
    public void initData() {
        super.initData();
        // Title and classify_id both come from intent extras; a missing extra gives a null title
        // and a null classify id to the fragment.
        setTitleText(getIntent().getStringExtra("title"));

        RecipeListFragment fragment = RecipeListFragment.newInstance(getIntent().getStringExtra("classify_id"));
        o transaction = k().b();
        transaction.a(R.id.container_layout, fragment);
        transaction.a();
    }
}
