/*
 * Loads the address list and deletes an address after confirmation. UserApi sends both results
 * straight to the PresenterView.
 */
package com.hi.life.user.presenter;

import android.content.DialogInterface;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;
import app.util2.DialogHelper;

public class AddressPresenter extends BasePresenter<PresenterView> {

    public UserApi userModel;

    public AddressPresenter(PresenterView view) {
        super(view);
        userModel = new UserApi(view.getContext());
    }

    public void addressList() {
        userModel.getAddressList(view);
    }

    /**
     * Nothing is sent until the listener passed to the confirm dialog runs. addressId is final so
     * that listener can capture it.
     */
    public void deleteAddress(final String addressId) {
        DialogHelper.showConfirmDialog(view.getContext(), null, "",
                "", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userModel.deleteAddress(addressId, view);
                    }
                }, null);
    }
}
