/*
 * Contract for a screen driven by a presenter: it receives data callbacks and supplies initView, a
 * Context and destroy.
 */
package app.ui.base;

import android.content.Context;

import app.base.presenter.BasePresenter;
import app.net.DataCallback;

public interface PresenterView<P extends BasePresenter> extends DataCallback {

    @SuppressWarnings("EmptyMethod")
    void initView();

    Context getContext();

    void destroy();
}
