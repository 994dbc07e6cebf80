/*
 * Collects request Disposables in one CompositeDisposable so they can be cancelled together. clear
 * leaves the container open for later registrations.
 */
package com.ld.dashcam.library.network;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 存储disposable
 */
public class RxManager {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void register(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void unSubscribe() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }
}
