/*
 * Adapts an RxJava Observer to two abstract hooks, onNextResponse and onErrorResponse. Any
 * Throwable either hook throws is printed and swallowed, so it never propagates from onNext or
 * onError.
 */
package com.ld.dashcam.library.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseCallBack<T> implements Observer<T> {

    /**
     * The Disposable is ignored here; Repository keeps it through doOnSubscribe instead.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T response) {
        try {
            onNextResponse(response);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            onErrorResponse(error);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    protected abstract void onErrorResponse(Throwable error);

    @Override
    public void onComplete() {}

    protected abstract void onNextResponse(T response);
}
