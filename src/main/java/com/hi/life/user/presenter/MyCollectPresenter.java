/*
 * Binds a presenter to the collection screen's view through BasePresenter; it issues no requests.
 */
package com.hi.life.user.presenter;

import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;

public class MyCollectPresenter extends BasePresenter {

    public MyCollectPresenter(PresenterView view) {
        super(view);
    }

    public void myCollectSkus(){
    }
}
