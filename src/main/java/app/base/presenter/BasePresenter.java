/*
 * Holds a presenter's view reference. onResume re-runs the view's initView, and onDestroy calls
 * the view's destroy and then drops the reference, after which isDestroyed reports true.
 */
package app.base.presenter;

import app.ui.base.PresenterView;

/**
 * Title:BasePresenter
 */
public class BasePresenter<V extends PresenterView> {
    public V view;

    public BasePresenter() {

    }

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public boolean isDestroyed() {
        return view == null;
    }

    public void onResume() {
        if (view != null) {
            view.initView();
        }
    }

    /**
     * 调用此方法销毁View
     */
    public void onDestroy() {
        if (view != null) {
            view.destroy();
            // Clearing the reference makes any later onDestroy call do nothing.
            view = null;
        }
    }

    public void setView(V view) {
        this.view = view;
    }
}
