/*
 * Message overview with two rows, personal and system. ButterKnife fills the annotated fields, the
 * constructor hangs a badge on each row's icon, and a tap on either row opens MessageListActivity.
 */
package com.hi.life.message.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsania.spawn.widget.BadgeView;
import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.message.MessageListActivity;

public class MessageView extends ViewImpl {
    @BindView(R.id.my_msg_time_txt)
    public TextView my_msg_time_txt;
    @BindView(R.id.my_msg_content_txt)
    public TextView my_msg_content_txt;
    @BindView(R.id.my_msg_layout)
    public RelativeLayout my_msg_layout;
    @BindView(R.id.sys_msg_time_txt)
    public TextView sys_msg_time_txt;
    @BindView(R.id.sys_msg_content_txt)
    public TextView sys_msg_content_txt;
    @BindView(R.id.sys_msg_layout)
    public RelativeLayout sys_msg_layout;
    @BindView(R.id.my_msg_icon)
    public ImageView my_msg_icon;
    @BindView(R.id.my_msg_title_txt)
    public TextView my_msg_title_txt;
    @BindView(R.id.sys_msg_icon)
    public ImageView sys_msg_icon;
    @BindView(R.id.sys_msg_title_txt)
    public TextView sys_msg_title_txt;

    /**
     * Badge for each row. The constructor attaches each one to the icon of its row and gives both
     * the same gravity, background, text size and hide setting.
     */
    public BadgeView myMsgBadge;
    public BadgeView sysMsgBadge;

    /**
     * The badges attach to my_msg_icon and sys_msg_icon, which the ViewImpl constructor has already
     * bound.
     */
    public MessageView(Context context) {
        super(context);
        myMsgBadge = new BadgeView(context);
        myMsgBadge.setTargetView(my_msg_icon);
        myMsgBadge.setBadgeGravity(Gravity.END|Gravity.TOP);
        myMsgBadge.setBackground(30, context.getResources().getColor(R.color.msg_tag_color));
        myMsgBadge.setTextSize(10);
        myMsgBadge.setHideOnNull(true);


        sysMsgBadge = new BadgeView(context);
        sysMsgBadge.setTargetView(sys_msg_icon);
        sysMsgBadge.setBadgeGravity(Gravity.END|Gravity.TOP);
        sysMsgBadge.setBackground(30, context.getResources().getColor(R.color.msg_tag_color));
        sysMsgBadge.setTextSize(10);
        sysMsgBadge.setHideOnNull(true);
    }

    /**
     * The binding class attaches this handler to my_msg_layout and sys_msg_layout only. Any other
     * id falls through the switch without action.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_msg_layout:
                // Both rows start MessageListActivity with an intent that carries no extras, so
                // the list screen receives nothing telling it which row was tapped.
                getContext().startActivity(new Intent(getContext(),MessageListActivity.class));
                break;
            case R.id.sys_msg_layout:
                getContext().startActivity(new Intent(getContext(),MessageListActivity.class));
                break;
        }
    }
}
