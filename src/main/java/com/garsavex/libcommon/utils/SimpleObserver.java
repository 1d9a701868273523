package com.garsavex.libcommon.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer with empty callbacks, so subclasses override only the events they need; errors are
 * ignored unless onError is overridden.
 */
public abstract class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T s) {
    }

    @Override
    public void onError(Throwable s) {
    }
}
