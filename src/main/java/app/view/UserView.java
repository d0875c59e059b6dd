/*
 * Presenter view contract for user screens: it supplies avatar, name and phone values and is
 * notified when a code is sent or a user should be shown.
 */
package app.view;

import com.hi.life.model.bean.User;

import app.ui.base.PresenterView;

public interface UserView extends PresenterView {

    void onCodeSent();

    void showUser(User user);

    String getAvatar();

    String getName();

    String getPhone();
}
