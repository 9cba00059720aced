/*
 * Base AndroidViewModel that gathers RxJava subscriptions in one CompositeDisposable and disposes
 * all of them when the ViewModel is cleared.
 */
package com.mg.base.http.leancloud;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseViewModel extends AndroidViewModel {

    CompositeDisposable disposables = new CompositeDisposable();
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }


    protected void addDisposable(Disposable d){
        disposables.add(d);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, the composite at once disposes anything added later, so addDisposable has
        // no lasting effect after onCleared.
        disposables.dispose();
    }
}
