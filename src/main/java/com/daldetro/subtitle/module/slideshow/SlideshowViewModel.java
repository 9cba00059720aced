/*
 * Holds one text message as LiveData, set once at construction to a fixed string, which observers
 * receive as soon as they subscribe; the getter exposes it read-only.
 */
package com.daldetro.subtitle.module.slideshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    private MutableLiveData<String> message;

    public SlideshowViewModel() {
        message = new MutableLiveData<>();
        message.setValue("This is slideshow fragment");
    }

    public LiveData<String> getMessage() {
        return message;
    }
}
