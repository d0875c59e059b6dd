/*
 * Requests one page of bills for the session's branch, filtered by settleState, which can be
 * changed between page requests.
 */
package com.hi.life.user.presenter;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;
import app.util3.UserSession;

public class BillListPresenter extends BasePresenter<PresenterView> {

    public UserApi userRequest;

    public BillListPresenter(PresenterView view) {
        super(view);
        userRequest = new UserApi(view.getContext());
    }

    /** The settle state the list asks for; -1 asks for every state. */
    public int settleState = -1;

    public void billList(int page) {
        // The branch id is read from UserSession on every call, so each page uses the current
        // branch.
        userRequest.queryBills(page, UserSession.getBranchId(), settleState, view);
    }
}
