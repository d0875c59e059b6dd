/*
 * List screen for messages. It uses the shared recycler-with-refresh layout, takes the message
 * title, and installs a MessageListAdapter built with a null second argument. getRequestCode
 * reports 0 to the base list class.
 */
package com.hi.life.message;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.ListRecyclerActivity;
import com.hi.life.model.bean.Message;

import app.base.presenter.BasePresenter;
import app.message.ui.MessageListAdapter;

public class MessageListActivity extends ListRecyclerActivity<Message,BasePresenter>{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spawn_recycler_list_refresh_layout);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(R.string.message);

        setAdapter(new MessageListAdapter(context,null));
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

}
