/*
 * Shows the user search layout; the activity only inflates activity_search_user and adds no
 * behavior of its own.
 */
package com.hi.life.user;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;

public class SearchUserActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_user);
    }
}
