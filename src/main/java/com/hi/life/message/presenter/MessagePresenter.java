/*
 * Presenter for MessageView. It builds a DefaultApi from the view's context and forwards
 * getSysMsgCount to an optional SysMsgCallBack.
 */
package com.hi.life.message.presenter;

import com.hi.life.message.view.MessageView;

import app.api.DefaultApi;
import app.base.presenter.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageView> {

    public SysMsgCallBack callBack;
    public DefaultApi messageModel;

    public MessagePresenter(MessageView view){
        super(view);
        messageModel = new DefaultApi(view.getContext());
    }

    public interface SysMsgCallBack{
        void onSysMsgCount();
    }

    /**
     * This call does nothing until setCallBack has registered a callback. The callback must
     * therefore be set first for onSysMsgCount to be received.
     */
    public void getSysMsgCount(){
        if(callBack != null){
            callBack.onSysMsgCount();
        }
    }

    public void setCallBack(SysMsgCallBack callBack) {
        this.callBack = callBack;
    }
}
