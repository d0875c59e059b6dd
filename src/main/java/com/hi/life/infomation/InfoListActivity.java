/*
 * Shows a titled screen that holds one information list fragment inside the fragment_container
 * layout. The title and the classify_id used to build the fragment both come from the launching
 * Intent's extras, and the fragment is added during initRefreshLayout.
 */
package com.hi.life.infomation;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;

import androidx.fragment.app.FragmentTransaction;

import app.information.InfoListFragment;

public class InfoListActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();

        setTitleText(getIntent().getStringExtra("title"));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // If the Intent has no classify_id, getStringExtra returns null and that null is passed to
        // newInstance.
        transaction.add(R.id.container_layout, InfoListFragment.newInstance(getIntent().getStringExtra("classify_id")));
        transaction.commit();
    }

}
