/*
 * Turns an RxJava Observable into LiveData of ApiResponse. fetch subscribes this observer so the
 * work runs on the io scheduler and results arrive on the Android main thread, then returns the
 * LiveData before any result exists. Each emitted item becomes a response with code 200. An error
 * is passed through ErrorMapper, and the status and message of the mapped exception are copied
 * into the response.
 */
package com.mg.base.http.leancloud;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import errors.ErrorMapper;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApiObserver<T> implements Observer<T> {

    private MutableLiveData<ApiResponse<T>> liveData;

    public ApiObserver(){
        liveData = new MediatorLiveData<>();
    }

    public LiveData<ApiResponse<T>> fetch(Observable<? extends T> observable){

        Observable<? extends T> ob = observable.subscribeOn(Schedulers.io());
        // Observing on the main thread is required because LiveData.setValue, used in onNext and
        // onError, must be called from the main thread.
        ob.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        return liveData;
    };


    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
        // A fresh response per item, so every emission reaches observers as its own value.
        ApiResponse<T> result = new ApiResponse<>();
        result.setCode(200);
        result.setData(t);
        liveData.setValue(result);
    }

    @Override
    public void onError(@NonNull Throwable e) {

        // The mapped type is the exception in com.mg.base.http.exception, not the ApiException of
        // this package.
        com.mg.base.http.exception.ApiException exception = ErrorMapper.map(e);

        ApiResponse<T> result = new ApiResponse<>();
        result.setCode(exception.getStatus());
        result.setMessage(exception.getMessage());
        liveData.setValue(result);
    }

    @Override
    public void onComplete() {

    }
}
