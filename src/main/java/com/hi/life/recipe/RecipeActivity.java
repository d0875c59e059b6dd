/*
 * Shows the recipe classification fragment inside the generic fragment container, with the recipe
 * string as the title.
 */
package com.hi.life.recipe;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;

import app.recipe.ui.RecipeClassifyFragment;

import androidx.fragment.app.FragmentTransaction;

public class RecipeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
    }

    @Override
    public void initData() {
        super.initData();
        setTitleText(getString(R.string.recipe));

        // Uses add, not replace, so each call of initData puts another RecipeClassifyFragment into
        // container_layout.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container_layout, new RecipeClassifyFragment());
        transaction.commit();
    }
}
