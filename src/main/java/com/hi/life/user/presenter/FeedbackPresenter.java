/*
 * Submits feedback text and, when the response arrives, swaps the comment layout for the result
 * text in the FeedbackActivity's binding.
 */
package com.hi.life.user.presenter;

import android.view.View;

import com.hi.life.model.bean.PageData;
import com.hi.life.user.FeedbackActivity;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.net.DefaultDataCallback;

public class FeedbackPresenter extends BasePresenter<FeedbackActivity> {

    public UserApi userRequest;

    public FeedbackPresenter(FeedbackActivity view) {
        super(view);
        userRequest = new UserApi(view.getContext());
    }

    public void feedbackCommit(String content) {
        userRequest.submitFeedback(content,
                new DefaultDataCallback<Object>() {
                    // Only onData changes the screen, so the comment form stays visible unless a
                    // response with data arrives.
                    @Override
                    public void onData(int requestId, Object data, PageData pageData) {
                        getView().getBinding().commentLayout.setVisibility(View.GONE);
                        getView().getBinding().resultText.setVisibility(View.VISIBLE);
                    }
                });
    }
}
