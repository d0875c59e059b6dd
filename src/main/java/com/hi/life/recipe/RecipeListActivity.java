/*
 * Shows a RecipeListFragment for one classification, taking the screen title and the classify id
 * from the starting intent's "title" and "classify_id" extras.
 */
package com.hi.life.recipe;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;

import androidx.fragment.app.FragmentTransaction;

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
        setTitleText(getIntent().getStringExtra("title"));

        // If the extra is absent, getStringExtra gives null, and that null goes straight to
        // newInstance.
        RecipeListFragment fragment = RecipeListFragment.newInstance(getIntent().getStringExtra("classify_id"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container_layout, fragment);
        transaction.commit();
    }
}
