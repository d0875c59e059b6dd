/*
 * Message screen. onCreate sets the layout, and initRefreshLayout then sets the title, builds a
 * MessageView with its presenter, binds the view's fields from this activity's content, and asks
 * the presenter for the system-message count.
 */
package com.hi.life.message;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.message.presenter.MessagePresenter;
import com.hi.life.message.view.MessageView;

public class MessageActivity extends Activity<MessagePresenter> {

    public MessagePresenter messagePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(R.string.message);

        MessageView view = new MessageView(context);
        messagePresenter = new MessagePresenter(view);

        ButterKnife.bind(view,this);

        messagePresenter.getSysMsgCount();
    }

}
