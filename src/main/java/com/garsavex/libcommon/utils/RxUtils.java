/*
 * Builds RxJava 2 transformers for compose: upstream work runs on the I/O scheduler and results
 * are delivered on the Android main thread.
 */
package com.garsavex.libcommon.utils;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    public static <T> FlowableTransformer<T,T> ioToMainFlowable() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn moves subscription and upstream emission to the I/O pool; observeOn
                // then delivers each item to the main thread.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T,T> ioToMainObservable(int timout) {
        return new ObservableTransformer<T, T >() {
            @Override
            public ObservableSource<T> apply(Observable<T> tObservable) {
                // unsubscribeOn also moves disposal to the I/O scheduler, so disposing from the
                // main thread does not run upstream cleanup there.
                return tObservable
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
