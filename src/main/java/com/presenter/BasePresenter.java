package com.presenter;

/**
 * Base of the screens' presenters: holds the view it drives between attachView and detachView.
 */
public abstract class BasePresenter<V> {
    protected V mView;
    protected boolean isDetached;

    public void attachView(V view) {
        mView = view;
        isDetached = false;
    }

    public void detachView() {
        isDetached = true;
    }
}
