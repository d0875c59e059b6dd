/*
 * Hosts the registration screen: init() sets the register title and wires a RegisterPresenter to a
 * new RegisterView built from the context, and onCreate() inflates activity_register. onPostInit()
 * adds nothing beyond the base class.
 */
package com.hi.life.user;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.user.presenter.RegisterPresenter;
import com.hi.life.user.view.RegisterView;

public class RegisterActivity extends Activity<RegisterPresenter> {
    @Override
    public void init() {
        super.init();

        setTitleText(R.string.register);

        presenter = new RegisterPresenter(new RegisterView(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_register);
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
    }
}
