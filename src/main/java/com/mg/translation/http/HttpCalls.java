package com.mg.translation.http;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mg.base.LogUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a vendor call on the io scheduler and hands its one answer to a LiveData on the main
 * thread.
 */
public final class HttpCalls {

    private HttpCalls() {
    }

    /**
     * The LiveData gets the response, or on any failure (no connection, an HTTP error status, a
     * body that does not parse) the value onError makes of it, which may be null.
     */
    public static <T> LiveData<T> toLiveData(Single<T> single, Function<Throwable, T> onError) {
        MutableLiveData<T> liveData = new MutableLiveData<>();
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveData::setValue, e -> {
                    LogUtils.logError("vendor call failed: " + e);
                    liveData.setValue(onError.apply(e));
                });
        return liveData;
    }
}
