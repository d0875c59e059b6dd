/*
 * A web page screen that keeps the base web activity's behaviour and only restyles its refresh
 * layout.
 */
package com.hi.life.base.activity;

import android.os.Bundle;

import com.lorsania.spawn.component.SpawnWebActivity;
import com.hi.life.R;

public class WebActivity extends SpawnWebActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        // Runs after the base setup so these colours override its defaults.
        setTopBackgroundColor(getResources().getColor(R.color.transparent));
        setRootBackgroundResource(R.drawable.title_bg);
    }

}
