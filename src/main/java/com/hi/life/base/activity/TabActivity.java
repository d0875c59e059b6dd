/*
 * Tab screen base that restyles the inherited tab bar and applies the same transparent top bar and
 * title background as the other bases. It uses the app's unselected and selected text colors, a
 * theme-colored indicator and a fixed height from dimens.
 */
package com.hi.life.base.activity;

import android.os.Bundle;

import com.lorsania.spawn.component.SpawnTabActivity;
import com.hi.life.R;

public class TabActivity extends SpawnTabActivity {
    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        // The first color is for unselected tabs and the second for the selected tab.
        getTabLayout().setTabTextColors(
                getResources().getColor(R.color.content_6_color),
                getResources().getColor(R.color.app_theme_color)
        );
        getTabLayout().setSelectedTabIndicatorColor(getResources().getColor(R.color.app_theme_color));
        // Changes the height on the tab bar's existing layout params object rather than setting
        // new params.
        getTabLayout().getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.top_tab_height);
        setTopBackgroundColor(getResources().getColor(R.color.transparent));
        setRootBackgroundResource(R.drawable.title_bg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
