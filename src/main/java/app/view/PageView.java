/*
 * Presenter view contract for a page that supplies an equipment number and can be told to refresh.
 */
package app.view;

import app.ui.base.PresenterView;

public interface PageView extends PresenterView {

    String getEquNumber();

    void refresh();
}
