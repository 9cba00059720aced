/*
 * RxJava Single observer that turns a network call's HttpResult into a LiveData value. subscribe2
 * runs the call on the IO scheduler and delivers results on the Android main thread, which
 * postResult relies on because it calls setValue. A zero code passes through unchanged; a nonzero
 * code or a stream error is mapped by ErrorMapper to an ApiException and replaced by a new
 * HttpResult holding only that status and message, so observers always get an HttpResult and check
 * its code.
 */
package com.mg.base.http.http;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.LogUtils;
import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;

import errors.ErrorMapper;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程调度 需要观察者模式 订阅一次即可 因此需要实现观察者 和创建订阅者 返回最终订阅者即可
 * 使用 LiveData 跟随生命周期订阅 发布消息
 */
public class HttpResultObserver<T> implements SingleObserver<HttpResult<T>> {
    private final MutableLiveData<HttpResult<T>> liveData = new MutableLiveData<>();
    /**
     * Holds the most recent mapped error; each failure overwrites it.
     */
    private ApiException error;

    public HttpResultObserver() {
    }

    private void dispatchResult(HttpResult<T> baseResp) {

        postResult(baseResp);
    }

    private void postResult(HttpResult<T> baseResp) {
        this.liveData.setValue(baseResp);
    }

    /**
     * The replacement result has null data; its code and message come from the mapped
     * ApiException, not from the original response.
     */
    private void publishError(ApiException error) {
        HttpResult<T> baseResp = new HttpResult<>();
        baseResp.setCode(error.getStatus());
        baseResp.setMessage(error.getMessage());
        dispatchResult(baseResp);
    }

    public MutableLiveData<HttpResult<T>> getLiveData() {
        return liveData;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(HttpResult<T> thHttpResult) {
        LogUtils.logError("error:"+thHttpResult.getCode());
        if (thHttpResult.getCode() != 0) {
            error = ErrorMapper.map(new ServerException(thHttpResult.getCode(), thHttpResult.getMsg()));
            publishError(error);
        } else {

            dispatchResult(thHttpResult);
        }
    }

    /**
     * Returns this observer, so callers can chain getLiveData() straight after subscribing.
     */
    public HttpResultObserver<T> subscribe2(Single<HttpResult<T>> so) {
        so.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        return this;
    }

    @Override
    public void onError(Throwable e) {

        error = ErrorMapper.map(e);
        publishError(error);
    }

}
