/*
 * Web screen whose title and HTML body come from the starting intent's "title" and "html" extras,
 * applied once the base refresh layout exists.
 */
package com.hi.life;

import android.os.Bundle;

import com.hi.life.base.activity.WebActivity;

public class HtmlActivity extends WebActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(getIntent().getStringExtra("title"));
        loadHtml(getIntent().getStringExtra("html"));
    }
}
