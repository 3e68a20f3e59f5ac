package com.garvolia.presenters;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer whose callbacks all do nothing, so subclasses override only the events they need.
 */
public class DefaultObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        // no-op by default.
    }

    @Override
    public void onComplete() {
        // no-op by default.
    }

    @Override
    public void onError(Throwable e) {
        // no-op by default.
    }
}
